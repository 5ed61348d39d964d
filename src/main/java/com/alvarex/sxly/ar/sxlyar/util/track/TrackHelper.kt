package com.alvarex.sxly.ar.sxlyar.util.track

import analytics.Analytics

/**
 * The app's events, each written through the analytics library.
 */
object TrackHelper {

    fun track(category: String, action: String) {
        track(category, action, emptyMap())
    }

    fun track(category: String, action: String, params: Map<String, String>) {
        Analytics.track(category, action, params)
    }
}
