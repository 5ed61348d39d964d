package json;

import com.google.gson.Gson;

/**
 * Turns an object into its JSON text.
 */
public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
