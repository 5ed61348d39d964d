package com.alvarex.sxly.ar.sxlyar.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.alvarex.sxly.ar.sxlyar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityVLogBindingTest {

    @Test
    public void inflatesItsLayoutWithEveryView() {
        ActivityVLogBinding binding =
            ActivityVLogBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.listEmpty);
        assertNotNull(binding.listIvClose);
        assertNotNull(binding.listNetworkRetry);
        assertNotNull(binding.listRv);
        assertNotNull(binding.listTvNew);
        assertNotNull(binding.listTvTitle);
        assertNotNull(binding.llNetwork);
        assertSame(binding.listRv, binding.getRoot().findViewById(R.id.list_rv));
    }
}
