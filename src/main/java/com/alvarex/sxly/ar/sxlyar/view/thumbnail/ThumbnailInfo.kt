package com.alvarex.sxly.ar.sxlyar.view.thumbnail

/**
 * One thumbnail of the cut strip: the file of its frame, once extracted.
 */
class ThumbnailInfo {
    var path: String? = null
}
