package com.bytedance.dr;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import tracker.DebugLog;
import tracker.OaidProvider;
import tracker.OaidVivo;

/**
 * Reads the OAID from the identifier provider of vivo devices. Elsewhere, where the system
 * property that OaidVivo checks is not set, there is none and the OAID is null.
 */
public final class VivoIdentifier {

    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    private volatile OaidProvider.Oaid oaid;

    public void preloadOaid(Context context) {
        oaid = query(context);
    }

    public OaidProvider.Oaid getOaid(Context context) {
        if (oaid == null) {
            oaid = query(context);
        }
        return oaid;
    }

    private static OaidProvider.Oaid query(Context context) {
        if (context == null || !OaidVivo.checkSupported()) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(OAID_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                return TextUtils.isEmpty(id) ? null : new OaidProvider.Oaid(id);
            }
        } catch (Exception e) {
            DebugLog.log("VivoIdentifier", Log.getStackTraceString(e), null);
        }
        return null;
    }
}
