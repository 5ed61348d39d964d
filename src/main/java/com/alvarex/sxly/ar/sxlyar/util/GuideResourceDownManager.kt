package com.alvarex.sxly.ar.sxlyar.util

import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.model.ScenesConfig
import log.Logger

/**
 * Downloads the target images of the guide's scenes into the download image folder, each under
 * the last segment of its URL, where the guide map looks them up.
 */
object GuideResourceDownManager {
    private val TAG = GuideResourceDownManager::class.java.simpleName

    /** True once the last batch has settled, or when there was nothing to fetch. */
    var downFinished: Boolean = false

    fun downArGuideResource(scenesConfig: ScenesConfig) {
        val dir = ConstantsKt.getARDownImageDir(SxlyAR.application()).absolutePath
        val infos = ArrayList<FileDownInfo>()
        scenesConfig.data?.forEach { scene ->
            scene.targetImages?.forEach { url ->
                val info = FileDownInfo()
                info.fileUrl = url
                info.destFileDir = dir
                info.destFileName = url.substring(url.lastIndexOf("/") + 1)
                infos.add(info)
            }
        }
        if (infos.isEmpty()) {
            downFinished = true
            return
        }
        downFinished = false
        FileDownUtil().download(infos) {
            Logger.log(TAG, "target images settled")
            downFinished = it
        }
    }
}
