/*
 * Defines the in-app broadcast channel for the reporting code. Send methods build an Intent with a
 * fixed action and pass it to BroadcastHelper, and register methods attach a receiver through an
 * IntentFilter for the same action. IntentExtras reads the extras back on the receiving side. File
 * errors carry the file's absolute path under EXTRA_FILE, and schedule hints carry a time in
 * milliseconds under EXTRA_TIME, so senders and receivers must agree on these action strings and
 * keys.
 */
package app.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.util.Date;

import app.log.BroadcastHelper;
import app.log.Logger;

public class ReportBroadcasts {
    private static final String LOG_TAG = "SHWReport";
    private static final String ACTION_IO_ERR  = "com.zhiyun.analytics.report.NOTIF_IO_ERR";
    private static final String ACTION_JSON_ERR  = "com.zhiyun.analytics.report.NOTIF_JSON_ERR";
    private static final String ACTION_ENCRYPT_ERR  = "com.zhiyun.analytics.report.NOTIF_ENCRYPT_ERR";
    private static final String ACTION_SCHEDULE= "com.zhiyun.analytics.report.NOTIF_SCHEDULE";
    private static final String EXTRA_FILE     = "file";
    private static final String EXTRA_TIME     = "time";

    /**
     * IO错误时发送广播
     * @param file 指定使用的文件
     */
    public static void sendIoError(Context context, File file) {
        // The File is sent as its absolute path string, and getFile rebuilds a File from that
        // path.
        Intent intent = new Intent(ACTION_IO_ERR).putExtra(EXTRA_FILE, file.getAbsolutePath());
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }

    /**
     * Json格式错误时发出广播
     * @param file 指定使用的文件
     */
    public static void sendJsonError(Context context, File file) {
        Intent intent = new Intent(ACTION_JSON_ERR).putExtra(EXTRA_FILE, file.getAbsolutePath());
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }

    /**
     * 加密失败时会发送广播
     */
    public static void sendEncryptError(Context context) {
        // Carries no extras, so a receiver learns only that encryption failed.
        Intent intent = new Intent(ACTION_ENCRYPT_ERR);
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }

    /**
     * 注册IO错误广播的接收者
     */
    public static void registerIoError(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter(ACTION_IO_ERR);
        BroadcastHelper.registerLocalReceiver(context, receiver, intentFilter);
    }

    /**
     * 注册Json格式错误广播的接收者
     */
    public static void registerJsonError(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter(ACTION_JSON_ERR);
        BroadcastHelper.registerLocalReceiver(context, receiver, intentFilter);
    }

    public static void registerSchedule(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter(ACTION_SCHEDULE);
        BroadcastHelper.registerLocalReceiver(context, receiver, intentFilter);
    }

    public static void sendSchedule(Context context, long nextTime) {
        // nextTime is in epoch milliseconds and is turned into a Date only for the log line.
        Logger.debug(LOG_TAG, "suggest next schedule: " + new Date(nextTime));
        Intent intent = new Intent(ACTION_SCHEDULE).putExtra(EXTRA_TIME, nextTime);
        BroadcastHelper.sendLocalBroadcast(context, intent);
    }

    public static class IntentExtras {
        public static File getFile(Intent intent) {
            String path = intent.getStringExtra(EXTRA_FILE);
            // Returns null when the extra is missing, and the receivers in ReportReceivers check
            // for that before counting a failure.
            return path != null ? new File(path) : null;
        }

        public static long getTime(Intent intent) {
            // With no time extra, the current time is returned, read at the moment of this call.
            return intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis());
        }
    }
}
