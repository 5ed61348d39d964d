package analytics;

import static analytics.AnalyticsTest.app;
import static testing.Waiting.await;
import static analytics.AnalyticsTest.collected;
import static analytics.AnalyticsTest.idleMain;
import static analytics.AnalyticsTest.ready;
import static analytics.AnalyticsTest.start;
import static analytics.AnalyticsTest.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.shuwen.analytics.SinkProtocols;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.upload.ReportUploader;
import server.Collector;

/**
 * What the uploads do when the collector limits, rejects or can't take what they send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportErrorPathsTest {

    private static final SinkProtocols.Level NORMAL = SinkProtocols.Level.NORMAL;

    @Before
    public void setUp() throws Exception {
        start(1, 1, 30_000);
    }

    /**
     * Tracks the actions and waits until each one has closed its own file, counting from the files
     * already waiting.
     */
    private static void trackReady(String... actions) throws InterruptedException {
        int before = ready(NORMAL).size();
        for (String action : actions) {
            track(action);
        }
        await("files", () -> ready(NORMAL).size() == before + actions.length);
    }

    private static void upload() {
        new ReportUploader(app).upload(false);
    }

    @Test
    public void theRateLimitStopsUploadsUntilItsReset() throws Exception {
        trackReady("a", "b");
        // Under the limit only the oldest file, "a", is delivered, and "b" stays waiting.
        Collector.limit(1, 1_500);
        upload();
        assertEquals(List.of("a"), collected());
        assertEquals(1, ready(NORMAL).size());

        int submits = Collector.submits();
        upload();
        // A second upload inside the 1.5 s window makes no submit at all.
        assertEquals(submits, Collector.submits());

        // At 1.6 s the window has passed, so "b" goes through.
        Thread.sleep(1_600);
        upload();
        assertEquals(List.of("a", "b"), collected());
        assertTrue(ready(NORMAL).isEmpty());
    }

    @Test
    public void anExpiredKeyIsReplacedAndTheRejectedFileSentLater() throws Exception {
        trackReady("a");
        upload();
        Collector.expireKeys();
        trackReady("b", "c");
        upload();
        // "b" was rejected under the expired key. The uploader then got a new key and sent "c", so
        // "b" stays for the next upload, which gives the order a, c, b.
        assertEquals(List.of("a", "c"), collected());
        assertEquals(1, ready(NORMAL).size());
        upload();
        assertEquals(List.of("a", "c", "b"), collected());
        assertTrue(ready(NORMAL).isEmpty());
    }

    @Test
    public void aGreenChannelResendWithTheNewKeyCountsAsDelivered() throws Exception {
        ReportUploader uploader = new ReportUploader(app);
        // Sends a raw batch by the green channel; true after the key expiry means the resend under
        // the new key counted as delivered.
        assertTrue(uploader.reportWithNetworkCheck("{\"action\":\"a\"}\u001f"));
        Collector.expireKeys();
        assertTrue(uploader.reportWithNetworkCheck("{\"action\":\"b\"}\u001f"));
        assertEquals(List.of("a", "b"), collected());
    }

    @Test
    public void aFileTheCollectorCantReadTenTimesIsDeleted() throws Exception {
        SinkProtocols.TmpFiles files = SinkProtocols.tmpFilesOf(NORMAL);
        File tmp = files.createNewTmpFile();
        // Unreadable content is written and rotated straight into a ready file, bypassing the
        // tracker.
        FileUtils.writeStringToFile(tmp, "not json\u001f", StandardCharsets.UTF_8);
        files.rotateTmpFile(tmp);
        File bad = ready(NORMAL).get(0);
        // Each upload is one failed submit. The file survives nine failures and is gone after the
        // tenth, so there are ten submits and nothing is collected.
        for (int i = 0; i < 10; i++) {
            assertTrue("after " + i + " failures", bad.exists());
            upload();
            idleMain();
        }
        assertFalse(bad.exists());
        assertEquals(10, Collector.submits());
        assertTrue(collected().isEmpty());
    }

    @Test
    public void aBusyCollectorStopsTheUploadAndKeepsTheFile() throws Exception {
        trackReady("a");
        upload();
        Collector.busy(true);
        trackReady("b", "c");
        upload();
        // The busy collector refused "b", and the upload stopped before trying "c". That makes two
        // submits in all, and both files are kept.
        assertEquals(List.of("a"), collected());
        assertEquals(2, Collector.submits());
        assertEquals(2, ready(NORMAL).size());

        Collector.busy(false);
        upload();
        // Once the collector is free, the kept files go oldest first.
        assertEquals(List.of("a", "b", "c"), collected());
    }
}
