package com.alvarex.sxly.ar.sxlyar.view.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import log.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * Takes one frame per THUMB_IMAGE_DURATION of a video, scales it to width x height, writes it as a
 * JPEG into the given folder and posts what = CutView.MSG_SAVE_SUCCESS, obj = its path and
 * arg1 = its index to the handler. Runs on the caller's thread until done or stopped.
 */
class VideoExtractFrameUtils(private val width: Int, private val height: Int, private val handler: Handler) {

    @Volatile
    private var stop = false

    fun setStop(stop: Boolean) {
        this.stop = stop
    }

    fun getVideoThumbnailsFromVideo(path: String, count: Int, outDir: String) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            for (i in 0 until count) {
                if (stop) break
                val frame = retriever.getFrameAtTime(i * THUMB_IMAGE_DURATION * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: continue
                val file = File(outDir, "thumb_${System.currentTimeMillis()}_$i.jpg")
                FileOutputStream(file).use {
                    Bitmap.createScaledBitmap(frame, width, height, false).compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
                if (stop) break
                handler.obtainMessage(CutView.MSG_SAVE_SUCCESS, i, 0, file.absolutePath).sendToTarget()
            }
        } catch (e: Exception) {
            Logger.exception("VideoExtractFrameUtils", e)
        } finally {
            retriever.release()
        }
    }
}
