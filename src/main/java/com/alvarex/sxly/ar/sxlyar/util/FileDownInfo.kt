package com.alvarex.sxly.ar.sxlyar.util

/**
 * One file for FileDownUtil: where it comes from, where it goes, who hears it, and its state.
 */
class FileDownInfo {
    var fileUrl: String? = null
    var destFileDir: String? = null
    var destFileName: String? = null
    var listener: OnDownloadListener? = null
    var downState: DownState = DownState.INIT
}
