package app.device.id;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/**
 * Hands page sessions to the analytics library, one "session" event each. The event is read on
 * the main thread after the caller returns, so fields set just after report (newStart) go with it.
 */
public class EventReporter {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void report(SessionEvent session) {
        MAIN.post(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("pageName", session.pageName);
            params.put("duration", String.valueOf(session.duration));
            params.put("refPage", session.refPage);
            params.put("newStart", String.valueOf(session.newStart));
            params.put("time", String.valueOf(session.time));
            Analytics.track("session", session.pageName, params);
        });
    }
}
