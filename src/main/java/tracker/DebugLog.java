/*
 * Sends a message and its throwable's stack trace to the debug log.
 */
package tracker;

import android.util.Log;

public final class DebugLog {

    public static void log(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }
}
