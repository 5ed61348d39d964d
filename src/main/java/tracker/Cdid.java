/*
 * Supplies a per-install identifier: a random UUID is created once, saved under "cdid" in the
 * given SharedPreferences, and read back from there on later calls.
 */
package tracker;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class Cdid {
    public static LazyValue<String> cdidProvider = new LazyValue<String>() {
        @Override
        public String create(Object... args) {
            // The first argument must be a SharedPreferences, or the cast throws
            // ClassCastException.
            SharedPreferences sharedPreferences = (SharedPreferences) args[0];
            String cdid = sharedPreferences.getString("cdid", "");
            if (TextUtils.isEmpty(cdid)) {
                cdid = UUID.randomUUID().toString();
                Utils.saveString(sharedPreferences, "cdid", cdid);
            }
            return cdid;
        }
    };
}
