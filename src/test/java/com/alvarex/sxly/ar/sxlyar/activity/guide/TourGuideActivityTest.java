/*
 * Drives TourGuideActivity and TakePhotoActivity against UnityPlayer. The app's messages to the
 * scene are recorded in UnityPlayer.messages(), and UnityPlayer.raise delivers scene callbacks
 * back to the screen. One test opens the guide from the loaded map, finds a target, and returns
 * the scan result so the map marks the scene clocked in. Another launches the guide directly and
 * checks that photos and videos captured through the scene are saved, added to the media store and
 * opened in VLogPreviewBLYActivity. setUp empties the message list, resets the start-app value and
 * makes Robolectric's media player report mClipMillis for every clip.
 */
package com.alvarex.sxly.ar.sxlyar.activity.guide;

import static testing.Waiting.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.activity.take.TakePhotoActivity;
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewBLYActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.GuideBackend;

@RunWith(RobolectricTestRunner.class)
public class TourGuideActivityTest {
    /** How long the phone's media player finds each clip. */
    private int mClipMillis = 4000;

    @Before
    public void setUp() {
        // Messages are read by index below, so the list must start empty for each test.
        UnityPlayer.messages().clear();
        SxlyAR.INSTANCE.setStartApp("");
        // The lambda reads mClipMillis each time it is called, so changing the field in the middle
        // of a test changes the length the next clip reports.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(mClipMillis, 0));
    }

