/*
 * Reads the display width through the window manager of a given context.
 */
package com.alvarex.sxly.ar.sxlyar.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object DeviceUtil {

    /**
     * The width of the default display in pixels.
     */
    fun getWindowWidth(context: Context): Int {
        // getMetrics fills this object in place before widthPixels is read.
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
