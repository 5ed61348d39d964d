package analytics;

import static org.junit.Assert.assertEquals;
import static testing.Waiting.await;

import android.app.Activity;

import com.shuwen.analytics.SinkProtocols;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's own start registers the session tracker: a page's session lands as an analytics
 * event in the level file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartSessionsTest {

    @Test
    public void pageSessionsLandInTheAnalyticsLevelFile() throws Exception {
        // Stopping the only page sends the app to the background, which flushes the events.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        AnalyticsTest.idleMain();
        File tmp = SinkProtocols.tmpFilesOf(SinkProtocols.Level.NORMAL).getAvailableTmpFile();
        await("the page's session", () -> sessions(tmp) == 1);
    }

    private static int sessions(File file) {
        int count = 0;
        try {
            for (JSONObject event : AnalyticsTest.records(file)) {
                if (event.getString("category").equals("session")) {
                    assertEquals(Activity.class.getName(), event.getString("action"));
                    assertEquals("0", event.getJSONObject("params").getString("newStart"));
                    count++;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return count;
    }
}