    /**
     * Each recorded message is an array of game object, method and argument. This returns the
     * newest one and fails if nothing was sent.
     */
    private static String[] lastMessage() {
        List<String[]> messages = UnityPlayer.messages();
        return messages.get(messages.size() - 1);
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due, which is how
     * delayed UI changes happen in these tests.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void targetFoundShowsTheRecordButtonsAndTheMapClocksTheSceneIn() throws Exception {
        TourGuideMapActivity map = TourGuideMapActivityTest.openLoadedMap();
        map.findViewById(R.id.ar_scene_soil_pit_card).performClick();
        // The map starts the guide only once the scene's resources are ready, so the test waits
        // for the started intent rather than reading it at once.
        waitFor(() -> shadowOf(map).peekNextStartedActivityForResult() != null);
        Intent launch = shadowOf(map).getNextStartedActivityForResult().intent;

        TourGuideActivity guide = Robolectric.buildActivity(TourGuideActivity.class, launch).setup().get();
        // Running the tasks already posted is where the guide sends its first three messages:
        // bundle path, open scene, load target images.
        idle(0);
        List<String[]> messages = UnityPlayer.messages();
        assertEquals("UpdateAssetBundlePath", messages.get(0)[1]);
        // The bundle path is sent as a file URL built from the path in the launch intent.
        assertTrue(messages.get(0)[2].startsWith("file://" + launch.getStringExtra("assetBundlePath")));
        assertArrayEquals(new String[] {"ARSceneManager", "OpenScene", "ARTourGuideScene"}, messages.get(1));
        // The target image configuration reaches the scene exactly as it came in the intent.
        assertArrayEquals(new String[] {"ARSceneManager", "LoadTargetImagesWithSceneJson", launch.getStringExtra("target_image_config")}, messages.get(2));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ar_guide_scan_layout).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ar_tour_guide_record_layout).getVisibility());

        // A callback whose found flag is false leaves the record controls hidden. Only the true
        // callback for the scene's name swaps the scan layout for the record layout.
        UnityPlayer.raise("callTarget", "土坑", false);
        idle(600);
        assertEquals(View.GONE, guide.findViewById(R.id.ar_tour_guide_record_layout).getVisibility());
        UnityPlayer.raise("callTarget", "土坑", true);
        idle(600);
        assertEquals(View.GONE, guide.findViewById(R.id.ar_guide_scan_layout).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ar_tour_guide_record_layout).getVisibility());
        // Finding a target also adds the finger-tip confirm view to the screen.
        assertNotNull(guide.findViewById(R.id.ar_guide_object_finger_tip_confirm));

        // Backing out after a successful scan finishes the guide with SCAN_RESULT_CODE and
        // isScanSuccess set to true.
        guide.findViewById(R.id.ar_app_bar_back).performClick();
        ShadowActivity result = shadowOf(guide);
        assertTrue(guide.isFinishing());
        assertEquals(TourGuideActivity.Companion.getSCAN_RESULT_CODE(), result.getResultCode());
        assertTrue(result.getResultIntent().getBooleanExtra("isScanSuccess", false));

        // The guide's result is delivered to the map the way the system would. The map then swaps
        // the card image to the clock-in mipmap and reports the scene to GuideBackend.
        shadowOf(map).receiveResult(launch, result.getResultCode(), result.getResultIntent());
        ImageView card = map.findViewById(R.id.ar_scene_soil_pit_card);
        assertEquals(R.mipmap.ar_scene_soil_pit_clock_in, shadowOf(card.getDrawable()).getCreatedFromResId());
        // The clock-in reaches GuideBackend asynchronously, so the test polls for the scene id.
        waitFor(() -> GuideBackend.clocked.contains("scene-soil-pit"));
    }

    @Test
    public void unityCapturesAreSavedAndOpenTheVLogPreview() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TourGuideActivity.Companion.launchActivityForResult(caller, null, "scene-stage", "舞台",
            R.mipmap.ar_scene_stage, "ARStageMap", "舞台", null);
        // launchActivityForResult builds the intent on the caller. The test reads it back and uses
        // it to build the guide directly.
        Intent launch = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).clearNextStartedActivities();
        TourGuideActivity guide = Robolectric.buildActivity(TourGuideActivity.class, launch).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ar_guide_scan_layout).getVisibility());
        // For this scene type, the spatial-map match callback, not a target name, brings up the
        // record layout.
        UnityPlayer.raise("OnSparseSpatialMapMatch");
        idle(600);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ar_tour_guide_record_layout).getVisibility());

        guide.findViewById(R.id.ar_guide_record).performClick();
        // In photo mode a record tap asks the scene for a photo with an empty argument. The file
        // it saves opens the preview after the wait.
        assertArrayEquals(new String[] {"ARSceneManager", "TakePhoto", ""}, lastMessage());
        idle(600);
        Intent preview = shadowOf(guide).getNextStartedActivity();
        String photo = new File(preview.getStringExtra("path")).getName();
        assertEquals(VLogPreviewBLYActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("path")).isFile());
        assertFalse(preview.getBooleanExtra("isVideo", true));
        // Photos taken in the guide carry materialType 3 and the launching scene's id.
        assertEquals(3, preview.getIntExtra("materialType", 0));
        assertEquals("scene-stage", preview.getStringExtra("sceneId"));

        // A video shorter than three seconds is refused; a longer one is previewed.
        guide.findViewById(R.id.ar_choose_video).performClick();
        // mClipMillis is lowered before recording starts, so the clip that is stopped reports 2000
        // ms.
        mClipMillis = 2000;
        // The first tap starts recording and the second stops it, each sent as a message to the
        // scene.
        guide.findViewById(R.id.ar_guide_record).performClick();
        assertEquals("StartRecording", lastMessage()[1]);
        guide.findViewById(R.id.ar_guide_record).performClick();
        assertEquals("StopRecording", lastMessage()[1]);
        idle(600);
        assertEquals(guide.getString(R.string.ar_min_record_time_tip), ShadowToast.getTextOfLatestToast());
        // A refused clip starts no preview.
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Back at 4000 ms, the clip passes the three-second minimum and opens a video preview.
        mClipMillis = 4000;
        guide.findViewById(R.id.ar_guide_record).performClick();
        guide.findViewById(R.id.ar_guide_record).performClick();
        idle(600);
        preview = shadowOf(guide).getNextStartedActivity();
        assertTrue(preview.getBooleanExtra("isVideo", false));
        assertTrue(new File(preview.getStringExtra("path")).isFile());
        // One more second passes before the media store is queried.
        idle(1000);
        List<String> gallery = new ArrayList<>();
        try (Cursor cursor = guide.getContentResolver().query(MediaStore.Files.getContentUri("external"),
            new String[] {MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            while (cursor.moveToNext()) {
                gallery.add(cursor.getString(0));
            }
        }
        // The store holds exactly two entries, the photo and then the accepted video, so the
        // refused clip never reached it.
        assertEquals(List.of(photo, new File(preview.getStringExtra("path")).getName()), gallery);
    }

    @Test
    public void takePhotoSceneOpensItsScene() {
        // The user id is set only while launch builds its intent and is cleared before setup.
        // Reading user-7 afterwards shows that setting up TakePhotoActivity brings back what
        // launch captured.
        SxlyAR.INSTANCE.setUserId("user-7");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoActivity.Companion.launch(caller, 1);
        Intent launch = shadowOf(caller).getNextStartedActivity();
        SxlyAR.INSTANCE.setUserId("");
        Robolectric.buildActivity(TakePhotoActivity.class, launch).setup();
        assertArrayEquals(new String[] {"ARSceneManager", "OpenScene", "ARTakePhoto-Android"}, lastMessage());
        assertEquals("user-7", SxlyAR.INSTANCE.getUserId());
    }
}
