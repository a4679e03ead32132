/*
 * Tests the work tab. WorkFragment is added to a bare activity as a signed-in user, and the test
 * waits until the factory list and the user's broker have both arrived from the server. The
 * expected row count is computed from the server's own factory list, so the test does not rest on
 * a fixed number of seeded factories. WorkFragment.servicePeople is static, so the test clears it
 * first and later reads the broker from it.
 */
package com.brideza.mydagong.mywork.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WorkFragmentTest {

    @Test
    public void listsTheFactoriesAndFetchesTheUsersBroker() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000011");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        new UserCache(activity).seveSessionKey(server.store().signIn(user).token);
        // servicePeople is static and outlives earlier tests in the same process; it is cleared so
        // that a non-null value can only come from this fragment's fetch.
        WorkFragment.servicePeople = null;
        WorkFragment fragment = new WorkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.fragment_work_list);
        // Up to 300 rounds of 10 ms, idling the main looper; the loop ends only when both the list
        // has rows and the broker is set.
        for (int i = 0; i < 300 && (list.getAdapter().getItemCount() == 0 || WorkFragment.servicePeople == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // enterprise_type 0: the factories without a return fee
        assertEquals(server.store().list("factories").stream().filter(f -> f.get("returnFee").getAsInt() == 0).count(),
                list.getAdapter().getItemCount());
        // The broker name must match the one the server holds for this user.
        assertEquals("张经理", WorkFragment.servicePeople.getServicePeopleName());
    }
}
