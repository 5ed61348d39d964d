package com.alvarex.sxly.ar.sxlyar.util

import java.io.File

/**
 * Hears one download of FileDownUtil, on the thread that reads it.
 */
interface OnDownloadListener {
    fun onDownloadSuccess(file: File)

    fun onDownloading(progress: Int)

    fun onDownloadFailed(e: Exception?)
}
