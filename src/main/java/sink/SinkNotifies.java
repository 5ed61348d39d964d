/*
 * Defines two local broadcasts for the sink layer. The failure broadcast carries serialized event
 * text that could not be written, and the update broadcast names the level whose tmp file was
 * rotated. Senders and receiver registrations share the action constants, and IntentReaders pulls
 * the extras back out on the receiving side.
 */
package sink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.shuwen.analytics.SinkProtocols;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.BroadcastHelper;
import app.log.Logger;

public class SinkNotifies {

    private static final String TAG = "SinkNotifies";

    public static final String ACTION_SINK_FAILURE = "com.zhiyun.analytics.SINK_FAILURE";
    public static final String EXTRA_EVENT_JSON = "eventJson";
    /**
     * eventJson is a whole serialized batch as FileSink builds it, separator characters included,
     * not a single JSON object.
     */
    public static void sendFailure(@NonNull Context context, @NonNull String eventJson) {
        Intent intent = new Intent(ACTION_SINK_FAILURE)
            .putExtra(EXTRA_EVENT_JSON, eventJson);
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }

    public static final String ACTION_SINK_UPDATED = "com.zhiyun.analytics.SINK_UPDATED";
    public static final String EXTRA_PRIORITY = "priority";
    /**
     * level must be non-null because its name() is both logged and sent.
     */
    public static void sendUpdated(@NonNull Context context,
        SinkProtocols.Level level) {
        Logger.debug(TAG, "notifySinkRefreshed(), level=" + level.name());
        Intent intent = new Intent(ACTION_SINK_UPDATED)
            .putExtra(EXTRA_PRIORITY, level.name());
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }
    public static void registerFailureReceiver(@NonNull Context context,
        @NonNull BroadcastReceiver receiver) {
        BroadcastHelper.registerLocalReceiver(context, receiver,
            new IntentFilter(ACTION_SINK_FAILURE));
    }

    public static void registerUpdatedReceiver(@NonNull Context context,
        @NonNull BroadcastReceiver receiver) {
        BroadcastHelper.registerLocalReceiver(context, receiver,
            new IntentFilter(ACTION_SINK_UPDATED));
    }

    public static class IntentReaders {

        @Nullable
        public static String getEventJson(Intent intent) {
            // Returns null for any other action, so it can be called on any received intent.
            if (ACTION_SINK_FAILURE.equals(intent.getAction())) {
                return intent.getStringExtra(EXTRA_EVENT_JSON);
            }
            return null;
        }

        @Nullable
        public static SinkProtocols.Level getLevel(Intent intent) {
            // The level travels as its enum name() and comes back through valueOf. An unknown
            // non-empty name makes valueOf throw IllegalArgumentException, and an absent or empty
            // one yields null.
            String raw = intent.getStringExtra(EXTRA_PRIORITY);
            if (raw != null && raw.length() > 0) {
                return SinkProtocols.Level.valueOf(raw);
            }
            return null;
        }
    }
}
