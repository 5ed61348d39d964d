package com.alvarex.sxly.ar.sxlyar.model

/**
 * A page of the user's works.
 */
class WorkListInfo {
    var list: MutableList<Work> = ArrayList()
}
