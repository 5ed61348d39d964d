/*
 * Picks and drives a periodic reporting strategy, runs uploads on request and keeps a foreground
 * upload loop. Schedule hints come in through the ReportReceivers registered in the constructor
 * and go to onScheduleChanged. During an active session it restarts the foreground loop; otherwise
 * it reschedules the strategy with the data expiry as the interval. One lazily created handler
 * thread is shared by emergency reports and the foreground loop, so their tasks run one after
 * another.
 */
package app.report;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.shuwen.analytics.report.ReportIntentService;
import com.shuwen.analytics.report.ReportJobService;

import analytics.Analytics;
import analytics.AnalyticsConfig;
import app.log.ComponentSwitch;
import app.log.Logger;
import app.log.Provider;
import app.upload.ReportUploader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 负责调度上报和处理报告申请
 */
public class ReportScheduler {

    // 定时任务ID
    public static final int JOB_ID    = 1000;

    public static final String TAG = "SHWReport";

    /**
     * 通过AlarmManager定时启动ReportIntentService
     */
    public class AlarmStrategy implements ScheduleStrategy {

        private AlarmStrategy() {}

        @Override
        public void start(Context context, long startTime, long interval) {
            Logger.debug(TAG, String.format("scheduling job with Alarm, s=%d, i=%d", startTime, interval));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC, startTime, interval, createPendingIntent(context));

            // Example: an interval of 60000 with startTime 20000 ms ahead gives 20000 < 30000, so
            // an upload is requested now rather than waiting for the first alarm. A startTime in
            // the past gives a negative difference and also reports now.
            if ((startTime - System.currentTimeMillis()) < (interval / 2)) {
                Logger.debug(TAG, "specified startMillis is close, request reporting now");
                requestReport(context, false);
            }
        }

