/*
 * Adapts a VivoIdentifier to the OaidProvider interface. The constructor creates the identifier
 * and starts preloading its OAID; if creating it throws, the error is logged, identifier stays
 * null and getOaid returns null. Support is judged from a system property whose name is
 * Base64-decoded once in the static initializer and whose value must be exactly "1".
 */
package tracker;

import android.content.Context;
import android.os.SystemProperties;
import android.util.Base64;
import android.util.Log;

import com.bytedance.dr.VivoIdentifier;

public final class OaidVivo implements OaidProvider {
    public static final LazyValue<Boolean> supportedCheck = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            String value = "0";
            boolean supported = true;
            try {
                // Any Throwable while reading the property leaves value at "0", which counts as
                // unsupported.
                value = SystemProperties.get(supportedKey, "0");
            } catch (Throwable th) {
            }
            if (!"1".equals(value)) {
                supported = false;
            }
            return supported;
        }
    };
    public static final String supportedKey;
    public VivoIdentifier identifier;

    static {
        String key;
        try {
            // If decoding fails, the key is left empty.
            key = new String(Base64.decode("cGVyc2lzdC5zeXMuaWRlbnRpZmllcmlkLnN1cHBvcnRlZA==".getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (Exception e) {
            key = "";
        }
        supportedKey = key;
    }

    public OaidVivo(Context context) {
        try {
            VivoIdentifier vivoIdentifier = new VivoIdentifier();
            // Assigned before preloadOaid, so a failed preload still leaves an identifier for
            // getOaid to use.
            this.identifier = vivoIdentifier;
            vivoIdentifier.preloadOaid(context);
        } catch (Throwable th) {
            DebugLog.log("OaidVivo", Log.getStackTraceString(th), null);
        }
    }

    public static boolean checkSupported() {
        return supportedCheck.get();
    }

    @Override
    public OaidProvider.Oaid getOaid(Context context) {
        VivoIdentifier vivoIdentifier = this.identifier;
        if (vivoIdentifier == null) {
            return null;
        }
        return vivoIdentifier.getOaid(context);
    }

    @Override
    public boolean isSupported(Context context) {
        // The context is ignored; the answer comes from the shared supportedCheck.
        return checkSupported();
    }
}
