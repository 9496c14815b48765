package com.talnetor.vegetable.business.uploader

/**
 * The OSS uploader. The app bundles no OSS SDK, so an upload fails.
 */
class OSSFileUploadRepository : FileUploadRepository {

    override fun uploadSync(context: OSSUploadContext): String {
        throw UnsupportedOperationException("OSS upload is not available")
    }
}
