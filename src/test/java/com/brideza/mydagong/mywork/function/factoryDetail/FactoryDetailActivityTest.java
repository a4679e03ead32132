/*
 * Tests the factory detail screen against an in-process job server in Robolectric: it checks the
 * address, follow, today's recruits and enrolling, video playback and refreshing stores. Each test
 * signs a user in, opens factory 1001, and uses waitFor to pump the main looper until the screen
 * reflects a server answer. Assertions read the app's views and the user's server-side state, such
 * as followed factories and enrolls. The @After hook unregisters the opened screen from EventBus
 * and clears the shared flag sets, so a later test starts from empty singletons.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import com.google.gson.JsonObject;
import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The factory detail shows the server's factory and follows it from the top bar. */
@RunWith(RobolectricTestRunner.class)
public class FactoryDetailActivityTest {
    /**
     * Each test stores the activity it opened here so release can undo its subscriptions; if a
     * test fails before opening one, this stays null, and DetailTestSupport.release skips null
     * entries.
     */
    private Object screen;

    @After
    public void release() {
        DetailTestSupport.release(screen);
    }

    /**
     * Started on port 0, so any free port is used. Only the first test points jobhub.server at
     * this server; the others go through DetailTestSupport.signIn, which points the property at
     * the shared server instead.
     */
    private static final JobServer SERVER = JobServer.start(0);

    /**
     * Differs from DetailTestSupport.waitFor in two ways: it idles the looper before each check,
     * so even an already true condition costs one 20 ms slice, and an interrupt only restores the
     * flag and keeps polling until the 10 s limit.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    @Test
    public void detailIsShownAndTheFactoryFollowed() {
        // Must come before the activity is built so the screen's requests go to this server; the
        // session is then saved by hand, with no current city.
        System.setProperty("jobhub.server", SERVER.url());
        Store.User user = SERVER.store().userFor("13400000001");
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(SERVER.store().signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);

        // The address only appears once the detail request for 1001 has been answered, hence the
        // wait on its exact text.
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        TextView address = activity.findViewById(R.id.addressTextView);
        waitFor(() -> "深圳市工业园区1号".contentEquals(address.getText()));
        View follow = activity.findViewById(R.id.action_att);
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        // The follow click's request is asynchronous, so the test polls the set of followed
        // factory ids held in the user's state until 1001 shows up.
        Set<Long> followed = user.state("followedFactories", HashSet::new);
        waitFor(() -> followed.contains(1001L));
    }

    /** Today's recruits of the factory come from its jobs; the popup's button signs up for it. */
    @Test
    public void todaysRecruitSignsUp() {
        Store.User user = DetailTestSupport.signIn("13400000091");
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        RecyclerView today = activity.findViewById(R.id.top_recycleView);
        // Both conditions are needed: two adapter items mean the server's recruits arrived, and a
        // laid-out child is needed before getChildAt(0) can be clicked.
        waitFor(() -> today.getAdapter().getItemCount() == 2 && today.getChildCount() > 0);

        today.getChildAt(0).performClick();
        TextView enroll = ShadowDialog.getLatestDialog().findViewById(R.id.enrollButton);
        // A fresh recruit shows the sign-up label; after the click the same button must switch to
        // the enrolled label.
        assertEquals("免费报名", enroll.getText().toString());
        enroll.performClick();
        waitFor(() -> "已报名".contentEquals(enroll.getText()));
        List<JsonObject> enrolls = user.state("enrolls", ArrayList::new);
        // The first enroll stored for the user must name factory 1001 as its SPEntID.
        assertEquals(1001L, enrolls.get(0).get("SPEntID").getAsLong());
    }

    /** An enroll answered after a swipe to the next recruit marks the one it was sent for. */
    @Test
    public void anEnrollAnsweredAfterASwipeMarksItsOwnRecruit() {
        DetailTestSupport.signIn("13400000092");
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        RecyclerView today = activity.findViewById(R.id.top_recycleView);
        waitFor(() -> today.getAdapter().getItemCount() == 2 && today.getChildCount() > 0);

        today.getChildAt(0).performClick();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        TextView enroll = popup.findViewById(R.id.enrollButton);
        androidx.viewpager.widget.ViewPager pager = popup.findViewById(R.id.viewPager);
        // Idling lets the popup's pager lay out its pages before the enroll is sent.
        shadowOf(Looper.getMainLooper()).idle();
        enroll.performClick();
        // The swipe happens right after the click, before the enroll's answer can arrive, so the
        // answer lands while page 1 is showing.
        pager.setCurrentItem(1, false);
        // A newer dialog becoming the latest is taken as the sign that the enroll's answer has
        // been handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != popup);
        assertEquals("免费报名", enroll.getText().toString());
        pager.setCurrentItem(0, false);
        // Back on page 0, the button shows enrolled while page 1 did not, so the answer was
        // applied to the recruit it was sent for, not to whatever page was current.
        assertEquals("已报名", enroll.getText().toString());
    }

    /** A factory with a video shows it first (its file and cover served); on Wi-Fi it plays, a tap opens it, the next pauses it. */
    @Test
    public void theFactoryVideoPlaysAndTapsControlIt() throws Exception {
        DetailTestSupport.signIn("13400000093");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports a connected Wi-Fi network so the screen starts the video by itself; the later
        // isPlaying check depends on this.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        RecyclerView pages = activity.findViewById(R.id.recycle);
        // The video block must be visible and the pager's first page laid out before its player
        // can be looked up.
        waitFor(() -> activity.findViewById(R.id.videoLl).getVisibility() == View.VISIBLE && pages.getChildCount() > 0);
        VideoView player = pages.getChildAt(0).findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isPlaying());
        // Fetches the video file and its cover straight from the server's material path and
        // expects HTTP 200 for each; try-with-resources closes each response.
        for (String file : new String[] {"factory-1001-video.mp4", "factory-1001-video.png"}) {
            try (Response served = new OkHttpClient().newCall(new Request.Builder()
                    .url(DetailTestSupport.server().url() + "/wodedagong/material/" + file).build()).execute()) {
                assertEquals(200, served.code());
            }
        }

        // The first tap opens the video, shown by detailCount becoming visible once the looper has
        // run.
        pages.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailCount).getVisibility());
        // The second tap on the same page is expected to pause playback.
        pages.getChildAt(0).performClick();
        assertFalse(player.isPlaying());
    }

    /** A pull to refresh after loading more stores shows the factory's stores once. */
    @Test
    public void refreshAfterLoadingMoreKeepsEachStoreOnce() {
        DetailTestSupport.signIn("13400000094");
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        ListView stores = activity.findViewById(R.id.hotRecommendListView);
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 2);

        // Calls the load-more path directly; the server has only two stores, so this ends in the
        // no-more-stores toast.
        activity.loadRecruitList(true);                      // what pulling up runs
        waitFor(() -> "没有更多门店了".equals(ShadowToast.getTextOfLatestToast()));
        // The current first row is kept so the wait below can tell when the refresh has replaced
        // the list.
        Object first = stores.getAdapter().getItem(0);
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_refresh)).autoRefresh();
        // Waits until either the first item is a new object or the count has moved away from 2, so
        // a refresh that appended rows would also end the wait.
        waitFor(() -> stores.getAdapter().getItem(0) != first || stores.getAdapter().getCount() != 2);
        // After the refresh the list must still hold exactly the factory's two stores, with no
        // duplicates carried over from the load-more.
        assertEquals(2, stores.getAdapter().getCount());
    }
}
