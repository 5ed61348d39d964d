/*
 * Robolectric tests of VLogDetailActivity against the server that setUp starts. A finished work is
 * opened, marked read, saved to the app's VLog folder and to MediaStore, and shared through the
 * app's FileProvider. An unfinished work is cancelled and deleted. Playing again must release the
 * first ExoPlayer. A save into a blocked folder must not report success, and polling must go on
 * after failed reads. The open helper builds each screen from the Intent that
 * VLogDetailActivity.Companion.start records, and each test's last step destroys its controller.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog;

import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.createWork;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.file;
import static testing.Waiting.waitFor;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.works;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.model.DeleteWork;
import com.alvarex.sxly.ar.sxlyar.model.Work;
import com.alvarex.sxly.ar.sxlyar.util.ArProvider;
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt;
import com.alvarex.sxly.ar.sxlyar.util.RxBus;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import server.StandInServer;
import server.VlogBackend;

@RunWith(RobolectricTestRunner.class)
public class VLogDetailTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test: starts the server, sets the shared start app and user id, and
        // calls deleteAll so works().get(0) is the work this test created.
        StandInServer.start();
        SxlyAR.INSTANCE.setStartApp("hqg");
        SxlyAR.INSTANCE.setUserId("detail-user");
        VlogServer.deleteAll();
    }

    /**
     * Starts the detail screen from a plain caller activity, passing the video URL for a finished
     * work and the thumbnail URL otherwise, with the request id, read status, 0L and job id. The
     * screen is then built from the Intent that start recorded.
     */
    private ActivityController<VLogDetailActivity> open(Work work, boolean finished) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VLogDetailActivity.Companion.start(caller, finished, work.getRequestId(),
            finished ? work.getVideoUrl() : work.getThumbUrl(), work.getReadStatus(), 0L, work.getJobId());
        return Robolectric.buildActivity(VLogDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void doneWorkIsMarkedReadDownloadedToTheAlbumAndShared() throws Exception {
        createWork(file("vlog.mp4", "the vlog"));
        // The test waits until the server reports status 200, the value these tests treat as done,
        // before opening the work as finished.
        waitFor(() -> works().get(0).getStatus() == 200);
        Work work = works().get(0);
        ActivityController<VLogDetailActivity> controller = open(work, true);
        VLogDetailActivity activity = controller.get();
        // Opening a finished work must flip its read status on the server; waitFor keeps checking
        // works() until it does.
        waitFor(() -> works().get(0).getReadStatus());

        activity.findViewById(R.id.detail_down_vlog).performClick();
        // The saved copy is named after the work's request id, with .mp4, in the app's VLog
        // folder.
        File saved = new File(ConstantsKt.getAppVlogVideoDir(), work.getRequestId() + ".mp4");
        // This is the same toast that failedSaveIsNotReportedAsSaved requires never to appear.
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the vlog", new String(Files.readAllBytes(saved.toPath())));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The MediaStore row is found by the saved file's display name, and reading it through the
        // resolver must give the same bytes, which checks the album copy apart from the file in
        // the app folder.
        try (Cursor album = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
            MediaStore.Video.Media.DISPLAY_NAME + "=?", new String[]{saved.getName()}, null)) {
            assertTrue(album.moveToFirst());
            Uri row = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, album.getLong(0));
            try (InputStream in = resolver.openInputStream(row)) {
                assertEquals("the vlog", new String(in.readAllBytes()));
            }
        }

        // The app's folders were fixed when ConstantsKt was first read, and FileProvider keeps the
        // roots it first saw, each maybe in an earlier test with other temp storage: the test's
        // storage is pointed at the one the app's folders lie in, and the provider starts anew.
        Field storage = ShadowEnvironment.class.getDeclaredField("EXTERNAL_FILES_DIR");
        storage.setAccessible(true);
        // Four getParentFile() calls climb from the app folder to the storage root, so the count
        // depends on how deep getAppDir() sits under that root.
        storage.set(null, new File(ConstantsKt.getAppDir()).getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The provider is created with the ProviderInfo the package manager resolves for the
        // fileprovider authority, with its meta-data, so it reads its path roots again against the
        // storage set above.
        Robolectric.buildContentProvider(ArProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
            .resolveContentProvider("com.alvarex.sxly.ar.sxlyar.ar.fileprovider", PackageManager.GET_META_DATA));

        activity.findViewById(R.id.detail_share_vlog).performClick();
        // Share starts a chooser that carries the send Intent in EXTRA_INTENT, and that Intent's
        // EXTRA_STREAM is the URI checked below.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alvarex.sxly.ar.sxlyar.ar.fileprovider", shared.getAuthority());
        try (InputStream in = resolver.openInputStream(shared)) {
            assertEquals("the vlog", new String(in.readAllBytes()));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void cancellingACombineDeletesTheWork() throws Exception {
        String requestId = createWork(file("vlog.mp4", "the vlog"));
        List<String> deleted = new ArrayList<>();
        // Records the request id of each DeleteWork posted on the shared RxBus; it is disposed at
        // the end so it does not collect events from later tests.
        Disposable subscription = RxBus.Companion.getINSTANCE().toObservable(DeleteWork.class)
            .subscribe(event -> deleted.add(event.getRequestId()));
        ActivityController<VLogDetailActivity> controller = open(works().get(0), false);

        controller.get().findViewById(R.id.detail_cancer_combine).performClick();
        // The cancel tap opens a dialog, and its OK view is clicked to confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.effect_dialog_ok).performClick();
        waitFor(() -> controller.get().isFinishing());
        // The deletion must show both on the server and as an RxBus event carrying the request id
        // createWork returned.
        assertTrue(works().isEmpty());
        assertEquals(requestId, deleted.get(0));
        subscription.dispose();
        controller.pause().stop().destroy();
    }

    @Test
    public void playingAgainReleasesTheOldPlayer() throws Exception {
        createWork(file("vlog.mp4", "the vlog"));
        waitFor(() -> works().get(0).getStatus() == 200);
        ActivityController<VLogDetailActivity> controller = open(works().get(0), true);
        // The first player is read from the PlayerView before the pause view is tapped, so it can
        // be checked after a new one replaces it.
        ExoPlayer first = (ExoPlayer) ((PlayerView) controller.get().findViewById(R.id.detail_video_view)).getPlayer();

        controller.get().findViewById(R.id.detail_video_pause).performClick();
        // Releasing an ExoPlayer ends its playback thread, so a dead thread shows the old player
        // was released.
        waitFor(() -> !first.getPlaybackLooper().getThread().isAlive());
        controller.pause().stop().destroy();
    }

    @Test
    public void failedSaveIsNotReportedAsSaved() throws Exception {
        createWork(file("vlog.mp4", "the vlog"));
        waitFor(() -> works().get(0).getStatus() == 200);
        ActivityController<VLogDetailActivity> controller = open(works().get(0), true);
        // A file where the VLog folder should be: nothing can be saved there.
        File folder = new File(ConstantsKt.getAppVlogVideoDir());
        FileUtils.deleteDirectory(folder);
        // deleteDirectory removes the folder and its contents, and createNewFile puts an empty
        // file at that path; the assertion checks the path is now a file.
        assertTrue(folder.createNewFile());
        try {
            controller.get().findViewById(R.id.detail_down_vlog).performClick();
            // Waiting for either toast keeps the test from hanging until timeout if the saved
            // toast shows; the assertion then rules that toast out.
            waitFor(() -> ShadowToast.showedToast("网络异常，请检查网络后重试") || ShadowToast.showedToast("已保存到相册"));
            assertFalse(ShadowToast.showedToast("已保存到相册"));
        } finally {
            // The folder is put back in finally so later tests find a directory there.
            folder.delete();
            folder.mkdirs();
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void pollingGoesOnAfterAFailedPoll() throws Exception {
        createWork(file("vlog.mp4", "the vlog"));
        Work work = works().get(0);
        // failReads(2) is called before either screen opens, and both screens must still show the
        // finished layout afterwards.
        VlogBackend.failReads(2);
        ActivityController<VLogDetailActivity> hqg = open(work, false);
        SxlyAR.INSTANCE.setStartApp("");
        // The same work is opened once with start app "hqg" and once with "", so polling is
        // checked under both values.
        ActivityController<VLogDetailActivity> other = open(work, false);

        for (ActivityController<VLogDetailActivity> controller : Arrays.asList(hqg, other)) {
            View finished = controller.get().findViewById(R.id.detail_combine_finish_bottom_layout);
            waitFor(() -> finished.getVisibility() == View.VISIBLE);
            controller.pause().stop().destroy();
        }
    }
}
