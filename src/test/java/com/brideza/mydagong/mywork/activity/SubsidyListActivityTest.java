/*
 * Tests SubsidyListActivity, whose content fragment depends on the type extra in its intent. Every
 * activity started through started() is recorded and torn down after each test, and the static
 * WorkFragment.servicePeople and the user cache are reset then. The tests follow the route from
 * MainActivity's assistant tab to the user's subsidy list, check the fragment shown for each other
 * type, check that a second page of rows is appended, and check that a photo picked from a row's
 * badge lands on that subsidy and not on the user's avatar.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.fragment.EnterpriseQuestionClassFragment;
import com.brideza.mydagong.mywork.fragment.SubsidyListFragment;
import com.brideza.mydagong.mywork.fragment.WithdrawFragment;
import com.brideza.mydagong.mywork.fragment.WorkFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubsidyListActivityTest {
    /**
     * Every controller set up through started(), so tearDown can pause, stop and destroy each one
     * even after a failed assertion.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // A static field, so it is reset here to stop a value set while these screens ran from
        // reaching the next test.
        WorkFragment.servicePeople = null;
        new UserCache(BaseApplication.getInstance()).clear();
    }

    /**
     * Builds an explicit intent carrying the type, which is all the activity needs to choose its
     * fragment.
     */
    private SubsidyListActivity start(int type) {
        Intent intent = new Intent(BaseApplication.getInstance(), SubsidyListActivity.class)
                .putExtra(SubsidyListActivity.SUBSIDY_TYPE_KEY, type);
        return started(Robolectric.buildActivity(SubsidyListActivity.class, intent));
    }

    /**
     * setup() drives the activity through create, start and resume. The controller is recorded
     * before the activity is returned, so tearDown always sees it.
     */
    private <T extends android.app.Activity> T started(ActivityController<T> controller) {
        started.add(controller.setup());
        return controller.get();
    }

    /**
     * The fragment now in the content container, or null, which makes each instanceof check below
     * false.
     */
    private static Fragment shown(SubsidyListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_fragemtn_content);
    }

    /** Runs the main looper until the condition holds, for at most about 3 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachSubsidyTypeShowsItsPage() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000031");
        List<JsonObject> subsidies = user.state("d.subsidies", ArrayList::new);
        // Cleared so that the count asserted as 1 below includes only this one subsidy.
        subsidies.clear();
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r1");
        subsidy.addProperty("EnterpriseName", "苏州电子厂");
        subsidy.addProperty("Status", -1);
        subsidy.addProperty("RecommendAmount", 300);
        subsidies.add(subsidy);
        UserCache cache = new UserCache(BaseApplication.getInstance());
        cache.clear();
        cache.seveSessionKey(server.store().signIn(user).token);

        // From D's start: the work assistant tab's subsidy card opens the list of the user's subsidies.
        MainActivity main = started(Robolectric.buildActivity(MainActivity.class));
        // Switching tabs commits a fragment transaction. Idling the looper lets it finish before
        // the subsidy card is looked up.
        main.onMenuItemSelected(R.id.main_menu_assistant);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_possession_subsidy_card).performClick();
        // Robolectric records the intent without starting the activity, so the test checks its
        // type and then builds the list activity from it by hand.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SubsidyListActivity.TYPE_MY_SUBSIDY, opened.getIntExtra(SubsidyListActivity.SUBSIDY_TYPE_KEY, -1));
        SubsidyListActivity list = started(Robolectric.buildActivity(SubsidyListActivity.class, opened));
        assertTrue(shown(list) instanceof SubsidyListFragment);
        RecyclerView rows = list.findViewById(R.id.hao_recycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The list has one row, so findViewById on the activity reaches that row's name view.
        assertEquals("苏州电子厂", ((TextView) list.findViewById(R.id.item_d_subsidy_name)).getText().toString());

        assertTrue(shown(start(SubsidyListActivity.TYPE_WITHDRAW)) instanceof WithdrawFragment);
        assertTrue(shown(start(SubsidyListActivity.TYPE_MY_QUESTION)) instanceof EnterpriseQuestionClassFragment);
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000033");
        List<JsonObject> subsidies = user.state("d.subsidies", ArrayList::new);
        // Twelve subsidies across pages of ten. The first load shows 10, and load-more must append
        // the remaining 2, for 12 in all.
        for (int i = 0; i < 12; i++) {
            JsonObject subsidy = new JsonObject();
            subsidy.addProperty("Rid", "p" + i);
            subsidy.addProperty("EnterpriseName", "苏州电子厂");
            subsidy.addProperty("Status", -1);
            subsidies.add(subsidy);
        }
        new UserCache(BaseApplication.getInstance()).seveSessionKey(server.store().signIn(user).token);

        SubsidyListActivity list = start(SubsidyListActivity.TYPE_MY_SUBSIDY);
        RecyclerView rows = list.findViewById(R.id.hao_recycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(10, rows.getAdapter().getItemCount());
        ((SubsidyListFragment) shown(list)).onLoadMore();   // scrolled to the end
        // Waits for any change, then requires exactly 12. A second page that replaced the first
        // would leave 2 rows and fail, and so would one loaded twice, leaving 22.
        waitFor(() -> rows.getAdapter().getItemCount() != 10);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aBadgeOnARowGoesToItsSubsidy() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000032");
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r2");
        subsidy.addProperty("Aid", "a2");
        subsidy.addProperty("EnterpriseName", "苏州电子厂");
        subsidy.addProperty("Status", -3);
        user.state("d.subsidies", ArrayList::new).add(subsidy);
        new UserCache(BaseApplication.getInstance()).seveSessionKey(server.store().signIn(user).token);
        GalleryPhotos.feed("row-badge.jpg");

        SubsidyListActivity list = start(SubsidyListActivity.TYPE_MY_SUBSIDY);
        RecyclerView rows = list.findViewById(R.id.hao_recycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();   // 上传工牌
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);   // 从相册选择
        // Delivers the image fed above to the chooser the row opened.
        GalleryPhotos.pick();
        // subsidy is the very object held in the user's server state, so the upload's PhotoUrl
        // shows up on it directly.
        waitFor(() -> subsidy.has("PhotoUrl"));

        assertTrue(subsidy.has("PhotoUrl"));
        // The badge upload must leave the user's avatar URL as the empty string.
        assertEquals("", user.avatarUrl);
    }
}
