/*
 * Thin wrappers around the process-local LocalBroadcastManager. The manager is always fetched with
 * the application context, so passing an Activity does not tie the manager to it.
 * sendLocalBroadcast returns whether any registered receiver matched the intent.
 */
package app.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastHelper {
    public static LocalBroadcastManager getLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static boolean sendLocalBroadcast(Context context, Intent intent) {
        return getLocalBroadcastManager(context).sendBroadcast(intent);
    }

    public static void registerLocalReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        getLocalBroadcastManager(context).registerReceiver(broadcastReceiver, intentFilter);
    }
}
