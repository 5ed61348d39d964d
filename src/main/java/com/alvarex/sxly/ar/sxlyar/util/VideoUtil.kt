/*
 * Helpers for local media on Android: they read image and video dimensions, video duration and a
 * single video frame, and they register images and videos in the shared MediaStore gallery. Media
 * readers such as MediaPlayer and MediaMetadataRetriever are released after each query. Most read
 * helpers turn failures into fallback values such as 0 or null rather than throwing, while
 * getVideoWidthAndHeight lets errors from setDataSource reach the caller. Saving uses a
 * RELATIVE_PATH insert followed by a byte copy on Android 10 and above, and the older path-based
 * APIs below that.
 */
package com.alvarex.sxly.ar.sxlyar.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.provider.MediaStore
import log.Logger
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 * @description: 视频相关Util
 */

fun getImageWidthAndHeight(imagePath: String) : List<Int> {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true // 设置为 true，可以只获取图片信息而不加载整个图片

    // With bounds-only decoding the returned bitmap is null and only the options' out fields are
    // filled; they stay -1 when the file cannot be decoded.
    BitmapFactory.decodeFile(imagePath, options)

    val imageWidth = options.outWidth // 获取图片宽度
    val imageHeight = options.outHeight // 获取图片高度
    return listOf(imageWidth,imageHeight)
}

/**
 * Returns milliseconds from a synchronous prepare, which blocks the calling thread; any failure
 * yields 0.
 */
fun getVideoDuration(mediaUrl: String): Long {
    var duration = 0L
    val mediaPlayer = MediaPlayer()
    try {
        mediaPlayer.setDataSource(mediaUrl)
        mediaPlayer.prepare()
        duration = mediaPlayer.duration.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        mediaPlayer.release()
    }
    return duration
}

fun getVideoFrameBitmap(path: String, time: Long): Bitmap? {
    // The retriever takes microseconds, so 1500 ms becomes 1,500,000 µs; OPTION_CLOSEST picks the
    // nearest frame, not just the nearest key frame.
    val frameTimeMicros = time * 1000
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        return retriever.getFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST)
    } catch (e: Exception) {
        return null
    } finally {
        retriever.release()
    }
}

fun getVideoFrameData(path: String, time: Long): ByteArray? {
    val coverBitmap = getVideoFrameBitmap(path, time) ?: return null

    val baos = ByteArrayOutputStream()
    // Quality 100 is the highest JPEG setting, so the returned bytes are as large as JPEG gets for
    // this frame.
    coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

    return baos.toByteArray()
}

fun getVideoWidthAndHeight(videoPath: String) : List<Int> {
    val metadataRetriever = MediaMetadataRetriever()
    // Called outside the try, so a bad path throws to the caller instead of returning zeros.
    metadataRetriever.setDataSource(videoPath)
    var width = 0
    var height = 0
    try {
        // A missing or non-numeric value stops the try: if width parses but height fails, the
        // result is width and 0.
        width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
        height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
    } catch (e: Exception) {
        Logger.e("VideoUtil", e.message)
    }
    metadataRetriever.release()
    return listOf(width,height)
}

fun String.isImage() : Boolean {
    // Case-insensitive suffix test with no dot required, so "a.Jpg" and "xpng" are true and
    // "a.gif" is false.
    return (endsWith("JPEG",true) || endsWith("JPG",true) || endsWith("PNG",true) || endsWith("WEBP",true))
}

fun saveImageToGallery(context: Context, imagePath: String): Boolean {
    val imageFile = File(imagePath)
    if (!imageFile.exists()) {
        Logger.log("saveImage", "imageFile is not exist")
        return false
    }
    // From Android 10 an empty row is inserted first and the file bytes are copied into it through
    // the resolver.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        // Android 10及以上版本
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DESCRIPTION, "")
            put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
            put(MediaStore.Images.Media.MIME_TYPE, if (imageFile.name.endsWith("png")) "image/png" else "image/jpeg")
            put(MediaStore.Images.Media.TITLE, "Image.jpg")
            // Places the entry in the shared Pictures collection.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/")
        }
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        val insertUri = resolver.insert(external, values)

        var inputStream: BufferedInputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(imageFile))
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri)
            }
            if (os != null) {
                val buffer = ByteArray(4096)
                var len: Int
                while ((inputStream.read(buffer).also { len = it }) != -1) {
                    os.write(buffer, 0, len)
                }
                os.flush()
            }
            Logger.log("saveImage", "imageFile save success")
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed copy leaves no empty gallery entry behind.
            insertUri?.let { resolver.delete(it, null, null) }
            return false
        } finally {
            os?.close()
            inputStream?.close()
        }

        // A missing source file, a null insert URI or a copy IOException returns false.
        return insertUri != null
    } else {
        // Android 10以下版本
        MediaStore.Images.Media.insertImage(context.contentResolver, imagePath, imageFile.name, "")

        return true
    }
}

/**
 * Returns nothing: a missing file silently does nothing, and a null insert URI skips the copy.
 */
fun saveVideoToPhotoAlbum(
    context: Context,
    videoPath: String,
    duration:Long,
    videoWidth:Int = 0,
    videoHeight:Int = 0
) {

    val file = File(videoPath)
    if (!file.exists()) return

    val values = ContentValues()
    val current = System.currentTimeMillis()
    values.put(MediaStore.Video.Media.TITLE, file.name)
    values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
    values.put(MediaStore.Video.Media.DATE_MODIFIED, current)
    values.put(MediaStore.Video.Media.DATE_ADDED, current)
    // Below Android 10, DATA registers the existing file path and the video is not copied. From
    // Android 10 the media store refuses DATA, so the video is copied into Movies/ below.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/")
    } else {
        values.put(MediaStore.Video.Media.DATA, file.absolutePath)
    }
    values.put(MediaStore.Video.Media.SIZE, file.length())
    values.put(MediaStore.Video.Media.DATE_TAKEN, current)
    // A duration of 0 means unknown and triggers a probe; if the probe also gives 0, the DURATION
    // column is left out.
    val duration = if (duration == 0L) getVideoDuration(videoPath) else duration
    if (duration > 0) {
        values.put(MediaStore.Video.Media.DURATION, duration)
    }
    // Written as given, so the defaults store 0 for width and height.
    values.put(MediaStore.Video.Media.WIDTH, videoWidth)
    values.put(MediaStore.Video.Media.HEIGHT, videoHeight)
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    val contentResolver = context.contentResolver
    val insertUri = contentResolver?.insert(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        values
    )
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && insertUri != null) {
        // Both streams are closed by use even if the copy throws.
        contentResolver.openOutputStream(insertUri)?.use { os -> file.inputStream().use { it.copyTo(os) } }
    }

}
