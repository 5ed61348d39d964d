/*
 * Keeps a persistent failure count for each file name in private SharedPreferences and tells
 * callers when a file has failed often enough to be discarded.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 用来读写因失败操作产生的错误计数
 */
public class FailureTracker {

    private final SharedPreferences prefs;

    public FailureTracker(Context context) {
        prefs = context.getSharedPreferences("zyanalytics_fails", Context.MODE_PRIVATE);
    }

    /**
     * Example: a stored 9, increment 1 and max 10 give 10, which is saved and returns true; the
     * caller then has to clear the count itself.
     */
    public boolean recordFailure(@NonNull File file, int increment, int max) {
        int failureCount = prefs.getInt(file.getName(), 0) + increment;

        prefs.edit().putInt(file.getName(), failureCount).apply();

        boolean shouldRemove = failureCount >= max;

        return shouldRemove;
    }

    public void clearFailure(@NonNull File file) {
        prefs.edit().remove(file.getName()).apply();
    }
}
