package com.alvarex.sxly.ar.sxlyar.model

/**
 * The object storage grant for an upload.
 */
class OssInfo {
    var ossFileUrl: String? = null
}
