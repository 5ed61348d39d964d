package bootstrap;

import android.app.Application;

import app.device.id.ActivityTracker;

/**
 * The device-id library's start, which the app's Application calls once: it registers the
 * page-session tracker, so each page's sessions are reported to the analytics library.
 */
public final class AppBootstrap {

    private AppBootstrap() {
    }

    public static AppBootstrap start(Application application) {
        AppBootstrap bootstrap = new AppBootstrap();
        application.registerActivityLifecycleCallbacks(new ActivityTracker(bootstrap));
        return bootstrap;
    }
}
