package com.talnetor.vegetable.business.uploader

interface FileUploadRepository {

    /**
     * Uploads the file of the context and returns its address.
     */
    fun uploadSync(context: OSSUploadContext): String
}
