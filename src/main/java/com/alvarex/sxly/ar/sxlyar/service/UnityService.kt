package com.alvarex.sxly.ar.sxlyar.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the app's process up for the Unity scenes, which here run in it.
 */
class UnityService : Service() {

    companion object {
        fun startUnityService(context: Context) {
            context.startService(Intent(context, UnityService::class.java))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
