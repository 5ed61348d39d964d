package com.alvarex.sxly.ar.sxlyar.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs blocks on the main thread, now or later, and on a worker pool.
 */
object ThreadUtils {

    private val mMainHandler = Handler(Looper.getMainLooper())

    private val mExecutor = Executors.newCachedThreadPool()

    fun runOnMainThread(runnable: Runnable) {
        mMainHandler.post(runnable)
    }

    fun runOnMainThread(runnable: Runnable, delay: Long) {
        mMainHandler.postDelayed(runnable, delay)
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        mMainHandler.postDelayed(runnable, delay)
    }

    fun execute(runnable: Runnable) {
        mExecutor.execute(runnable)
    }
}
