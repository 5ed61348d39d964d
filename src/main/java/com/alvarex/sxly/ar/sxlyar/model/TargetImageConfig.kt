package com.alvarex.sxly.ar.sxlyar.model

/**
 * The target images a tour-guide scene tracks, sent to Unity as JSON: each image's local path and
 * the scene it belongs to, with the scene's material type and URL.
 */
class TargetImageConfig {
    var images: MutableList<ImageInfo> = ArrayList()
    var materialType: Int = 0
    var materialURL: String? = null

    class ImageInfo(val path: String, val name: String?)
}
