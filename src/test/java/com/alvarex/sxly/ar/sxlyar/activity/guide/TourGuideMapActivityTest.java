/*
 * Drives TourGuideMapActivity against the server that openLoadedMap starts. A connectivity
 * broadcast makes the map fetch scene settings into SxlyAR's shared scene list and download target
 * images. Tapping a scene card downloads and unzips that scene's asset bundle, then starts
 * TourGuideActivity for a result. openLoadedMap clears the shared scene state before each load and
 * is reused by TourGuideActivityTest. The remaining tests cover a map with no network, reuse of an
 * unzipped folder, a missing target image, a failed download and FileUtil.unZip on its own.
 */
package com.alvarex.sxly.ar.sxlyar.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waiting.waitFor;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.model.SceneMapInfo;
import com.alvarex.sxly.ar.sxlyar.model.TargetImageConfig;
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt;
import com.alvarex.sxly.ar.sxlyar.util.FileUtil;
import com.alvarex.sxly.ar.sxlyar.util.GuideResourceDownManager;
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TourGuideMapActivityTest {

    /**
     * Reads SxlyAR's app-wide scene list, so list order decides which scene an index means. Going
     * by the ids and URLs used below, 0 is the stage, 2 the roof and 3 the tower.
     */
    static SceneMapInfo scene(int index) {
        return SxlyAR.INSTANCE.getScenesConfig().get(index);
    }

    /** Opens the map and has the phone report its network, which loads the server's scenes. */
    static TourGuideMapActivity openLoadedMap() throws Exception {
        // The server info, update listeners and download flag are cleared first. Otherwise a map
        // loaded by an earlier test would satisfy the wait at once.
        StandInServer.start();
        for (SceneMapInfo info : SxlyAR.INSTANCE.getScenesConfig()) {
            info.setSceneServerConfigInfo(null);
        }
        SxlyAR.INSTANCE.getScenesConfigUpdateListeners().clear();
        GuideResourceDownManager.INSTANCE.setDownFinished(false);
        TourGuideMapActivity map = Robolectric.buildActivity(TourGuideMapActivity.class).setup().get();
        // The map loads when connectivity changes, not when it is created, so the test sends that
        // broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The load finishes asynchronously, so the test polls until scene 0 has server info and
        // the image download is marked finished.
        waitFor(() -> scene(0).getSceneServerConfigInfo() != null && GuideResourceDownManager.INSTANCE.getDownFinished());
        return map;
    }

    @Before
    public void firstEntry() {
        // Every test starts as a first entry, so the tip is due once the map has loaded.
        SharedPreferencesUtil.Companion.putData("is_first_enter_ar_guide", true);
    }

    @Test
    public void mapFillsFromTheServerAndAFirstEntryShowsTheTip() throws Exception {
        TourGuideMapActivity map = openLoadedMap();
        assertEquals(View.GONE, map.findViewById(R.id.ar_load_resource_layout).getVisibility());
        assertEquals("scene-roof", scene(2).getSceneServerConfigInfo().getSceneId());
        // Target images are saved in the download image folder under their file names from the
        // server.
        assertTrue(new File(ConstantsKt.getARDownImageDir(map), "soilpit_2.png").length() > 0);

        // The first-entry tip is not shown at once; four seconds of main-looper time are enough
        // for it to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View confirm = map.findViewById(R.id.ar_guide_tip_confirm);
        assertNotNull(confirm);
        confirm.performClick();
        // Confirming the tip stores false under the first-entry key.
        assertFalse((Boolean) SharedPreferencesUtil.Companion.getData("is_first_enter_ar_guide", true));
    }

    @Test
    public void withoutNetworkTheMapStaysUnloaded() {
        // The scene list is static, so scene 0's server info is cleared in case an earlier test
        // loaded it.
        SxlyAR.INSTANCE.getScenesConfig().get(0).setSceneServerConfigInfo(null);
        TourGuideMapActivity map = Robolectric.buildActivity(TourGuideMapActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) map.getSystemService(ConnectivityManager.class);
        // With no active network, the broadcast finds no connection, so nothing is fetched and the
        // loading layout stays hidden.
        shadowOf(manager).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, map.findViewById(R.id.ar_load_resource_layout).getVisibility());

        map.findViewById(R.id.ar_scene_stage_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a scene that has no server info shows the load-fail toast and starts nothing.
        assertEquals(map.getString(R.string.ar_resource_load_fail_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void sceneClickDownloadsAndUnzipsItsBundleThenOpensTheScene() throws Exception {
        TourGuideMapActivity map = openLoadedMap();
        map.findViewById(R.id.ar_scene_soil_pit_card).performClick();
        // The loading layout shows while the bundle downloads and unzips, and it is hidden again
        // once the guide has been started.
        assertEquals(View.VISIBLE, map.findViewById(R.id.ar_load_resource_layout).getVisibility());
        waitFor(() -> shadowOf(map).peekNextStartedActivityForResult() != null);

        Intent intent = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(TourGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("scene-soil-pit", intent.getStringExtra("sceneId"));
        assertEquals("土坑", intent.getStringExtra("sceneName"));
        assertEquals("ARTourGuideScene", intent.getStringExtra("sceneType"));
        // The zip is unpacked into a folder named after the file minus its extension, and the zip
        // itself is deleted afterwards.
        File bundleDir = new File(ConstantsKt.getARAssetBundleDir(map), "soilpit_v1");
        assertTrue(new File(bundleDir, "soilpit_v1.bundle").isFile());
        assertFalse(new File(ConstantsKt.getARAssetBundleDir(map), "soilpit_v1.zip").exists());
        // On the first open the path is what unzipping returned: the bundle file inside the
        // folder, as the unZip test below shows. On the second open it is the folder itself.
        assertTrue(intent.getStringExtra("assetBundlePath").startsWith(bundleDir.getPath()));
        TargetImageConfig config = new Gson().fromJson(intent.getStringExtra("target_image_config"), TargetImageConfig.class);
        // Each of the two target images in the configuration points at a file that is already
        // downloaded.
        assertEquals(2, config.getImages().size());
        assertTrue(new File(config.getImages().get(0).getPath()).isFile());
        assertEquals(View.GONE, map.findViewById(R.id.ar_load_resource_layout).getVisibility());

        // Once unzipped, the bundle folder is used as it is; a missing target image keeps the
        // scene closed.
        map.findViewById(R.id.ar_scene_soil_pit_card).performClick();
        assertEquals(bundleDir.getPath(), shadowOf(map).getNextStartedActivityForResult().intent.getStringExtra("assetBundlePath"));
        // The roof scene loses one of its target images. Its bundle still downloads, but the scene
        // then shows the loading toast instead of opening.
        assertTrue(new File(ConstantsKt.getARDownImageDir(map), "roof_1.png").delete());
        map.findViewById(R.id.ar_scene_roof_card).performClick();
        waitFor(() -> new File(ConstantsKt.getARAssetBundleDir(map), "roof_v1").exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(map.getString(R.string.ar_resource_loading_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivityForResult());

        // A bundle URL without an extension names its folder by its whole last segment.
        String url = scene(0).getSceneServerConfigInfo().getAndroidAssetBundle();
        // The folder named by the new last segment is created before the tap, so the map opens it
        // without downloading anything.
        scene(0).getSceneServerConfigInfo().setAndroidAssetBundle(url.replace("stage_v1.zip", "stage_v2"));
        File stage = new File(ConstantsKt.getARAssetBundleDir(map), "stage_v2");
        assertTrue(stage.mkdirs());
        map.findViewById(R.id.ar_scene_stage_card).performClick();
        assertEquals(stage.getPath(), shadowOf(map).getNextStartedActivityForResult().intent.getStringExtra("assetBundlePath"));
    }

    @Test
    public void aBundleTheServerLacksFailsItsDownloadAndSavesNothing() throws Exception {
        TourGuideMapActivity map = openLoadedMap();
        String url = scene(3).getSceneServerConfigInfo().getAndroidAssetBundle();
        // The server has no tower_v2.bin, so the download of this bundle fails.
        scene(3).getSceneServerConfigInfo().setAndroidAssetBundle(url.replace("tower_v1.zip", "tower_v2.bin"));
        map.findViewById(R.id.ar_scene_tower_card).performClick();
        // The loading layout being hidden marks the end of the failed attempt.
        waitFor(() -> map.findViewById(R.id.ar_load_resource_layout).getVisibility() == View.GONE);
        assertEquals("资源下载失败", ShadowToast.getTextOfLatestToast());
        // No tower_v2.zip is left in the bundle folder after the failure.
        assertFalse(new File(ConstantsKt.getARAssetBundleDir(map), "tower_v2.zip").exists());
    }

    @Test
    public void aBundleZipWithoutFolderEntriesUnzipsIntoItsFolder() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "plain_v1.zip");
        // The archive holds only a file entry under plain_v1/ and no directory entry, so unZip has
        // to create the folder itself.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("plain_v1/plain_v1.bundle"));
            out.write("placeholder".getBytes());
        }
        File bundle = new File(dir, "bundles/plain_v1/plain_v1.bundle");
        // unZip returns the path of the extracted bundle file, not the folder.
        assertEquals(bundle.getPath(), FileUtil.unZip(zip.getPath(), new File(dir, "bundles").getPath()));
        assertTrue(bundle.isFile());
    }
}
