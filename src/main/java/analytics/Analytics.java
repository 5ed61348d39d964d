package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.shuwen.analytics.SinkProtocols;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.log.ActivityTracker;
import app.log.BroadcastHelper;
import app.log.Logger;
import app.log.Provider;
import app.report.ReportScheduler;
import sink.SinkNotifies;
import sink.SinkRouter;

/**
 * The analytics library's front door: creates and joins its parts.
 */
public final class Analytics {

    /**
     * The settings every part reads through its provider; tests may swap them.
     */
    static volatile AnalyticsConfig config;

    private static Application application;
    private static volatile SinkRouter sinkRouter;
    /**
     * The upload scheduler; tests may reach it.
     */
    static ReportScheduler scheduler;
    private static ActivityTracker activityTracker;
    private static BroadcastReceiver failureReceiver;
    private static BroadcastReceiver updatedReceiver;
    private static volatile boolean sessionActive;
    private static volatile String userId;

    private Analytics() {
    }

    /**
     * Starts the library for the application; the app's Application calls it once.
     */
    public static synchronized void init(Application application) {
        if (Analytics.application == application) {
            return;
        }
        if (Analytics.application != null) {
            stop(Analytics.application);
        }
        Analytics.application = application;
        sessionActive = false;
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        config = new AnalyticsConfig(debuggable, 30_000L, 30 * 60_000L, 20, 16 * 1024L, 64 * 1024L);
        Provider<AnalyticsConfig> provider = () -> config;
        Logger.setProvider(provider);

        SinkProtocols.setRoot(new File(application.getFilesDir(), "shwanalytics"));
        sinkRouter = new SinkRouter(application, provider);
        final ReportScheduler reports = new ReportScheduler(application, provider);
        scheduler = reports;

        // A batch that could not be written goes out at once by the green channel.
        failureReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String eventJson = SinkNotifies.IntentReaders.getEventJson(intent);
                if (eventJson != null) {
                    reports.reportEmergency(application, eventJson);
                }
            }
        };
        SinkNotifies.registerFailureReceiver(application, failureReceiver);
        // A file closed for upload asks for a report, throttled outside a session.
        updatedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.requestReportThrottled(application, false, true);
            }
        };
        SinkNotifies.registerUpdatedReceiver(application, updatedReceiver);

        activityTracker = new ActivityTracker();
        activityTracker.register(application, new SessionListener(reports));
        reports.scheduleNow(application);
    }

    /**
     * Detaches the parts started for an earlier application.
     */
    private static void stop(Application previous) {
        activityTracker.unregister(previous);
        scheduler.stopForeground();
        BroadcastHelper.getLocalBroadcastManager(previous).unregisterReceiver(failureReceiver);
        BroadcastHelper.getLocalBroadcastManager(previous).unregisterReceiver(updatedReceiver);
    }

    /**
     * True while the app is in the foreground.
     */
    public static boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Records one event, with the user id last set.
     */
    public static void track(String category, String action, Map<String, String> params) {
        SinkRouter router = sinkRouter;
        if (router == null) {
            Logger.warn(SinkRouter.TAG, "analytics not started, event dropped: " + category + ":" + action);
            return;
        }
        router.write(new Event(category, action, params, userId));
    }

    public static void setUserId(String userId) {
        Analytics.userId = userId;
    }

    /**
     * Turns the app's foreground and background into the session and its upload loop, and its
     * page starts and stops into events.
     */
    private static final class SessionListener implements ActivityTracker.PageListener {
        private final ReportScheduler reports;

        SessionListener(ReportScheduler reports) {
            this.reports = reports;
        }

        @Override
        public void onPageStart(Activity activity, ActivityTracker.PageReferrer pageReferrer) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("page", activity.getClass().getSimpleName());
            if (pageReferrer != null && pageReferrer.referrerName != null) {
                params.put("referrer", pageReferrer.referrerName);
            }
            track("page", "start", params);
        }

        @Override
        public void onPageStop(Activity activity, ActivityTracker.PageDuration pageDuration) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("page", activity.getClass().getSimpleName());
            if (pageDuration != null) {
                params.put("duration", String.valueOf(pageDuration.durationMillis));
            }
            track("page", "stop", params);
        }

        @Override
        public void onAppForeground(Context context) {
            sessionActive = true;
            reports.startForeground(config.getSessionTimeoutMs());
        }

        @Override
        public void onAppBackground(Context context) {
            sessionActive = false;
            reports.stopForeground();
            sinkRouter.flushAndSchedule(true);
        }

        @Override
        public void onAppLaunch(Context context) {
        }

        @Override
        public void onAppExit(Context context) {
        }
    }
}
