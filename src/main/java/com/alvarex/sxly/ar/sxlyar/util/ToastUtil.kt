package com.alvarex.sxly.ar.sxlyar.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.alvarex.sxly.ar.sxlyar.SxlyAR

/**
 * Short toasts from any thread, shown on the main thread.
 */
object ToastUtil {

    fun showToast(msg: String) {
        ThreadUtils.runOnMainThread {
            Toast.makeText(SxlyAR.application(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(@StringRes resId: Int) {
        showToast(SxlyAR.application().getString(resId))
    }
}
