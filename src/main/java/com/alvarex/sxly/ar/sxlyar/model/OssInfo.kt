package com.alvarex.sxly.ar.sxlyar.model

/**
 * The object storage grant for an upload: a temporary key for the bucket, and the public base URL
 * of the bucket's objects.
 */
class OssInfo {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var bucketName: String? = null
    var ossFileUrl: String? = null
}
