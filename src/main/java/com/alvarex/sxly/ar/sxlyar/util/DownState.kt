package com.alvarex.sxly.ar.sxlyar.util

/**
 * Where one download of FileDownUtil stands.
 */
enum class DownState {
    INIT, DOWNING, FINISH, FAIL
}
