package app.device.id;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the device information: a subclass adds its keys to the JSON in addAccessInfo.
 */
public abstract class BaseInfoProvider {

    public BaseInfoProvider(boolean required, boolean refreshable) {
    }

    /**
     * Adds this provider's keys to json; true when it succeeded.
     */
    public abstract boolean addAccessInfo(JSONObject json) throws JSONException;
}
