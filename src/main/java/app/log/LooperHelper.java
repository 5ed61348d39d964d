package app.log;

import android.os.Looper;

public class LooperHelper {
    /**
     * Prefers the calling thread's looper, then the main looper; returns null only when neither
     * exists and preparing is not allowed.
     */
    public static Looper getLooper(boolean prepareIfMissing) {
        if (Looper.myLooper() != null) {
            return Looper.myLooper();
        }
        if (Looper.getMainLooper() != null) {
            return Looper.getMainLooper();
        }
        if (!prepareIfMissing) {
            return null;
        }
        // The caller runs the prepared looper itself; looping here would never return.
        Looper.prepare();
        return Looper.myLooper();
    }
}
