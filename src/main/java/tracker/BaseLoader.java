package tracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the device information: a subclass adds its keys to the JSON in doLoad.
 */
public abstract class BaseLoader {

    public final boolean required;
    public final boolean refreshable;

    public BaseLoader(boolean required, boolean refreshable) {
        this.required = required;
        this.refreshable = refreshable;
    }

    /**
     * Adds this loader's keys to json; true when it succeeded.
     */
    public abstract boolean doLoad(JSONObject json) throws JSONException;
}
