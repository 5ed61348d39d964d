package com.alvarex.sxly.ar.sxlyar

import analytics.Analytics
import android.app.Application
import bootstrap.AppBootstrap

/**
 * The app's start: sets up what every screen shares and starts the analytics library and
 * the page-session tracker.
 */
class ArApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        SxlyAR.init(this)
        Analytics.init(this)
        AppBootstrap.start(this)
    }
}
