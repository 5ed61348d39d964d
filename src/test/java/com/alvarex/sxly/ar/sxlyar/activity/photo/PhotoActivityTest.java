/*
 * Robolectric tests of PhotoActivity. The first empties the app's photo and video folders and
 * checks the empty view, then writes a photo, refreshes, taps the first list row and checks the
 * Intent that opens VLogPreviewBLYActivity. The second registers a video's duration with
 * ShadowMediaPlayer under another default time zone and checks the row's time label. Both tests
 * write into the app's real folders and delete what they wrote, and the second restores the
 * default zone in a finally block.
 */
package com.alvarex.sxly.ar.sxlyar.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewBLYActivity;
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void showsTheEmptyViewThenPicksACaptureIntoThePreview() throws Exception {
        // SxlyAR.INSTANCE is a shared singleton that the vlog tests set to "hqg"; setting it to ""
        // keeps this test from depending on which test ran before.
        SxlyAR.INSTANCE.setStartApp("");
        // Both folders are emptied so the list starts with no items; listFiles() returns null for
        // a folder that does not exist, so both must already exist.
        for (String dir : new String[]{ConstantsKt.getAppPhotoDir(), ConstantsKt.getAppVideoDir()}) {
            for (File file : new File(dir).listFiles()) file.delete();
        }
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class,
            new Intent().putExtra("from", "tripVLog")).setup().get();
        View empty = activity.findViewById(R.id.effect_no_photo_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The bytes are not a real JPEG; the test only needs a file named 1.jpg in the photo
        // folder.
        File photo = new File(ConstantsKt.getAppPhotoDir(), "1.jpg");
        Files.write(photo.toPath(), "jpeg".getBytes());
        activity.findViewById(R.id.effect_photo_refresh).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = activity.findViewById(R.id.photoListView);
        // Measuring and laying out the list makes it bind rows, so the holder for position 0
        // exists; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity returns the latest Intent the shadow recorded, here the one
        // started by the row tap.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VLogPreviewBLYActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), preview.getStringExtra("path"));
        assertFalse(preview.getBooleanExtra("isVideo", true));
        assertEquals(4, preview.getIntExtra("materialType", 0));
        photo.delete();
    }

    @Test
    public void aVideoShowsItsWholeDurationInAnyTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            File video = new File(ConstantsKt.getAppVideoDir(), "long.mp4");
            Files.write(video.toPath(), "mp4".getBytes());
            // MediaInfo(3_607_000, 0) gives a duration of 3,607,000 ms and no preparation delay;
            // 3,607 s is 1 h, 0 min and 7 s, hence "1:00:07" below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3_607_000, 0));
            PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.photoListView);
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_item_time_view);
            assertEquals("1:00:07", time.getText().toString());
            video.delete();
        } finally {
            // Restored in finally so a failed assertion does not leave Asia/Kolkata as the default
            // for later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }
}
