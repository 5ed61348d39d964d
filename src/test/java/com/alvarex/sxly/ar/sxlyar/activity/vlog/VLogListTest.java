/*
 * Robolectric tests of VLogListActivity against the server that setUp starts: rows for done and
 * combining works and deleting one, a WorkState event for a read work, two works finishing
 * together, the retry view keeping combining rows, and no loading after the list stops. Works are
 * created through VlogServer and read back through the list's adapter. The row helper forces a
 * layout before each row lookup, asynchronous results are awaited with waitFor, and each test ends
 * by destroying its controller.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog;

import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.createWork;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.file;
import static testing.Waiting.waitFor;
import static com.alvarex.sxly.ar.sxlyar.activity.vlog.VlogServer.works;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.model.WorkState;
import com.alvarex.sxly.ar.sxlyar.util.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VLogListTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test: starts the server, sets the shared start app and user id, and
        // calls deleteAll so only this test's works are listed.
        StandInServer.start();
        SxlyAR.INSTANCE.setStartApp("hqg");
        SxlyAR.INSTANCE.setUserId("list-user");
        VlogServer.deleteAll();
    }

    /**
     * Measures and lays out the list in a tall 1080x4000 box so the rows these tests read are
     * bound. findViewHolderForAdapterPosition returns null for a row that is not laid out, so
     * reading itemView without this layout step would throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsDoneAndInProgressWorksAndDeletesOne() throws Exception {
        createWork(file("done.mp4", "done"));
        waitFor(() -> works().get(0).getStatus() == 200);
        // The second work is created only after the first reaches status 200, so it is still
        // combining when the list loads, as the row checks below expect.
        String combining = createWork(file("combining.mp4", "combining"));

        ActivityController<VLogListActivity> controller = Robolectric.buildActivity(VLogListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The assertions fix the order: the combining work, created last, is row 0, and the done
        // work is row 1.
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.list_item_combine_group).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.list_item_play).getVisibility());
        View second = row(list, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.list_item_play).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.list_item_new).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.list_item_combine_group).getVisibility());

        second.findViewById(R.id.ar_delete_vlog).performClick();
        // The count is checked with no wait, so the row must leave the adapter at once; the toast
        // wait then covers the server's answer.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> "删除VLog成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, works().size());
        assertEquals(combining, works().get(0).getRequestId());
        controller.pause().stop().destroy();
    }

    @Test
    public void aWorkReadElsewhereLeavesTheListWorking() throws Exception {
        String done = createWork(file("done.mp4", "done"));
        waitFor(() -> works().get(0).getStatus() == 200);
        ActivityController<VLogListActivity> controller = Robolectric.buildActivity(VLogListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // A WorkState for an id that is not in the list is posted first; the list must skip it and
        // still handle the next event, which must hide the done work's new mark.
        RxBus.Companion.getINSTANCE().post(new WorkState("not-in-this-list"));
        RxBus.Companion.getINSTANCE().post(new WorkState(done));
        // idle() runs pending main-looper tasks so the events' effects are applied before the row
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.list_item_new).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void worksFinishingTogetherAllShowDone() throws Exception {
        ActivityController<VLogListActivity> controller = Robolectric.buildActivity(VLogListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_rv);
        // The list opens empty, the works are created after, and the retry view loads them, so
        // both rows start out combining.
        createWork(file("first.mp4", "first"));
        createWork(file("second.mp4", "second"));
        controller.get().findViewById(R.id.list_network_retry).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // waitFor is given Duration.ofMillis(100) along with the check; once row 0 shows play, row
        // 1 must already show it too.
        waitFor(Duration.ofMillis(100), () -> row(list, 0).findViewById(R.id.list_item_play).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.list_item_play).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void retryKeepsTheWorksInProgress() throws Exception {
        createWork(file("done.mp4", "done"));
        waitFor(() -> works().get(0).getStatus() == 200);
        createWork(file("combining.mp4", "combining"));
        ActivityController<VLogListActivity> controller = Robolectric.buildActivity(VLogListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        controller.get().findViewById(R.id.list_network_retry).performClick();
        // The one-second sleep gives the retry's reload time to finish, and idle() applies its
        // main-looper results before the count is checked; the combining row must still show its
        // combine group.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.list_item_combine_group).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void noPollRunsOnceTheListStops() throws Exception {
        createWork(file("combining.mp4", "combining"));
        ActivityController<VLogListActivity> controller = Robolectric.buildActivity(VLogListActivity.class).setup();
        // Right after setup the list is paused, resumed, paused again and stopped, and gets no
        // further lifecycle calls until destroy.
        controller.pause().resume().pause().stop();

        // waitFor serves as a two-second wait here: the check turns true only when the clock
        // passes end.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        // An empty adapter after two seconds shows no load reached the list after it stopped.
        assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.list_rv)).getAdapter().getItemCount());
        controller.destroy();
    }
}
