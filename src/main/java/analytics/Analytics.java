package analytics;

import android.app.Application;

import java.util.Map;

/**
 * The analytics library's front door: creates and joins its parts.
 */
public final class Analytics {

    private Analytics() {
    }

    /**
     * Starts the library for the application; the app's Application calls it once.
     */
    public static void init(Application application) {
    }

    /**
     * True while the app is in the foreground.
     */
    public static boolean isSessionActive() {
        return false;
    }

    /**
     * Records one event, with the user id last set.
     */
    public static void track(String category, String action, Map<String, String> params) {
    }

    public static void setUserId(String userId) {
    }
}
