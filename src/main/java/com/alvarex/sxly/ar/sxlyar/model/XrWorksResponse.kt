package com.alvarex.sxly.ar.sxlyar.model

/**
 * An "hqg" work's state: status 200 when done, with its video, else its progress in percent.
 */
class XrWorksResponse {
    var status: Int = 0
    var videoUrl: String? = null
    var progress: Int? = null
}
