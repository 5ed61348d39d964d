package app.log;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
    /**
     * True only when the check returns exactly 0; any other result counts as not granted.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
