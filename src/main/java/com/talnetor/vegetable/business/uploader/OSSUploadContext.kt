package com.talnetor.vegetable.business.uploader

import android.content.Context

/**
 * Where and how one file is uploaded.
 */
class OSSUploadContext {
    var endpoint: String? = null
    var bucket: String? = null
    var nameStrategy: NameStrategies? = null
    var path: String? = null
    var context: Context? = null
}
