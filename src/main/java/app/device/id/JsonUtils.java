package app.device.id;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Puts the value under key; a null value leaves json as it is.
     */
    public static void put(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }
}
