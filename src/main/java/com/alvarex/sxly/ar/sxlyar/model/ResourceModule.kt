package com.alvarex.sxly.ar.sxlyar.model

/**
 * One downloadable effect: its bundle's URL, the name it is saved and shown under, its icon, and
 * whether it has been downloaded.
 */
class ResourceModule {
    var download: Boolean = false
    var bundleUrl: String = ""
    var nameMedia: String = ""
    var iconUrl: String? = null
}
