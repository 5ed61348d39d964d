/*
 * Routes events to one of two LevelSinks, normal or prioritized, each with its own tmp-file
 * policy. write checks size first, and an oversized event that is not exempt is replaced by a
 * derived event sent to the prioritized sink. flushAndSchedule flushes both sinks and, when asked,
 * starts the sink service and schedules a refresh five seconds later on the main thread.
 */
package sink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.shuwen.analytics.SinkProtocols;
import com.shuwen.analytics.sink.SinkService;

import androidx.annotation.NonNull;

import analytics.Event;
import analytics.EventFactory;
import analytics.AnalyticsConfig;

import app.log.Logger;
import app.log.Provider;

/**
 * Unified implementation of all Sinks
 */
public class SinkRouter {

    public static final String TAG = "SHWSink";
    private static final int MSG_SERVICE_REFRESH = 11;
    private final Context context;
    private final Handler handler;
    private final LevelSink normalSink;
    private final LevelSink prioritizedSink;

    public SinkRouter(Context context, Provider<AnalyticsConfig> config) {

        // Coalesces refreshes: the first refresh delivered removes any other pending refresh
        // messages, so a burst of flushAndSchedule calls leads to about one SinkService.refresh.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case MSG_SERVICE_REFRESH:
                        removeMessages(MSG_SERVICE_REFRESH);
                        SinkService.refresh(context);
                        break;
                }
            }
        };

        this.context = context;
        this.normalSink = new LevelSink(context, SinkProtocols.Level.NORMAL, config,
                SinkProtocols.tmpFilesOf(SinkProtocols.Level.NORMAL));
        this.prioritizedSink = new LevelSink(context, SinkProtocols.Level.PRIORITIZED, config,
                SinkProtocols.tmpFilesOf(SinkProtocols.Level.PRIORITIZED));
    }

    private boolean isValid(Event event) {
        if (event == null) return false;
        // Example: an event whose getSize() is 1200 is dropped, and only the event created from it
        // is queued, on the prioritized sink. Exempt events pass at any size.
        if (!event.isSizeExempt() && event.getSize() > 1000L) {
            Logger.error(TAG, String.format("event size too large, id=%d, key=%s", event.getId(), event.getKey()));
            writePrioritized(EventFactory.createEventIdEvent(event));
            return false;
        }
        return true;
    }

    public void write(@NonNull Event event) {
        if (isValid(event)) normalSink.put(event);
    }

    public void writePrioritized(@NonNull Event event) {
        // Prioritized events skip the size check entirely.
        if (event != null) prioritizedSink.put(event);
    }

    public void flushAndSchedule(boolean withService) {
        if (withService) {
            SinkService.start(context);
            handler.sendEmptyMessageDelayed(MSG_SERVICE_REFRESH, 5000L);
        }

        // The prioritized sink's hand-off is posted before the normal one's.
        prioritizedSink.flush();
        normalSink.flush();
    }
}