        @Override
        public void stop(Context context) {
            Logger.debug(TAG, "canceling job with Alarm ...");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createPendingIntent(context));
        }
    }

    /**
     * Uses JobScheduler with the fixed JOB_ID, so each start replaces the earlier job instead of
     * adding another. startTime never reaches the JobInfo: the job is periodic from the moment it
     * is scheduled, and startTime only decides the immediate report below.
     */
    public class JobStrategy implements ScheduleStrategy {

        private JobStrategy() {}

        @Override
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        public void start(Context context, long startTime, long interval) {
            Logger.debug(TAG, String.format("scheduling job with JobScheduler, s=%d, i=%d", startTime, interval));
            ComponentName component = new ComponentName(context, ReportJobService.class);
            ComponentSwitch.enableComponent(context, component);
            JobScheduler jobScheduler = (JobScheduler) context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(new JobInfo.Builder(JOB_ID, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(interval)
                .build());

            if ((startTime - System.currentTimeMillis()) < (interval / 2)) {
                Logger.debug(TAG, "specified startMillis is close, request reporting now");
                requestReport(context, false);
            }
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void stop(Context context) {
            Logger.debug(TAG, "canceling job with JobScheduler ...");
            JobScheduler jobScheduler = (JobScheduler) context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(JOB_ID);
        }
    }

    /**
     * Set once by ensureStrategy and read without a lock, which is why it is volatile.
     */
    private volatile ScheduleStrategy strategy;
    private final Provider<AnalyticsConfig> settingsProvider;

    // 必须是单线程的
    private volatile Handler handler;

    public ReportScheduler(@NonNull final Context context,
                           @NonNull Provider<AnalyticsConfig> settingsProvider) {
        this.settingsProvider = settingsProvider;

        // Assigned before the receivers are registered, so a schedule hint that starts the
        // foreground loop finds the task already set.
        foregroundTask = new Runnable() {
            @Override
            public void run() {
                new ReportUploader(context).upload(false);
                // Re-posts itself so uploads repeat every session timeout until stopForeground
                // removes it. Because the task runs on handler, handler is already set when this
                // line runs.
                handler.postDelayed(this, ReportScheduler.this.settingsProvider.get().getSessionTimeoutMs());
                Logger.debug(TAG, "report in forground");
            }
        };
        new ReportReceivers(context, nextTime -> onScheduleChanged(context, nextTime)).register();
    }

    private void ensureStrategy() {
        if (null == strategy) {
            //使用双重检测提高併发性能
            synchronized (this){
                if(null == strategy) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        strategy = new JobStrategy();
                    } else {
                        strategy = new AlarmStrategy();
                    }
                }
            }
        }
    }

    private void onScheduleChanged(Context context, long nextTime) {
        // During a session the hinted time is ignored and the foreground loop restarts at once;
        // outside a session the hinted time becomes the start of the periodic schedule.
        if (Analytics.isSessionActive()) {
            // if in sessions, try to check for uploading after session timeout
            startForeground(0);
        } else {
            schedule(context, nextTime, settingsProvider.get().getDataExpiryMs());
        }
    }

    public void stopForeground() {
        // Does nothing if no handler has been created yet.
        if (null != handler) {
            handler.removeCallbacks(foregroundTask);
        }
    }

    /**
     * Request code 0 and an identical service intent make every call match the same PendingIntent,
     * which lets stop cancel the alarm that start set.
     */
    public PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, ReportIntentService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void reportEmergency(@NonNull final Context context, @NonNull String content) {
        reportEmergencyWithFallback(context, content, null);
    }

    public void reportEmergencyWithFallback(
        @NonNull final Context context,
        @NonNull String content,
        @Nullable Runnable runOnFailure) {

        // Whichever of this method or startForeground runs first creates the thread, so the
        // thread's name depends on call order; both then post to the same looper.
        if (null == handler) {
            synchronized (this) {
                if (null == handler) {
                    HandlerThread thread = new HandlerThread("EmergencyChannel", Process.THREAD_PRIORITY_DEFAULT);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }

        // The upload runs on the handler thread. The fallback also runs there, and only when the
        // upload reports failure and a fallback was given.
        handler.post(() -> {
            if (!new ReportUploader(context).reportWithNetworkCheck(content)
                && runOnFailure != null) {
                Logger.warn(TAG, "emergency reporting failed, do runOnFailure callback");
                runOnFailure.run();
            }
        });
    }

    /**
     * Counts report requests since the last upload started and is reset to 0 each time one starts.
     */
    private AtomicInteger requestCount = new AtomicInteger(0);
    public void requestReport(@NonNull final Context context, boolean forced) {
        requestReportThrottled(context, forced, false);
    }

    public void requestReportThrottled(@NonNull final Context context, boolean forced, boolean counting) {
        Logger.debug(TAG, "requestReporting(), forced=" + forced);
        int callCount = requestCount.incrementAndGet();
        // Example: with no active session the threshold is 3, so the first two calls only count
        // and the third starts an upload; during a session the threshold is 1 and every call
        // uploads. forced skips the threshold but still increments the count.
        if (forced
            || callCount >= (Analytics.isSessionActive() ? 1 : 3)) {
            // Each upload here gets a new thread of its own rather than using the shared handler.
            new Thread(() -> new ReportUploader(context).upload(false)).start();
            requestCount.set(0);
        }
    }

    public void scheduleNow(@NonNull final Context context) {
        // A start time of now is always under half an interval away, so start also reports
        // immediately.
        schedule(context, System.currentTimeMillis(), settingsProvider.get().getDataExpiryMs());
    }

    /**
     * 开始调度
     * @param startTime  第一次调度的时间，毫秒
     * @param interval   间隔毫秒
     */
    public void schedule(@NonNull Context context, long startTime, long interval) {
        // ensureStrategy has to run first, because strategy stays null until it does.
        ensureStrategy();
        strategy.start(context, startTime, interval);
    }

    /**
     * 上报后按会话超时时间重新投递自身
     */
    public Runnable foregroundTask;

    /**
     * interval is only the delay before the first run; later runs use the session timeout set
     * inside foregroundTask.
     */
    public void startForeground(long interval) {
        if (null == handler) {
            synchronized (this) {
                if (null == handler) {
                    HandlerThread thread = new HandlerThread("forground", Process.THREAD_PRIORITY_DEFAULT);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        // An interval of 0 runs the task as soon as the handler thread is free. The pending task
        // is replaced on the handler's own thread, so only one chain of uploads runs.
        handler.post(() -> {
            handler.removeCallbacks(foregroundTask);
            handler.postDelayed(foregroundTask, interval);
        });
    }

    public interface ScheduleStrategy {
        void start(Context context, long startTime, long interval);
        void stop(Context context);
    }
}
