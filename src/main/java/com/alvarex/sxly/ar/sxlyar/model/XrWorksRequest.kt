package com.alvarex.sxly.ar.sxlyar.model

/**
 * The body of the "hqg" work calls; the callers leave the middle four unset.
 */
class XrWorksRequest(
    val userId: String,
    val jobId: String?,
    val sceneId: String?,
    val pageNo: Int?,
    val pageSize: Int?,
    val requestId: String?
)
