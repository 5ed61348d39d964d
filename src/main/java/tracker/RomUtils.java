package tracker;

import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Tells the vendor ROMs apart by their system properties.
 */
public final class RomUtils {

    /** Lower case, as they are matched against lower-cased display strings. */
    public static final String vivoKeyword = "funtouch";
    public static final String gioneeKeyword = "amigo";

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    public static String getEmuiVersion() {
        return getSystemProperty("ro.build.version.emui");
    }

    public static boolean isEmui(String emuiVersion) {
        return emuiVersion != null && emuiVersion.toLowerCase().contains("emotionui");
    }

    /**
     * The property's value, or "" when it is unset or can't be read.
     */
    public static String getSystemProperty(String key) {
        try {
            return SystemProperties.get(key, "");
        } catch (Throwable th) {
            return "";
        }
    }
}
