/*
 * Reads display metrics and connectivity from SxlyAR.application(), so callers pass no context.
 */
package com.alvarex.sxly.ar.sxlyar.util

import android.content.Context
import android.net.ConnectivityManager
import com.alvarex.sxly.ar.sxlyar.SxlyAR

/**
 * Screen sizes, dp to px, and the network and empty-text checks.
 */
object DisplayUtil {

    /**
     * Density is pixels per dp: at density 2.0, 8 dp gives 16 px.
     */
    fun dp2px(dp: Float): Float = dp * SxlyAR.application().resources.displayMetrics.density

    fun screenWidth(): Int = SxlyAR.application().resources.displayMetrics.widthPixels

    fun screenHeight(): Int = SxlyAR.application().resources.displayMetrics.heightPixels

    fun isEmpty(text: String?): Boolean = text == null || text.isEmpty()

    fun isNetwork(): Boolean {
        val manager = SxlyAR.application().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain gives null, which == true maps to false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
