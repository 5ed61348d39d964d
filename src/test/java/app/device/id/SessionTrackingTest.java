/*
 * Starts the app through AppBootstrap, moves two empty activities through resume and pause, and
 * compares the session events the recording shadow kept. Each resume opens a session whose
 * duration is -1, and the pause that follows closes it with the elapsed time. The shadow's event
 * list is static and never cleared here, so asserting on its whole contents relies on this test
 * being its only writer. ActivityTracker's enabled switch is also static, so it is reset after the
 * test.
 */
package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import bootstrap.AppBootstrap;

/**
 * Page sessions from the app's start to what EventReporter hands the analytics library, which
 * a recording shadow stands for here, so the test reads what it is handed; the tracker's
 * package is instrumented so its clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SessionTrackingTest.RecordingAnalytics.class,
        instrumentedPackages = {"analytics", "app.device.id"})
public class SessionTrackingTest {

    public static class PageA extends Activity {
    }

    public static class PageB extends Activity {
    }

    @Implements(Analytics.class)
    public static class RecordingAnalytics {
        /**
         * Static because the shadowed track method is static and is called without any instance.
         */
        static final List<Map<String, String>> events = new ArrayList<>();

        @Implementation
        protected static void track(String category, String action, Map<String, String> p) {
            // Events of other categories, and session events whose action differs from their
            // pageName, are dropped, so lines() only sees page sessions.
            if (category.equals("session") && action.equals(p.get("pageName"))) events.add(p);
        }
    }

    @After
    public void enable() {
        // The test turns tracking off partway through; switching it back on keeps that from
        // leaking into later tests.
        ActivityTracker.setEnabled(true);
    }

    @Test
    public void sessionsReachAnalyticsWithDurationRefPageAndNewStart() {
        AppBootstrap.start(RuntimeEnvironment.getApplication());
        String a = PageA.class.getName();
        String b = PageB.class.getName();

        ActivityController<PageA> pageA = Robolectric.buildActivity(PageA.class).setup();
        // PageA stays resumed for 2500 ms of main-looper time, which is why its closed session
        // must report at least 2500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        pageA.pause();
        ActivityController<PageB> pageB = Robolectric.buildActivity(PageB.class).setup();
        // Pausing and resuming PageB closes its first session and opens a second one whose refPage
        // is PageB itself and whose newStart is 1.
        pageB.pause().resume();
        // With tracking off, this second pause and resume must add nothing, so the list stops at
        // five events.
        ActivityTracker.setEnabled(false);
        pageB.pause().resume();
        // Work still queued on the main looper runs before the events are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Each line is pageName, then -1 or ended, then refPage, then newStart. The very first
        // session has an empty refPage, which leaves two spaces.
        assertEquals(List.of(a + " -1  0", a + " ended  0", b + " -1 " + a + " 0",
                b + " ended " + a + " 0", b + " -1 " + b + " 1"), lines());
        // Index 1 is PageA's closed session and index 3 is PageB's first closed session.
        assertTrue(duration(1) >= 2500);
        assertTrue(duration(3) > 0);
    }

    /** A closed session's duration, checked against its start's time. */
    private static long duration(int ended) {
        Map<String, String> e = RecordingAnalytics.events.get(ended);
        long duration = Long.parseLong(e.get("duration"));
        assertEquals(Long.parseLong(e.get("time")) - Long.parseLong(
                RecordingAnalytics.events.get(ended - 1).get("time")), duration);
        return duration;
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (Map<String, String> e : RecordingAnalytics.events) {
            // Every duration other than -1 becomes ended, so the comparison does not depend on
            // exact timing.
            String duration = e.get("duration").equals("-1") ? "-1" : "ended";
            lines.add(e.get("pageName") + " " + duration + " " + e.get("refPage") + " " + e.get("newStart"));
        }
        return lines;
    }
}
