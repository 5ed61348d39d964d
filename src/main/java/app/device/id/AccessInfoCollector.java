/*
 * Adds one "access" entry to the device-info JSON object it is given, taking the value from a
 * helper called with the stored context, and always reports success.
 */
package app.device.id;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfoCollector extends BaseInfoProvider {

    public final Context context;

    public AccessInfoCollector(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean addAccessInfo(JSONObject json) throws JSONException {
        JsonUtils.put(json, "access", com.bytedance.bdtracker.h2_2.a(context));
        return true;
    }

}
