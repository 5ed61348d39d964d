package com.shuwen.analytics.sink;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import analytics.Analytics;

/**
 * Keeps the process running while the sinks write what was flushed as the app left the
 * foreground; a refresh lets it go once no session is active.
 */
public class SinkService extends Service {

    private static final String ACTION_REFRESH = "com.shuwen.analytics.sink.REFRESH";

    public static void start(Context context) {
        context.startService(new Intent(context, SinkService.class));
    }

    public static void refresh(Context context) {
        context.startService(new Intent(context, SinkService.class).setAction(ACTION_REFRESH));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_REFRESH.equals(intent.getAction()) && !Analytics.isSessionActive()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
