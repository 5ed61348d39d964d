/*
 * Robolectric tests of VLogCutActivity against the server that setUp starts. A 12 s clip opened
 * from the preview is dragged to its last 7 s and submitted. A clip with no duration is torn down
 * and its temp folder checked. An unreadable clip's cut must end in a toast. Media facts come from
 * Robolectric shadows registered for the clip's DataSource before any activity is built, and each
 * screen is built from the Intent the step before it started.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog;

import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.fetch;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.file;
import static testing.Waiting.waitFor;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.works;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VLogCutTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test: starts the server, sets the shared start app and user id, then
        // calls deleteAll so earlier tests' works do not appear in works().
        StandInServer.start();
        SxlyAR.INSTANCE.setStartApp("hqg");
        SxlyAR.INSTANCE.setUserId("cut-user");
        VlogServer.deleteAll();
    }

    @Test
    public void longPhotoEntryVideoIsCutToItsLastSevenSecondsAndUploaded() throws Exception {
        File clip = file("long.mp4", "a twelve second clip");
        DataSource source = DataSource.toDataSource(clip.getPath());
        // Three shadows describe the same file: ShadowMediaPlayer reports 12,000 ms,
        // ShadowMediaExtractor gives one 320x240 H.264 track whose sample data is the bytes
        // "samples", and ShadowMediaMetadataRetriever returns a blank frame at time 0.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(12_000, 0));
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 320, 240), "samples".getBytes());
        ShadowMediaMetadataRetriever.addFrame(source, 0L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VLogPreviewActivity.Companion.start(caller, clip.getPath(), true, 0L, 4, null);
        // The preview is built from the Intent that start() recorded on the caller, so it gets
        // exactly the extras start() put in.
        Activity preview = Robolectric.buildActivity(VLogPreviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.preview_tv_create).performClick();
        Intent cut = shadowOf(preview).getNextStartedActivity();
        assertEquals(VLogCutActivity.class.getName(), cut.getComponent().getClassName());
        // One tap on create must both start the cut screen and finish the preview.
        assertTrue(preview.isFinishing());

        Activity activity = Robolectric.buildActivity(VLogCutActivity.class, cut).setup().get();
        File temp = new File(ConstantsKt.getAppTempDir());
        // The test waits until a file whose name starts with thumb_ shows up in the temp folder,
        // so the strip has content before it is dragged.
        waitFor(() -> Arrays.stream(temp.list()).anyMatch(name -> name.startsWith("thumb_")));

        // A drag past the strip's end puts the window on the clip's last 7 s.
        RecyclerView strip = activity.findViewById(R.id.recycler_thumbnail);
        long t = SystemClock.uptimeMillis();
        // y is the strip's vertical middle, so every event lands inside it.
        float y = strip.getHeight() / 2f;
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 70 px take the finger from x=700 to x=0 over 500 ms. Each event shares
            // downTime t, which marks them as one gesture, and the lift comes at t+1000.
            strip.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 700 - 70 * i, y, 0));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 0, y, 0));
        // idle() runs the main-looper tasks still pending after the gesture, so mSeekTime is read
        // once the scroll has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        // 12,000 − 7,000 = 5,000 ms: the window starts 5 s in and ends at the clip's end.
        assertEquals(12_000L - 7_000L, (long) ReflectionHelpers.getField(activity, "mSeekTime"));

        activity.findViewById(R.id.preview_tv_create).performClick();
        // The cut and upload finish asynchronously, and the activity finishing is the sign; by
        // then it must have started the list.
        waitFor(activity::isFinishing);
        assertEquals(VLogListActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first work's thumbUrl must serve the bytes registered with ShadowMediaExtractor,
        // which ties the upload to the clip's track data.
        assertEquals("samples", fetch(works().get(0).getThumbUrl()));
    }

    @Test
    public void aClipWithNoDurationStillClosesAndClearsTheTempFolder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // No media info is registered for broken.mp4 in this test.
        VLogCutActivity.Companion.start(caller, file("broken.mp4", "not a video").getPath(), true, 0L);
        ActivityController<VLogCutActivity> controller =
            Robolectric.buildActivity(VLogCutActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        File temp = new File(ConstantsKt.getAppTempDir());
        // A thumb file is made by hand so the temp folder exists and is not empty when teardown
        // runs.
        assertTrue(new File(temp, "thumb_0.jpg").createNewFile());
        // Teardown runs in lifecycle order, and the folder itself must be gone, not just emptied.
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void failedCutIsReported() throws Exception {
        File clip = file("unreadable.mp4", "no samples");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VLogCutActivity.Companion.start(caller, clip.getPath(), true, 12_000L);
        Activity activity = Robolectric.buildActivity(VLogCutActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.preview_tv_create).performClick();
        // The dialog is captured right after the tap, while the cut is running; its closing marks
        // the end of the cut, after which the toast must already have been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(ShadowToast.showedToast("视频裁剪失败，请重试"));
    }
}
