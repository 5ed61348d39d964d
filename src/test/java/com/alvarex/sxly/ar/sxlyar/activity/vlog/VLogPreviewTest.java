/*
 * Robolectric tests that drive the VLog preview screen from its start call to a click on its
 * create button, then check through VlogServer whether the server started by StandInServer ended
 * up holding a work. Each test starts with an empty work list for a fixed user. A successful
 * create must finish the screen, open VLogListActivity and leave one work whose thumbnail serves
 * the uploaded bytes. A create cancelled from its dialog, before or during the upload, must leave
 * the screen open and no work behind.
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
import android.os.Looper;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.model.Work;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StandInServer;
import server.VlogBackend;

@RunWith(RobolectricTestRunner.class)
public class VLogPreviewTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The user id must be set before deleteAll, because works() lists only this user's works;
        // clearing them lets each test expect exactly one work or none.
        SxlyAR.INSTANCE.setUserId("preview-user");
        VlogServer.deleteAll();
    }

    private Activity create(Class<? extends Activity> screen, File material, boolean isVideo) throws Exception {
        // Only the "hqg" start app is expected to route start to VLogPreviewActivity; any other
        // value is expected to route it to VLogPreviewBLYActivity, which the assertion below
        // checks.
        SxlyAR.INSTANCE.setStartApp(screen == VLogPreviewActivity.class ? "hqg" : "");
        // A plain Activity acts as the caller so that its shadow records the intent that start
        // launches, without any screen of the app running first.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VLogPreviewActivity.Companion.start(caller, material.getPath(), isVideo, 0L, 1, "scene-1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, so its views exist before the
        // click below starts the create.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.preview_tv_create).performClick();
        return activity;
    }

    private void assertCreated(Activity activity) throws Exception {
        // waitFor runs due main-looper tasks between its 20 ms checks, so a result posted back
        // from the upload can finish the screen; it fails after 20 s.
        waitFor(activity::isFinishing);
        assertEquals(VLogListActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<Work> works = works();
        assertEquals(1, works.size());
        // 1000 is one of the three statuses that works() asks for.
        assertEquals(1000, works.get(0).getStatus());
        // The thumbnail URL serves back the bytes written by file(), which shows the material
        // itself was uploaded and its URL stored on the work.
        assertEquals("material", fetch(works.get(0).getThumbUrl()));
    }

    @Test
    public void hqgVideoIsUploadedAndMadeAWork() throws Exception {
        File clip = file("clip.mp4", "material");
        assertCreated(create(VLogPreviewActivity.class, clip, true));
    }

    @Test
    public void defaultBackendPhotoIsUploadedAndMadeAWork() throws Exception {
        File photo = file("photo.jpg", "material");
        assertCreated(create(VLogPreviewBLYActivity.class, photo, false));
    }

    @Test
    public void cancelledCreateMakesNoWork() throws Exception {
        Activity activity = create(VLogPreviewBLYActivity.class, file("photo.jpg", "material"), false);
        // The latest dialog is the one opened by the create click in create().
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.effect_dialog_cancer).performClick();
        assertFalse(dialog.isShowing());
        // The pause gives any background work started before the cancel time to post back; idling
        // the main looper then runs whatever it posted, so a late finish or a late work would fail
        // the checks below.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(works().isEmpty());
    }

    @Test
    public void hqgCreateCancelledDuringTheUploadMakesNoWork() throws Exception {
        CountDownLatch arrived = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        // The test waits on arrived before it cancels and counts down go only afterwards, so the
        // cancel click lands while the upload is held.
        VlogBackend.holdUploads(arrived, go);
        Activity activity;
        try {
            activity = create(VLogPreviewActivity.class, file("clip.mp4", "material"), true);
            assertTrue(arrived.await(20, TimeUnit.SECONDS));
            ShadowDialog.getLatestDialog().findViewById(R.id.effect_dialog_cancer).performClick();
        } finally {
            // The finally block clears the hold and releases go even if an assertion above fails,
            // so a held upload cannot block later tests.
            VlogBackend.holdUploads(null, null);
            go.countDown();
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(works().isEmpty());
    }
}
