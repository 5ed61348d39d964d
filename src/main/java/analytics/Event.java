/*
 * Holds one recorded event. Its id comes from a counter shared by all events, and its size is the
 * length of its EventFactory JSON record, worked out on the first getSize call and kept after
 * that.
 */
package analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * One analytics event: a category and an action with their parameters, the user id set when it
 * was recorded, and the time.
 */
public class Event {

    /**
     * Ids go up by one for each event in the process, starting from the time in milliseconds when
     * the class loads.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    final long id = NEXT_ID.getAndIncrement();
    final long time = System.currentTimeMillis();
    final String category;
    final String action;
    final Map<String, String> params;
    final String userId;
    private final boolean sizeExempt;
    /**
     * The value -1 means the size has not been worked out yet; a null JSON record is stored as 0.
     */
    private volatile int size = -1;

    public Event(String category, String action, Map<String, String> params, String userId) {
        this(category, action, params, userId, false);
    }

    Event(String category, String action, Map<String, String> params, String userId,
          boolean sizeExempt) {
        this.category = category;
        this.action = action;
        // Copying the map keeps later changes to the caller's map out of the event. A null map
        // becomes an empty one, which toJson leaves out.
        this.params = params == null ? Collections.emptyMap() : new LinkedHashMap<>(params);
        this.userId = userId;
        this.sizeExempt = sizeExempt;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return category + ":" + action;
    }

    public boolean isSizeExempt() {
        return sizeExempt;
    }

    /**
     * The length of the event's JSON record.
     */
    public int getSize() {
        // The check has no lock, so first calls at the same moment may each build the JSON. Each
        // stores the same length.
        if (size < 0) {
            JSONObject json = EventFactory.toJson(this);
            size = json == null ? 0 : json.toString().length();
        }
        return size;
    }
}
