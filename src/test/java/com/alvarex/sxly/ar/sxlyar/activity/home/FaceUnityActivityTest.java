/*
 * Drives FaceUnityActivity, the app's launch screen. Its FaceUnityView panel has four tabs whose
 * items set an FURenderer's effect, filter, atmosphere and beauty levels, and its start button
 * takes a photo or records a video that then opens VLogPreviewBLYActivity. Resources arrive only
 * after connect() sets up a network and broadcasts it. The activity then downloads bundles into
 * AddressResourceRepository's folders and fills the lists while its loading layout is shown.
 * launch() builds a fresh activity before each test and close() tears it down. Time passes only
 * when the main looper is idled, and waits step its clock by STEP.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waiting.await;
import static testing.Waiting.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewBLYActivity;
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt;
import com.faceunity.FURenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import makeup.MakeupItem;
import server.ResourceServer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FaceUnityActivityTest {

    /** How far the main looper's clock moves on while a test waits. */
    private static final Duration STEP = Duration.ofMillis(50);

    private Application app;
    private ActivityController<FaceUnityActivity> controller;
    private FaceUnityActivity activity;

    @Before
    public void launch() throws Exception {
        // The panel's tab is static, so a fresh process's first tab is set again for each test.
        FaceUnityView.mCurrentStyle = 1;
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // The activity is built from the package's launch intent, so this also checks that
        // FaceUnityActivity is the launcher entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FaceUnityActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(FaceUnityActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Each activity is destroyed and then idled, so cleanup queued on the main looper runs
        // before the next test's activity appears.
        controller.pause().stop().destroy();
        idleFor(100);
    }

    @Test
    public void opensOnThePanelWithItsFourTabsBeforeAnyResource() {
        // A second covers the panel's delayed setup. With no network connected, the clothing list
        // is still empty afterwards.
        idleFor(1000);
        assertEquals("服饰", ((RadioButton) activity.findViewById(R.id.face_unity_rb1)).getText().toString());
        assertEquals("美颜", ((RadioButton) activity.findViewById(R.id.face_unity_rb4)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_holder_frame).getVisibility());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void resourcesFromTheServerFillClothingAndAtmosphere() throws Exception {
        // The first request for snow fails, yet its atmosphere bundle is present at the end, so a
        // failed download is retried.
        ResourceServer.failOnce("snow");
        connect();
        shadowOf(Looper.getMainLooper()).idle();
        View loading = activity.findViewById(R.id.ar_load_resource_layout);
        // The loading layout is shown as soon as the broadcast is handled and is hidden once the
        // downloads are done.
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(STEP, () -> loading.getVisibility() == View.GONE);

        assertTrue(new File(AddressResourceRepository.INSTANCE.getFILE_ADDRESS(), "汉服.bundle").isFile());
        assertTrue(new File(AddressResourceRepository.INSTANCE.getFILE_ATMOSPHERE(), "雪花.bundle").isFile());
        // After loading, the first tab lists three items and the atmosphere tab lists two.
        assertEquals(3, list().getAdapter().getItemCount());
        tab(R.id.face_unity_rb3);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void resourcesArrivingOnTheStyleTabLeaveItsList() throws Exception {
        idleFor(1000);
        tab(R.id.face_unity_rb2);
        // The item count and the renderer's filter are recorded before connecting. Resources
        // arriving while this tab is shown must change neither.
        int styles = list().getAdapter().getItemCount();
        String filter = activity.getMFURenderer().getFilterName();
        connect();
        shadowOf(Looper.getMainLooper()).idle();
        View loading = activity.findViewById(R.id.ar_load_resource_layout);
        waitFor(STEP, () -> loading.getVisibility() == View.GONE);
        assertEquals(styles, list().getAdapter().getItemCount());
        assertEquals(filter, activity.getMFURenderer().getFilterName());
    }

    @Test
    public void aClosedPanelNoLongerFollowsTheBus() throws Exception {
        // A panel closed before any resource arrived keeps its screen's renderer as it was.
        idleFor(1000);
        FURenderer first = activity.getMFURenderer();
        // The first screen is destroyed before any resource arrives. A new one is launched and
        // connected, and the first renderer must end up with no effect.
        controller.pause().stop().destroy();
        // launch() is called directly to build the next screen; this also resets the static tab to
        // the first.
        launch();
        connect();
        View loading = activity.findViewById(R.id.ar_load_resource_layout);
        waitFor(STEP, () -> loading.getVisibility() == View.GONE && list().getAdapter().getItemCount() == 3);
        assertNull(first.getEffect());

        // Nor does a closed panel's list re-send its item when the next screen resumes.
        pick(1);
        FURenderer second = activity.getMFURenderer();
        controller.pause().stop().destroy();
        launch();
        // Setting up the third screen leaves the second renderer holding the item picked at
        // position 1.
        assertEquals("唐装", second.getEffect().getLabel());
    }

    @Test
    public void anItemOnEachTabReachesTheRenderer() throws Exception {
        // The panel fills the clothing list 800 ms after it is built.
        idleFor(1000);
        connect();
        View loading = activity.findViewById(R.id.ar_load_resource_layout);
        waitFor(STEP, () -> loading.getVisibility() == View.GONE && list().getAdapter().getItemCount() == 3);
        // The renderer is captured after loading, and each pick below is read from it directly.
        FURenderer renderer = activity.getMFURenderer();

        pick(1);
        assertEquals("唐装", renderer.getEffect().getLabel());
        tab(R.id.face_unity_rb2);
        pick(2);
        // Position 2 on the second tab sets the filter named warm.
        assertEquals("warm", renderer.getFilterName());
        tab(R.id.face_unity_rb3);
        pick(1);
        assertEquals("雪花", renderer.getAtmosphere().getLabel());
        tab(R.id.face_unity_rb4);
        pick(3);
        // After picking position 3 on the beauty tab, that index of the level array holds 0.5
        // while index 2 stays 0.
        assertEquals(0.5f, renderer.getBeauty()[3], 0f);
        assertEquals(0f, renderer.getBeauty()[2], 0f);
    }

    @Test
    public void sliderSwitchAndResetSetTheBeautyLevels() {
        idleFor(1000);
        FURenderer renderer = activity.getMFURenderer();
        tab(R.id.face_unity_rb4);
        SeekBar seekBar = activity.findViewById(R.id.face_unity_sb);
        // The panel's listener is called directly with progress 80, which becomes level 80 / 100 =
        // 0.8 for the first beauty item and the label 80%.
        panel().onProgressChanged(seekBar, 80, true);
        assertEquals(0.8f, renderer.getBeauty()[0], 1e-6f);
        assertEquals("80%", ((TextView) activity.findViewById(R.id.face_unity_percent)).getText().toString());

        // Each click of the slide button flips beauty between off and on.
        activity.findViewById(R.id.face_unity_slide_button).performClick();
        assertFalse(renderer.isBeautyOn());
        activity.findViewById(R.id.face_unity_slide_button).performClick();
        assertTrue(renderer.isBeautyOn());

        activity.findViewById(R.id.face_unity_slide_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset dialog is added under the tag FaceUnityView. It is looked up only after
        // idling, so the fragment transaction has run.
        BeautyResetDialog dialog = (BeautyResetDialog) activity.getSupportFragmentManager().findFragmentByTag("FaceUnityView");
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A reset sets every level to 0.5, which on the bar's 0 to 100 scale is 50. The dialog is
        // gone once confirmed.
        for (float level : renderer.getBeauty()) {
            assertEquals(0.5f, level, 0f);
        }
        assertEquals(50, seekBar.getProgress());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FaceUnityView"));
    }

    @Test
    public void thePhotoButtonWritesAPhotoAndOpensItsPreview() {
        File dir = new File(ConstantsKt.getAppPhotoDir());
        File[] before = dir.listFiles();
        activity.findViewById(R.id.face_unity_start).performClick();
        File[] after = dir.listFiles();
        // A folder that cannot be listed yet counts as zero files, so the click must add exactly
        // one.
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        Bitmap photo = BitmapFactory.decodeFile(after[after.length - 1].getPath());
        assertNotNull(photo);
        assertEquals(ConstantsKt.RECORD_VIDEO_WIDTH, photo.getWidth());

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VLogPreviewBLYActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(after[after.length - 1].getPath(), preview.getStringExtra("path"));
        assertFalse(preview.getBooleanExtra("isVideo", true));
        // Photos from this screen carry materialType 1, while photos from the guide carry 3.
        assertEquals(1, preview.getIntExtra("materialType", 0));
    }

    /** The network comes up, as on a phone. */
    private void connect() {
        // NetworkInfo.newInstance takes no type name, so WIFI is written into the object by
        // reflection before it is made the active network.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void aVideoEndsOnTheSeventhSecondsTickAsAnMp4OfItsFrames() throws Exception {
        // The device's H.264 encoder takes a whole NV12 frame in each buffer.
        int frame = ConstantsKt.RECORD_VIDEO_WIDTH * ConstantsKt.RECORD_VIDEO_HEIGHT * 3 / 2;
        // The encoder accepts buffers of one whole frame and copies each input unchanged to its
        // output, so the file grows by about one frame's bytes per encoded frame.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(frame, frame, (in, out) -> out.put(in)));
        File dir = new File(ConstantsKt.getAppVideoDir());
        int before = dir.list().length;
        // Switching to video mode first makes the start button begin a recording instead of taking
        // a photo.
        activity.findViewById(R.id.video).performClick();
        activity.findViewById(R.id.face_unity_start).performClick();
        // The recording thread writes frames while the main looper's clock stands at the shutter.
        await("two frames in the file", () -> dir.list().length > before && new File(dir, dir.list()[before]).length() >= 2L * frame);
        // At 6999 ms after the shutter the recording is still running, and one more millisecond
        // stops it, so the stop is timed at exactly 7000 ms of looper time.
        idleFor(6999);
        assertFalse(activity.getMIsRecordStopped());
        idleFor(1);
        assertTrue(activity.getMIsRecordStopped());
        // The preview is started after the recording stops, so the test polls for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertTrue(preview.getBooleanExtra("isVideo", false));
        assertEquals(new File(dir, dir.list()[before]).getPath(), preview.getStringExtra("path"));
    }

    /**
     * Searches the holder frame depth first for the FaceUnityView and returns null if there is
     * none, which would fail the calls made on the result.
     */
    private FaceUnityView panel() {
        ViewGroupFinder finder = new ViewGroupFinder();
        return finder.find(activity.findViewById(R.id.cl_holder_frame));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.face_unity_rv);
    }

    private void tab(int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
        // 50 ms lets the tab change's queued work run before the list is read.
        idleFor(50);
    }

    private void pick(int position) {
        RecyclerView list = list();
        // Measuring and laying out the list at 2000 by 200 px creates the view holders that
        // findViewHolderForAdapterPosition returns. The position asked for must be among the items
        // that fit in that size.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click's queued work gets 50 ms to reach the renderer before the test checks it.
        idleFor(50);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search that returns the first FaceUnityView it meets, checking the given view
     * before its children.
     */
    private static final class ViewGroupFinder {
        FaceUnityView find(View view) {
            if (view instanceof FaceUnityView) {
                return (FaceUnityView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    FaceUnityView found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
