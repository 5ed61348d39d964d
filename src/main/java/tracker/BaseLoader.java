package tracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the device information: a subclass adds its keys to the JSON in doLoad.
 */
public abstract class BaseLoader {

    public BaseLoader(boolean required, boolean refreshable) {
    }

    /**
     * Adds this loader's keys to json; true when it succeeded.
     */
    public abstract boolean doLoad(JSONObject json) throws JSONException;
}
