/*
 * Checks BroadcastHelper's local broadcasts. A receiver registered for one action gets the extra
 * from a matching intent, and an intent that no filter matches is reported as not sent.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastHelperTest {

    @Test
    public void localBroadcastReachesOnlyMatchingReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        BroadcastHelper.registerLocalReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getStringExtra("v"));
            }
        }, new IntentFilter("test.ACTION"));

        // The boolean is whether any registered filter matched: true for test.ACTION, false for
        // test.OTHER, which has no receiver.
        assertTrue(BroadcastHelper.sendLocalBroadcast(context, new Intent("test.ACTION").putExtra("v", "x")));
        assertFalse(BroadcastHelper.sendLocalBroadcast(context, new Intent("test.OTHER")));
        // The main looper is idled before checking, so receivers run even if delivery is queued
        // there. After that only the single x from the matching intent is present.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("x"), got);
    }
}
