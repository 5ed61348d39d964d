package app.device.id;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/**
 * Hands page sessions to the analytics library, one "session" event each.
 */
public class EventReporter {

    public static void report(SessionEvent session) {
        Map<String, String> params = new HashMap<>();
        params.put("pageName", session.pageName);
        params.put("duration", String.valueOf(session.duration));
        params.put("refPage", session.refPage);
        params.put("newStart", String.valueOf(session.newStart));
        params.put("time", String.valueOf(session.time));
        Analytics.track("session", session.pageName, params);
    }
}
