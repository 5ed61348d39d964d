/*
 * Downloads a batch of files concurrently with OkHttp and writes each response body to disk,
 * reporting progress, success and failure through each item's listener. A batch call stores the
 * list, and every item's callback later reads it to check for completion. Each item moves from
 * DOWNING to FINISH or FAIL inside OkHttp's callback threads. Once no item is INIT or DOWNING, the
 * shared completion callback is invoked with true.
 */
package com.alvarex.sxly.ar.sxlyar.util

import log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownUtil constructor() {

    /**
     * Applied to the dispatcher in init, so at most four calls run at once and the rest wait in
     * OkHttp's queue.
     */
    private val MAX_REQUESTS = 4
    private val okHttpClient :OkHttpClient =  OkHttpClient()
    internal val TAG = FileDownUtil::class.java.simpleName
    /**
     * Set only by the batch download and read by checkIsDownFinished; while it is null the batch
     * never counts as finished.
     */
    private var fileDownInfos :List<FileDownInfo>? = null

    init {
        okHttpClient.dispatcher.maxRequests = MAX_REQUESTS
    }

    /**
     * True once no item is INIT or DOWNING, so failed items count as settled: states FINISH, FAIL,
     * FINISH give true, and FINISH, DOWNING gives false. An empty list gives true.
     */
    internal fun checkIsDownFinished():Boolean{
        fileDownInfos ?: return false
        val size = fileDownInfos!!.size
        for (i in 0 until size) {
            if (fileDownInfos!![i].downState == DownState.INIT) {
                return false
            }
            if (fileDownInfos!![i].downState == DownState.DOWNING) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces any earlier batch list, so completion is judged only against this list; every item
     * shares the same allCallback.
     */
    fun download(fileDownInfos: List<FileDownInfo>, allCallback: (Boolean) -> Unit) {
        this.fileDownInfos = fileDownInfos

        fileDownInfos.forEach {
            download(fileDownInfo = it, allCallback = allCallback)
        }

    }

    fun download(fileDownInfo: FileDownInfo, allCallback: ((Boolean) -> Unit)? = null) {
        Logger.log(TAG, "current download :" + fileDownInfo.destFileName)
        // Marked before enqueueing so a sibling finishing first sees this item as pending rather
        // than idle; a null fileUrl throws here, on the caller's thread.
        fileDownInfo.downState = DownState.DOWNING
        val request = Request.Builder().url(fileDownInfo.fileUrl!!).build()
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                fileDownInfo.downState = DownState.FAIL
                fileDownInfo.listener?.onDownloadFailed(e)
                // The callback receives true even when items failed; it only signals that every
                // item has settled.
                if (allCallback != null && checkIsDownFinished()) {
                    allCallback.invoke(true)
                }
                Logger.log(TAG, "current download :" + fileDownInfo.fileUrl + "  fail")
            }

            override fun onResponse(call: Call, response: Response) {
                Logger.log(TAG, "current download :" + fileDownInfo.fileUrl + "  success")
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                // 储存下载文件的目录
                val dir = File(fileDownInfo.destFileDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download overwrites it.
                val file = File(dir, fileDownInfo.destFileName)
                var inputStream: InputStream? = null
                try {
                    inputStream = response.body!!.byteStream()
                    // An error status carries no file: it fails the item before anything is written.
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val total = response.body!!.contentLength()
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    while (true) {
                        len = inputStream!!.read(buf)
                        if (len == -1) {
                            break
                        }
                        fos!!.write(buf, 0, len)
                        sum += len.toLong()
                        // Float division avoids integer truncation: 1024 of 4096 bytes gives 25.
                        // contentLength() is -1 when the length is unknown, and no progress is told.
                        val progress = (sum * 1.0f / total * 100).toInt()
                        // 下载中回调进度
                        if (total > 0) fileDownInfo.listener?.onDownloading(progress)
                    }
                    fos!!.flush()
                    // 下载完成
                    fileDownInfo.downState = DownState.FINISH
                    fileDownInfo.listener?.onDownloadSuccess(file)
                } catch (e: Exception) {
                    fileDownInfo.downState = DownState.FAIL
                    fileDownInfo.listener?.onDownloadFailed(e)
                } finally {
                    // Runs after both success and failure, so whichever item settles last triggers
                    // the batch callback.
                    if (allCallback != null && checkIsDownFinished()) {
                        Logger.log(TAG,"---------allCallback.invoke-")
                        allCallback.invoke(true)
                    }
                    // Close errors are swallowed, since the item's state is already decided.
                    try {
                        inputStream?.close()
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }
}
