package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waiting.await;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper;
import com.shuwen.analytics.SinkProtocols;
import com.shuwen.analytics.report.ReportIntentService;
import com.shuwen.analytics.report.ReportJobService;
import com.shuwen.analytics.report.ReportState;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.ActivityTracker;
import app.report.ReportScheduler;
import server.Collector;
import server.StandInServer;
import sink.SinkNotifies;

/**
 * The library's jobs, started through Analytics as the app starts it, with the collector stand-in
 * (on a plain Application, so only the library records events).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {

    /**
     * Set by start and shared with ReportErrorPathsTest.
     */
    static Application app;

    /**
     * Starts the stand-in server and the library; batch size, file limit and session timeout as
     * given.
     */
    static void start(int batchSize, long maxFileBytes, long sessionTimeoutMs) throws IOException {
        StandInServer.start();
        Collector.reset();
        app = RuntimeEnvironment.getApplication();
        Analytics.init(app);
        // Replaces the config after init so these limits take effect. Thirty minutes is the job
        // interval that theScheduledJobAndItsServiceUpload expects, and 1 << 20 is 1 MiB.
        Analytics.config = new AnalyticsConfig(false, sessionTimeoutMs, 30 * 60_000L, batchSize,
            1 << 20, maxFileBytes);
    }

    static void track(String action) {
        TrackHelper.INSTANCE.track("test", action);
    }

    /**
     * A copy of the level's files closed for upload, oldest first.
     */
    static List<File> ready(SinkProtocols.Level level) {
        return new ArrayList<>(SinkProtocols.getSinks().get(level).getFiles());
    }

    static List<JSONObject> records(File file) throws IOException, JSONException {
        List<JSONObject> records = new ArrayList<>();
        // Records end in U+001F; the check below skips any empty piece left between separators.
        for (String record : FileUtils.readFileToString(file, StandardCharsets.UTF_8).split("\u001f")) {
            if (!record.isEmpty()) {
                records.add(new JSONObject(record));
            }
        }
        return records;
    }

    static List<String> actions(List<JSONObject> events) {
        List<String> actions = new ArrayList<>();
        for (JSONObject event : events) {
            actions.add(event.optString("action"));
        }
        return actions;
    }

    static List<String> collected() {
        return actions(Collector.events());
    }

    /**
     * Runs the work queued on the main looper, such as a report request posted there.
     */
    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void uploadsEnd() throws InterruptedException {
        // Polls the shared ReportState until it leaves UPLOADING.
        await("uploads to end", () -> ReportState.getInstance().getState() != ReportState.State.UPLOADING);
    }

    @Test
    public void trackedEventsLandInTheLevelFileAndRotateAtTheSizeLimit() throws Exception {
        // Batch size 1 with a 1 MiB file limit: each event reaches the file, and the file doesn't
        // rotate yet.
        start(1, 1 << 20, 30_000);
        Analytics.setUserId("u1");
        TrackHelper.INSTANCE.track("camera", "shoot", Map.of("effect", "hat"));
        track("share");
        // The newest tmp file, which is the one the writer keeps appending to.
        File tmp = SinkProtocols.tmpFilesOf(SinkProtocols.Level.NORMAL).getAvailableTmpFile();
        await("two records in the level file", () -> {
            try {
                return records(tmp).size() == 2;
            } catch (IOException | JSONException e) {
                return false;
            }
        });
        // Two small records are far under 1 MiB, so nothing has closed yet.
        assertTrue(ready(SinkProtocols.Level.NORMAL).isEmpty());

        // The file limit is now 1 byte, so the next write pushes the file over it and rotates it
        // into a ready_ file.
        Analytics.config = new AnalyticsConfig(false, 30_000, 30 * 60_000L, 1, 1 << 20, 1);
        track("close");
        await("the file closed for upload", () -> ready(SinkProtocols.Level.NORMAL).size() == 1);
        List<JSONObject> got = records(ready(SinkProtocols.Level.NORMAL).get(0));
        // The rotated file holds all three events in tracking order, and the first keeps its user
        // id, category and params.
        assertEquals(List.of("shoot", "share", "close"), actions(got));
        assertEquals("u1", got.get(0).getString("userId"));
        assertEquals("camera", got.get(0).getString("category"));
        assertEquals("hat", got.get(0).getJSONObject("params").getString("effect"));
    }

    @Test
    public void aFullBufferGoesToTheFileBeforeItsBatchFills() throws Exception {
        start(100, 1 << 20, 30_000);
        // A batch of 100 would hold a lone event, but the fifth value, now 1, is exceeded by that
        // one event, which forces it out.
        Analytics.config = new AnalyticsConfig(false, 30_000, 30 * 60_000L, 100, 1, 1 << 20);
        track("alone");
        File tmp = SinkProtocols.tmpFilesOf(SinkProtocols.Level.NORMAL).getAvailableTmpFile();
        await("the event in the level file", () -> {
            try {
                return actions(records(tmp)).equals(List.of("alone"));
            } catch (IOException | JSONException e) {
                return false;
            }
        });
    }

    @Test
    public void aLowerPageFinishingLeavesTheLiveOneOnTheStack() throws Exception {
        start(1, 1 << 20, 30_000);
        int before = ActivityTracker.activityStack.size();
        // The splash page finishes while the main page is live.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class).setup();
        splash.pause().stop().destroy();
        // Only the splash leaves the tracker's stack; the live page stays above the entries that
        // were already there.
        assertEquals(List.of(Activity.class.getName()), ActivityTracker.activityStack.subList(before, ActivityTracker.activityStack.size()));
        main.pause().stop().destroy();
        // Once the main page ends too, the stack is back to its size before the test.
        assertEquals(before, ActivityTracker.activityStack.size());
    }

    public static class Splash extends Activity {
    }

    @Test
    public void anOversizedEventIsReplacedByItsIdOnThePrioritizedLevel() throws Exception {
        start(1, 1 << 20, 30_000);
        // A 2000-character param makes the event too large. It is replaced on the prioritized
        // level by an event_too_large record keyed "category:action".
        TrackHelper.INSTANCE.track("test", "big", Map.of("text", "x".repeat(2000)));
        // Prioritized files close for upload with each batch, so the file shows up without
        // reaching any size limit.
        await("the prioritized file", () -> ready(SinkProtocols.Level.PRIORITIZED).size() == 1);
        List<JSONObject> got = records(ready(SinkProtocols.Level.PRIORITIZED).get(0));
        assertEquals(List.of("event_too_large"), actions(got));
        assertEquals("test:big", got.get(0).getJSONObject("params").getString("key"));
        assertTrue(ready(SinkProtocols.Level.NORMAL).isEmpty());
    }

    @Test
    public void closedFilesAskForAReportThatBringsThemDecryptedToTheCollector() throws Exception {
        // A 1-byte file limit makes every event close its own file, so three events give three
        // ready files.
        start(1, 1, 30_000);
        track("a");
        track("b");
        track("c");
        await("three files", () -> ready(SinkProtocols.Level.NORMAL).size() == 3);
        // Runs the main-thread work queued as the files closed, which starts the report.
        idleMain();
        await("the events at the collector", () -> collected().size() == 3);
        // The oldest file is sent first and the collector decrypts each one, so the actions arrive
        // in tracking order.
        assertEquals(List.of("a", "b", "c"), collected());
        await("the delivered files removed", () -> ready(SinkProtocols.Level.NORMAL).isEmpty());
    }

    @Test
    public void aBatchThatCouldNotBeWrittenGoesByTheGreenChannel() throws Exception {
        start(1, 1, 30_000);
        // A batch the sink could not write, in the file format. The failure notice sends it
        // straight to the collector instead of to a file.
        SinkNotifies.sendFailure(app, "{\"action\":\"lost1\"}\u001f{\"action\":\"lost2\"}\u001f");
        idleMain();
        await("the batch at the collector", () -> collected().size() == 2);
        assertEquals(List.of("lost1", "lost2"), collected());
    }

    @Test
    public void theScheduledJobAndItsServiceUpload() throws Exception {
        start(1, 1, 30_000);
        // Starting the library schedules a periodic job on ReportJobService.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(ReportScheduler.JOB_ID);
        assertEquals(ReportJobService.class.getName(), job.getService().getClassName());
        assertEquals(30 * 60_000L, job.getIntervalMillis());

        track("scheduled");
        await("a file", () -> ready(SinkProtocols.Level.NORMAL).size() == 1);
        // Runs the alarm path's service synchronously, so the collector and the folder can be
        // checked right after.
        Robolectric.buildIntentService(ReportIntentService.class, new Intent()).handleIntent();
        assertEquals(List.of("scheduled"), collected());
        assertTrue(ready(SinkProtocols.Level.NORMAL).isEmpty());
    }

    @Test
    public void foregroundRunsOneUploadLoopAndBackgroundStopsIt() throws Exception {
        // Start with a 10 s session timeout.
        start(1, 1, 10_000);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(Analytics.isSessionActive());
        // The page start's event may already be uploaded by the time this polls, so either state
        // counts.
        await("the page start's file", () -> ready(SinkProtocols.Level.NORMAL).size() == 1
            || collected().equals(List.of("start")));

        // Half a period in, the loop is restarted twice, as a suggested schedule in a session
        // does: it runs now and every 10 s from here, as one loop. (The sleeps let the loop's
        // thread take each change.)
        Thread.sleep(200);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5_000));
        Analytics.scheduler.startForeground(0);
        Analytics.scheduler.startForeground(0);
        idleMain();
        // However many restarts there were, one loop sends "start" exactly once.
        await("the page start at the collector", () -> collected().equals(List.of("start")));
        Thread.sleep(300);
        uploadsEnd();

        track("mid");
        await("a file", () -> ready(SinkProtocols.Level.NORMAL).size() == 1);
        // Only 5 s of the 10 s period have passed since the restarts, so the loop must not upload
        // "mid" yet.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5_000));
        Thread.sleep(300);
        assertEquals(List.of("start"), collected());
        // Now 10 s after the restarts, the loop's next run uploads "mid".
        ShadowSystemClock.advanceBy(Duration.ofMillis(5_000));
        await("the loop's upload", () -> collected().equals(List.of("start", "mid")));
        uploadsEnd();

        // Stopping the only page ends the session and with it the loop.
        page.pause().stop();
        assertFalse(Analytics.isSessionActive());
        track("after");
        await("a file", () -> ready(SinkProtocols.Level.NORMAL).size() >= 1);
        Thread.sleep(200);
        // Thirty seconds is three periods, yet "after" must not reach the collector.
        ShadowSystemClock.advanceBy(Duration.ofMillis(30_000));
        Thread.sleep(300);
        assertEquals(List.of("start", "mid"), collected());
    }
}
