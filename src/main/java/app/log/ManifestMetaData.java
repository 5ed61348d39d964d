/*
 * Reads one string value from the application's manifest meta-data.
 */
package app.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ManifestMetaData {
    private static final String TAG = "ManifestMetaData";

    @Nullable
    public static String getMetaData(@NonNull Context context, @NonNull String key) {
        String value = null;
        try {
            // Without GET_META_DATA the metaData bundle is not filled in.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                value = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.errorWithThrowable(TAG, "Failed to load meta-data, NameNotFound", e);
        } catch (NullPointerException e) {
            Logger.errorWithThrowable(TAG, "Failed to load meta-data, NullPointer", e);
        }
        // Null when the app has no meta-data, the key is absent, or either caught exception
        // occurred; the failure is logged only in debug mode.
        return value;
    }
}
