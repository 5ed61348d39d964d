/*
 * Routes android.util.Log output through a debug flag read from an AnalyticsConfig that a static
 * Provider supplies. Until setProvider is called, or while the provider returns null or a config
 * with debug mode off, every method prints nothing.
 */
package app.log;

import android.util.Log;

import analytics.AnalyticsConfig;

/**
 * 内部日志打印
 */
public class Logger {

    private static Provider<AnalyticsConfig> provider;

    public static void setProvider(Provider<AnalyticsConfig> configProvider) {
        provider = configProvider;
    }

    /**
     * Fetches the config on every call, so changing debug mode takes effect at the next log line.
     */
    private static boolean isEnabled() {
        AnalyticsConfig config = provider != null ? provider.get() : null;
        return config != null && config.isDebugMode();
    }

    public static void debug(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (isEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        if (isEnabled()) {
            Log.w(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg) {
        if (isEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (isEnabled()) {
            Log.e(tag, msg, tr);
        }
    }
}
