/*
 * Turns activity lifecycle callbacks into page-view session events sent through EventReporter. A
 * resume creates and reports a start event, which is kept in the static currentSession. The
 * matching pause reports a clone of that event, stamped with the pause time and the elapsed
 * duration, and then clears currentSession. A set of created-activity hashes tells whether a
 * resume is the first one for that activity instance. A counter of started activities clears the
 * last page name when it falls to zero. All of this state is static, so it is shared by every
 * instance.
 */
package app.device.id;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

import bootstrap.AppBootstrap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the hashes of activities that have been created but not yet resumed. The first resume
     * removes the hash, so later resumes of the same instance no longer find it.
     */
    public static final HashSet<Integer> activityHashes = new HashSet<>(8);
    public static SessionEvent currentSession;
    public static SessionEvent previousSession;
    public static int startedActivities;
    public static long lastPauseTime;
    public static String lastPageName;
    public static volatile boolean enabled = true;

    public ActivityTracker(AppBootstrap bootstrap) {
    }

    /** While disabled, resumes and pauses report no sessions. */
    public static void setEnabled(boolean enabled) {
        ActivityTracker.enabled = enabled;
    }

    public static SessionEvent createSession(String pageName, String subPageName, long time, String refPage) {
        SessionEvent session = new SessionEvent();
        // For example, pageName "Main" with subPageName "tab" gives "Main:tab", while an empty or
        // null subPageName leaves "Main".
        session.pageName = !TextUtils.isEmpty(subPageName) ? pageName + ":" + subPageName : pageName;
        session.setTime(time);
        // A duration of -1 marks a start event. The clone reported at pause time carries the real
        // duration.
        session.duration = -1L;
        session.refPage = refPage == null ? "" : refPage;
        EventReporter.report(session);
        return session;
    }

    /** 开始一个跟踪会话 */
    public void beginSession(String section, int hashId) {
        currentSession = createSession(section, "", System.currentTimeMillis(), lastPageName);
        currentSession.newStart = !activityHashes.remove(hashId) ? 1 : 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityHashes.remove(activity.hashCode());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!enabled) return;
        long currentTime = System.currentTimeMillis();
        currentSession = createSession(activity.getClass().getName(), "", currentTime, lastPageName);
        // remove returns true only for the first resume after onActivityCreated, which gives
        // newStart 0. Later resumes, or activities whose hash was never added, give 1.
        currentSession.newStart = !activityHashes.remove(activity.hashCode()) ? 1 : 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!enabled) return;
        SessionEvent session = currentSession;
        if (session != null) {
            lastPageName = session.pageName;
            long currentTime = System.currentTimeMillis();
            lastPauseTime = currentTime;
            // Report a copy of the current session that ends now, with its duration
            SessionEvent ended = (SessionEvent) session.clone();
            ended.setTime(currentTime);
            long duration = currentTime - session.time;
            // A zero or negative elapsed time, for example after the clock moved back, is reported
            // as 1000 ms.
            ended.duration = duration <= 0L ? 1000L : duration;
            EventReporter.report(ended);
            currentSession = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Because of the short-circuit &&, the counter is decremented only while lastPageName is
        // set. At zero or below, the page name and the pause time are reset.
        if (lastPageName != null && --startedActivities <= 0) {
            lastPageName = null;
            lastPauseTime = 0L;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
