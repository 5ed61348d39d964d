/*
 * A static helper that asks the window service for the default display and fills a new
 * DisplayMetrics with its real metrics on each call.
 */
package com.alvarex.sxly.ar.sxlyar.util.faceunity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {

    /**
     * Only static use; no instances are made.
     */
    private ScreenUtils() {
    }

    /**
     * The real size of the default display, system bars included.
     */
    public static DisplayMetrics getScreenInfo(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
