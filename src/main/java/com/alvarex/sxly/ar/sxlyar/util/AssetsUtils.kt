/*
 * Copies an asset tree to storage, calling itself once for each entry.
 */
package com.alvarex.sxly.ar.sxlyar.util

import android.content.Context
import java.io.File
import java.io.IOException

object AssetsUtils {

    /**
     * Copies the asset folder assetDir, with its subfolders, into destPath. A missing folder
     * copies nothing.
     */
    fun copyAssets2SD(context: Context, assetDir: String, destPath: String) {
        try {
            val names = context.assets.list(assetDir) ?: return
            // An empty listing is treated as a file and copied; if it can't be opened, the error
            // is logged below.
            if (names.isEmpty()) {
                context.assets.open(assetDir).use { input ->
                    File(destPath).outputStream().use { input.copyTo(it) }
                }
                return
            }
            File(destPath).mkdirs()
            for (name in names) {
                copyAssets2SD(context, "$assetDir/$name", "$destPath/$name")
            }
        } catch (e: IOException) {
            log.Logger.e("AssetsUtils", "copy $assetDir: ${e.message}")
        }
    }
}
