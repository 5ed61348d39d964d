package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventFactory {

    private EventFactory() {
    }

    /**
     * The event as the JSON record the sinks write and the collector reads, or null when it
     * can't be written as one.
     */
    public static JSONObject toJson(Event event) {
        try {
            JSONObject json = new JSONObject()
                .put("id", event.id)
                .put("category", event.category)
                .put("action", event.action)
                .put("time", event.time);
            if (event.userId != null) {
                json.put("userId", event.userId);
            }
            if (!event.params.isEmpty()) {
                json.put("params", new JSONObject(event.params));
            }
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A small event standing for one too large to keep: its id, key and size.
     */
    public static Event createEventIdEvent(Event event) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", String.valueOf(event.getId()));
        params.put("key", event.getKey());
        params.put("size", String.valueOf(event.getSize()));
        return new Event("analytics", "event_too_large", params, event.userId, true);
    }
}
