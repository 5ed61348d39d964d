/*
 * Enforces a server-issued quota stored as two shared-preference values: an absolute reset time in
 * milliseconds and a remaining count. tryAcquire allows every call once the reset time has passed
 * and otherwise spends one unit per call; updateLimit replaces both values from a server response.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.Logger;

public class RateLimiter {

    private static final String REMAIN_KEY = "remain";
    private static final String RESET_KEY = "reset";

    private SharedPreferences prefs;

    public RateLimiter(Context context) {
        prefs = context.getSharedPreferences(
                "zyanalytics",
                Context.MODE_PRIVATE);
    }

    public boolean tryAcquire() {
        long reset = prefs.getLong(RESET_KEY, 0);
        // With no stored reset time, the default of 0 is already past, so every call succeeds
        // until updateLimit has run.
        if (System.currentTimeMillis() >= reset) {
            return true;
        }

        int remain = prefs.getInt(REMAIN_KEY, 1);
        if (remain > 0) {
            // Example: with the reset one minute ahead and remain at 2, calls return true, true,
            // then false until the minute is over.
            prefs.edit().putInt(REMAIN_KEY, remain-1)
                    .apply();
            return true;
        }
        return false;
    }

    /**
     * Stores the next reset time (now plus {@code reset}, one hour if not positive) and the remaining quota.
     * @return the stored reset time
     */
    public long updateLimit(long reset, int remain) {
        Logger.warn("ds", String.valueOf(remain));
        if (reset <= 0) reset = 3600_000;
        if (remain < 0) remain = 3600;
        // The server's reset is a duration that is turned into an absolute time here: a reset of
        // 60000 stores now plus one minute.
        long nextReset = reset + System.currentTimeMillis();
        prefs.edit()
                .putLong(RESET_KEY, nextReset)
                .putInt(REMAIN_KEY, remain)
                .apply();
        return nextReset;
    }

}
