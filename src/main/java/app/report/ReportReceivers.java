/*
 * Connects the error and schedule broadcasts to their handling. JSON and IO error notices count
 * failures per file through a FailureTracker and delete the file once a limit is reached. Schedule
 * hints are passed on to a ScheduleListener. The constructor only prepares state, and nothing is
 * received until register is called.
 */
package app.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.File;

import app.log.Logger;
import org.apache.commons.io.FileUtils;

public class ReportReceivers {

    public static final int MAX_JSON_FAILURES = 10;
    public static final int MAX_IO_FAILURES = 10;
    /**
     * A single tracker keyed by file name serves both error receivers, so JSON and IO failures for
     * the same name add to one count: 6 JSON failures plus 4 IO failures reach 10 and delete the
     * file.
     */
    private final FailureTracker failureTracker;
    private final ScheduleListener listener;

    private final Context appContext;

    /**
     * 用来注册广播接收者
     * @param context 用来注册接收者的上下文
     */
    public ReportReceivers(@NonNull Context context, @NonNull ScheduleListener scheduleListener) {
        appContext = context.getApplicationContext();
        failureTracker = new FailureTracker(appContext);
        this.listener = scheduleListener;
    }

    /**
     * 注册Json错误、IO错误和调度建议的接收者
     */
    public ReportReceivers register() {
        ReportBroadcasts.registerJsonError(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                File file = ReportBroadcasts.IntentExtras.getFile(intent);
                // A missing file extra yields null and is ignored. Otherwise one failure is
                // counted, and the file is deleted on reaching MAX_JSON_FAILURES.
                if (file != null && failureTracker.recordFailure(file, 1, MAX_JSON_FAILURES)) {
                    Logger.debug(ReportScheduler.TAG, "[notf-json] del file " + file.getPath());
                    FileUtils.deleteQuietly(file);

                    failureTracker.clearFailure(file);
                }
            }
        });

        ReportBroadcasts.registerIoError(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                File file = ReportBroadcasts.IntentExtras.getFile(intent);
                // Example: the tenth IO failure for a file gives a count of 10, which is at least
                // MAX_IO_FAILURES, so the file is deleted.
                if (file != null && failureTracker.recordFailure(file, 1, MAX_IO_FAILURES)) {
                    Logger.debug(ReportScheduler.TAG, "[notf-io] del file " + file.getPath());

                    FileUtils.deleteQuietly(file);

                    // Clearing the count after deletion lets a new file with the same name start
                    // again from zero.
                    failureTracker.clearFailure(file);
                }
            }
        });


        ReportBroadcasts.registerSchedule(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long time = ReportBroadcasts.IntentExtras.getTime(intent);
                // Hints earlier than the current time are dropped without calling the listener.
                if (time >= System.currentTimeMillis()) {
                    Logger.debug(ReportScheduler.TAG, "[notf-sch] next time " + time);
                    if (listener != null) {
                        listener.onNextSchedule(time);
                    }
                }
            }
        });

        return this;
    }

    public interface ScheduleListener {
        void onNextSchedule(long nextMillis);
    }
}
