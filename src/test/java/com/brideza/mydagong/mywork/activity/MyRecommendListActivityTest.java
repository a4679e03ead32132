/*
 * Tests the recommended-friends screen. A friend record with IsEntry 1 and IsApply 0 shows 申请提现,
 * and tapping it must set IsApply to 1 on that same record and turn the row into 已申请. Before each
 * test FastClickUtils' static last-tap time is set to 0, and after each test it is restored. The
 * static layout and find helpers locate text anywhere in a view tree, and
 * RecommendRankingListActivityTest reuses them.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.JobServer;
import backend.Store;
import frame.havery.com.ui.utils.FastClickUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyRecommendListActivityTest {

    /**
     * Kept as a field so tearDown can pause, stop and destroy the activity even when an assertion
     * fails. It stays null if the test never gets as far as starting the activity.
     */
    private ActivityController<MyRecommendListActivity> controller;
    private Field lastClick;
    /**
     * The static value found before the test, written back in tearDown so later tests see the same
     * click timing as before.
     */
    private long savedLastClick;

    /** The claim goes through FastClickUtils, whose last tap may be another test's. */
    @Before
    public void setUp() throws Exception {
        // Reflection reaches the private static field, so get and set take a null receiver. A last
        // tap at 0 lies far in the past, so the claim tap here is not dropped as too soon after a
        // previous one.
        lastClick = FastClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        savedLastClick = lastClick.getLong(null);
        lastClick.setLong(null, 0);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        lastClick.setLong(null, savedLastClick);
        // Clears the session key, name, card and bank id saved by the test so they do not carry
        // into the next test.
        new UserCache(BaseApplication.getInstance()).clear();
    }

    /**
     * Measures the tree at exactly 480 x 800 and lays it out, so that list rows are created and
     * bound. find only sees views that exist after such a layout.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly. It returns null when there is none, which the polling loops read as "not shown
     * yet".
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void claimsTheRewardOfAFriendWhoStartedWork() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000051");
        // The per-user list is cleared so the store holds only this one friend, and one 申请提现 row
        // is expected.
        List<JsonObject> friends = user.state("d.recommends", ArrayList::new);
        friends.clear();
        JsonObject friend = new JsonObject();
        friend.addProperty("BRID", "f1");
        friend.addProperty("BRName", "赵六");
        friend.addProperty("BRecommendMobile", "13900000052");
        friend.addProperty("IsEntry", 1);
        friend.addProperty("IsApply", 0);
        friends.add(friend);
        UserCache cache = new UserCache(BaseApplication.getInstance());
        cache.clear();
        // The token from signIn becomes the cached session key, so the activity's requests run as
        // this user. Name, card number and bank id are also in the cache before the screen starts.
        cache.seveSessionKey(server.store().signIn(user).token);
        cache.saveUserName("李四");
        cache.saveCardNum("6222020000000001");
        cache.saveBankId("3");

        controller = Robolectric.buildActivity(MyRecommendListActivity.class).setup();
        MyRecommendListActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        TextView apply = null;
        // Each pass re-lays out the tree, because rows arrive only after the asynchronous load. If
        // the button never appears, apply stays null and performClick throws, which fails the
        // test.
        for (int i = 0; i < 300 && apply == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            layout(root);
            apply = find(root, "申请提现");
        }
        apply.performClick();
        TextView applied = null;
        for (int i = 0; i < 300 && applied == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            layout(root);
            applied = find(root, "已申请");
        }

        // friend is the same object held in the server's state list, so a change the server makes
        // to it is visible here without a reload.
        assertEquals(1, friend.get("IsApply").getAsInt());
        assertNotNull(applied);
    }
}
