/*
 * Writes a SharedPreferences string asynchronously through apply, and makes a StringBuilder that
 * starts with the given text.
 */
package tracker;

import android.content.SharedPreferences;

public final class Utils {

    public static void saveString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
