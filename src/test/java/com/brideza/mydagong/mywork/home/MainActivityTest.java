/*
 * Checks the home screen against the test server that ZpTestSupport provides, with a handshake
 * before each test. Four flows are each followed from a user action to what the server stored or
 * which activity was started: the work tab's job list, calling a job, opening a course from the
 * upgrade tab, and refreshing a token about to expire. jobs waits until the list has at least one
 * item before handing it on.
 */
package com.brideza.mydagong.mywork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Store;
import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    private RecyclerView jobs(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.contentRecycleView);
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The work tab lists the server's jobs, a page of ten. */
    @Test
    public void workTabListsJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = jobs(main);

        assertEquals(10, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 1080 by 10000 makes it bind view holders, so
        // position 0 has a view to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zw1);
        // Only the end of the first job's title is fixed, and the rest comes from the server's
        // data.
        assertTrue(name.getText().toString().endsWith("招聘"));
    }

    /** Calling a job's contact records the application on the server and opens the dialer. */
    @Test
    public void callingAJobAppliesForIt() {
        UserRes user = support.login("13812345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = jobs(main);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        // Tapping the first job's call area both records the application and starts a dial intent.
        // The application is read back from the user's zp.applied list in the server store.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_callphone).performClick();

        Store.User u = support.store().user(user.getId());
        ZpTestSupport.waitUntil(() -> !u.<List<Integer>>state("zp.applied", java.util.ArrayList::new).isEmpty());
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    /** The upgrade tab lists its three courses; one opens its page in the web view. */
    @Test
    public void upgradeTabOpensCoursePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_sxl).performClick();
        // The fragment's view only exists once the tab has been shown, so the test waits for it
        // before looking up the list.
        ZpTestSupport.waitUntil(() -> main.upgradeFragment.getView() != null);
        RecyclerView list = main.upgradeFragment.getView().findViewById(R.id.contentRecycleView);
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Position 1 is the second of the three courses, and its click opens the web page titled
        // 学技能 with page_id=3 in its path.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);

        ZpTestSupport.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("学技能", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("path").contains("page_id=3"));
    }

    /** A token close to running out is swapped for a fresh one when the home screen comes up. */
    @Test
    public void tokenNearExpiryIsRefreshed() {
        UserRes user = support.login("13812345678");
        // The server's token record and the saved user are both set to expire 60 seconds from now,
        // in epoch seconds. Bringing up the home screen must then trade the token for a new one.
        ZpEndpoints.tokens(support.store()).get(user.getToken()).expire = System.currentTimeMillis() / 1000 + 60;
        user.setExpire(System.currentTimeMillis() / 1000 + 60);
        UserSpUtils.setUserInfoBean(com.brideza.networklib.NetLibUtils.getContext(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ZpTestSupport.waitUntil(() -> !user.getToken().equals(UserSpUtils.getUserToken(main)));
        String fresh = UserSpUtils.getUserToken(main);
        // After the swap the old token is gone from the server, the new one belongs to the same
        // user, and the saved expiry has moved.
        assertNull(ZpEndpoints.tokens(support.store()).get(user.getToken()));
        assertEquals(user.getId(), ZpEndpoints.tokens(support.store()).get(fresh).userId);
        assertNotEquals(user.getExpire(), UserSpUtils.getUserBean(main).getExpire());
    }
}
