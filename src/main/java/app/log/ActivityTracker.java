/*
 * Watches every activity of the application to report app launch and exit, foreground and
 * background, and each page's start and stop to one PageListener. register installs a
 * LifecycleCallbacks whose two counters track created and started activities; listener calls fire
 * when a counter crosses between 0 and 1. Each page start records a timestamp keyed by the
 * activity's simple class name, and the matching stop removes it to compute a duration.
 * currentPageName carries the previously started page into the next PageReferrer. activityStack is
 * static, so all trackers share it.
 */
package app.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityTracker {
    /**
     * Null before register and after unregister; every callback checks it before notifying.
     */
    private PageListener listener;

    private LifecycleCallbacks lifecycleCallbacks;
    /**
     * Keyed by simple class name, so a second start of the same class replaces the earlier
     * timestamp.
     */
    private Map<String, Long> pageStartTimes;

    /**
     * Holds the most recently started page, which becomes the referrer of the next start.
     */
    private String currentPageName;

    public static Stack<String> activityStack;

    /**
     * Must only be called after register, since lifecycleCallbacks is first assigned there.
     */
    public boolean isAnyActivityStarted() {
        return lifecycleCallbacks.startedCount.get() > 0;
    }

    public static class PageReferrer {
        public String referrerName;
        public String referrerSource;

        public PageReferrer(String referrerName) {
            this.referrerName = referrerName;
        }

        public PageReferrer(String referrerName, String referrerSource) {
            this.referrerName = referrerName;
            this.referrerSource = referrerSource;
        }
    }

    public static class PageDuration {
        public String pageName;
        public long durationMillis;

        public PageDuration(long durationMillis) {
            this.durationMillis = durationMillis;
        }

        public PageDuration(long durationMillis, String pageName) {
            this.durationMillis = durationMillis;
            this.pageName = pageName;
        }
    }

    public interface PageListener {
        void onPageStart(Activity activity, @Nullable PageReferrer pageReferrer);

        void onPageStop(Activity activity, @Nullable PageDuration pageDuration);

        void onAppForeground(Context context);

        void onAppBackground(Context context);

        void onAppLaunch(Context context);

        void onAppExit(Context context);
    }

    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final AtomicInteger createdCount;
        public final AtomicInteger startedCount;

        private LifecycleCallbacks() {
            createdCount = new AtomicInteger(0);
            startedCount = new AtomicInteger(0);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Clamps a negative count back to 0, so an earlier destroy with no matching create
            // cannot stop the next create from counting as launch. Example: -1 resets to 0, then
            // rises to 1 and onAppLaunch fires.
            if (createdCount.get() < 0) {
                createdCount.set(0);
            }
            createdCount.getAndIncrement();
            if (createdCount.get() == 1 && listener != null) {
                listener.onAppLaunch(activity.getApplication());
            }
            // Pushed on create; destroy removes this activity's latest entry, wherever it sits.
            activityStack.push(activity.getLocalClassName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Going from 1 to 0 means the last created activity is gone and onAppExit fires; a
            // count already at 0 drops to -1 and fires nothing.
            createdCount.decrementAndGet();
            if (createdCount.get() == 0 && listener != null) {
                listener.onAppExit(activity.getApplication());
            }
            int index = activityStack.lastIndexOf(activity.getLocalClassName());
            if (index >= 0) {
                activityStack.remove(index);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
            boolean appBecameVisible = false;
            if (startedCount.get() < 0) {
                startedCount.set(0);
            }
            // getAndIncrement returns the old value, so 0 marks the first visible activity; that
            // start gets a null referrer, since no page inside the app led to it.
            if (startedCount.getAndIncrement() == 0) {
                appBecameVisible = true;
                if (listener != null) {
                    listener.onAppForeground(started.getApplication());
                }
            }

            if (listener != null) {
                PageReferrer referrer = appBecameVisible ? null : new PageReferrer(currentPageName);
                listener.onPageStart(started, referrer);
            }

            // Updated only after notifying, so the listener sees the previous page as referrer.
            // Example: A is started, then B starts before A stops, and B's referrer is A.
            currentPageName = getPageName(started);
            pageStartTimes.put(currentPageName, System.currentTimeMillis());
        }

        @Override
        public void onActivityStopped(Activity stopped) {
            if (listener != null) {
                // Removing the timestamp yields at most one duration per start; with no timestamp
                // the listener gets null. Example: started at 1000, stopped at 4500 gives
                // durationMillis 3500, with pageName left null.
                Long timestamp = pageStartTimes.remove(getPageName(stopped));
                PageDuration duration = null;
                if (timestamp != null) {
                    duration = new PageDuration(System.currentTimeMillis() - timestamp);
                }
                listener.onPageStop(stopped, duration);
            }

            // During a switch from A to B, B starts (count 2) before A stops (count 1), so
            // background fires only when the count reaches 0 or less.
            if (startedCount.decrementAndGet() > 0) {
                return;
            }

            if (listener != null) {
                listener.onAppBackground(stopped.getApplication());
            }
        }

        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }
    }

    static {
        activityStack = new Stack<>();
    }

    public ActivityTracker() {
        // Uses android.util.ArrayMap on API 19 and above, HashMap below.
        pageStartTimes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new ArrayMap<>() : new HashMap<>();
    }

    public void register(Application application, PageListener pageListener) {
        listener = pageListener;
        // A fresh callbacks object starts both counts at 0, so activities already running at
        // registration are not counted.
        lifecycleCallbacks = new LifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        listener = null;
    }

    /**
     * Page names are simple class names, while activityStack stores getLocalClassName, a different
     * string for the same activity.
     */
    private static String getPageName(Activity activity) {
        return extractPageName(activity);
    }

    private static String extractPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
