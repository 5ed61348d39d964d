/*
 * Persists a single key string in the app's private shared preferences file, the same file
 * RateLimiter opens, so a value written by setAesKey is what getAesKey returns later.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

public class AesKeyStore {

    private static final String AES_KEY_PREF = "aes_key";
    private final SharedPreferences prefs;

    public AesKeyStore(Context context) {
        prefs = context.getSharedPreferences(
                "zyanalytics",
                Context.MODE_PRIVATE);
    }

    public String getAesKey() {
        return prefs.getString(AES_KEY_PREF, null);
    }

    /**
     * @param aesKey key returned by server
     */
    public void setAesKey(String aesKey) {
        // apply writes to disk in the background, but the in-memory value is visible to getAesKey
        // at once.
        prefs.edit().putString(AES_KEY_PREF, aesKey).apply();
    }

}
