package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyRecommendListActivityTest {

    @After
    public void tearDown() {
        new UserCache(BaseApplication.getInstance()).clear();
    }

    private static TextView find(View root, String text) {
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
        cache.seveSessionKey(server.store().signIn(user).token);
        cache.saveUserName("李四");
        cache.saveCardNum("6222020000000001");
        cache.saveBankId("3");

        MyRecommendListActivity activity = Robolectric.buildActivity(MyRecommendListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView apply = null;
        for (int i = 0; i < 300 && apply == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            apply = find(root, "申请提现");
        }
        apply.performClick();
        for (int i = 0; i < 300 && friend.get("IsApply").getAsInt() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, friend.get("IsApply").getAsInt());
        assertEquals("已申请", apply.getText().toString());
    }
}
