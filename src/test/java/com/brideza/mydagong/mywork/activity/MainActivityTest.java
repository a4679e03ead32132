package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.JobServer;
import backend.Store;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.widget.bottombar.BottomBar;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainActivityTest {
    private JobServer server;
    private Store.User user;
    private String token;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        WorkFragment.servicePeople = null;
        new UserCache(BaseApplication.getInstance()).clear();
    }

    private MainActivity signInAndStart(String mobile) {
        server = DServer.get();
        user = server.store().userFor(mobile);
        user.name = "王五";
        UserCache cache = new UserCache(BaseApplication.getInstance());
        cache.clear();
        token = server.store().signIn(user).token;
        cache.seveSessionKey(token);
        cache.saveUserMobile(mobile);
        cache.saveUserTrueName("王五");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void selectTab(MainActivity activity, String title) {
        View bar = find(activity.getWindow().getDecorView(), BottomBar.class, null);
        find(bar, TextView.class, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheServersData() throws Exception {
        List<JsonObject> subsidies = DServer.get().store().userFor("13900000041").state("d.subsidies", ArrayList::new);
        subsidies.clear();
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r9");
        subsidy.addProperty("EnterpriseName", "昆山精密");
        subsidy.addProperty("TypeName", "入职补贴");
        subsidy.addProperty("Status", -1);
        subsidy.addProperty("Amount", "500");
        subsidy.addProperty("StatusText", "分享领取");
        subsidies.add(subsidy);
        final MainActivity activity = signInAndStart("13900000041");

        final android.support.v7.widget.RecyclerView factories = activity.findViewById(R.id.fragment_work_list);
        waitFor(() -> factories.getAdapter().getItemCount() > 0);
        assertEquals(server.store().list("factories").size(), factories.getAdapter().getItemCount());

        selectTab(activity, activity.getString(R.string.work_assistant));
        final TextView status = activity.findViewById(R.id.tab_assistant_top_tv_statue);
        waitFor(() -> "分享领取".equals(status.getText().toString()));
        assertEquals("入职补贴", ((TextView) activity.findViewById(R.id.tab_assistant_tv_type_name)).getText().toString());
        assertEquals("500元", ((TextView) activity.findViewById(R.id.tab_assistant_tv_money)).getText().toString());

        selectTab(activity, activity.getString(R.string.my));
        assertEquals("13900000041", ((TextView) activity.findViewById(R.id.fragment_my_tv_mobile)).getText().toString());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.fragment_my_tv_name)).getText().toString());
    }

    @Test
    public void logoutFromTheMeTabSignsOut() throws Exception {
        final MainActivity activity = signInAndStart("13900000042");
        selectTab(activity, activity.getString(R.string.my));
        final View logout = activity.findViewById(R.id.fragment_my_si_login_out);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), TextView.class, "确认退出").performClick();
        waitFor(() -> logout.getVisibility() == View.GONE);

        assertEquals(View.GONE, logout.getVisibility());
        assertNull(server.store().session(token));
        assertTrue(StringUtils.isEmpty(new UserCache(activity).getSessionKey()));
    }

    @Test
    public void aWithdrawalFromTheAssistantTabReachesTheServer() throws Exception {
        MainActivity activity = signInAndStart("13900000043");
        selectTab(activity, activity.getString(R.string.work_assistant));
        activity.findViewById(R.id.right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawFragment) {
                fragment = (WithdrawFragment) f;
            }
        }
        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_name)).setText("李四");
        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_card_num)).setText("6222020000000001");
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_BANK, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.BANK_ID_KEY, "3").putExtra(WithdrawFragment.BANK_NAME_KEY, "中国银行"));
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_AREA, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.PROVINCE_ID_KEY, "32").putExtra(WithdrawFragment.PROVINCE_NAME_KEY, "江苏")
                .putExtra(WithdrawFragment.CITY_ID_KEY, "3205").putExtra(WithdrawFragment.CITY_NAME_KEY, "苏州"));
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();

        final Map<String, String> details = user.state("d.withdrawDetails", HashMap::new);
        waitFor(() -> !details.isEmpty());
        assertEquals("李四", details.get("UserName"));
        assertEquals("6222020000000001", details.get("CardNum"));
        assertEquals("3", details.get("BankID"));
        assertEquals("3205", details.get("CityID"));
    }
}
