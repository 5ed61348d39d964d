package app.log;

import android.content.Context;

public class PermissionHelper {
    /**
     * True only when the check returns exactly 0; any other result counts as not granted.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return o0.d_2.a(context, permission) == 0;
    }
}
