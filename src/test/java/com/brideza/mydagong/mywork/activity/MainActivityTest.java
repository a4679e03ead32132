/*
 * Robolectric tests for the main screen's tabs, run against the in-process job server. Each test
 * prepares data in the store, then calls signInAndStart, which signs the user in on the server,
 * writes the token and profile into UserCache and starts MainActivity. Tabs are switched by
 * clicking the BottomBar label, and waitFor polls until asynchronous results show. GalleryPhotos
 * supplies the pictures the avatar, attendance and ID card pickers receive. tearDown destroys
 * every started activity and clears the static service person and the cache, so each test begins
 * from an empty cache.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.fragment.WithdrawFragment;
import com.brideza.mydagong.mywork.other.Configuration;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    /**
     * Set by signInAndStart and read by the tests afterwards; each test calls it once before using
     * these fields.
     */
    private JobServer server;
    private Store.User user;
    private String token;
    /**
     * Every controller started by signInAndStart, kept so tearDown can take each activity down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Pausing, stopping and destroying in this order walks each activity through its
            // normal end of life.
            controller.pause().stop().destroy();
        }
        // The static field outlives a single test, so it is reset here.
        WorkFragment.servicePeople = null;
        new UserCache(BaseApplication.getInstance()).clear();
    }

    private MainActivity signInAndStart(String mobile) {
        server = DServer.get();
        user = server.store().userFor(mobile);
        user.name = "王五";
        UserCache cache = new UserCache(BaseApplication.getInstance());
        // Clearing first leaves only the values written below in the cache.
        cache.clear();
        token = server.store().signIn(user).token;
        cache.seveSessionKey(token);
        cache.saveUserMobile(mobile);
        cache.saveUserTrueName("王五");
        // setup takes the activity through create, start, resume and making it visible, so the
        // tabs can be clicked right away.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps and main looper idling, about three seconds. Unlike
     * the other tests' helpers it does not assert, so each caller checks the result itself.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first view that is an instance of type and, when text is not
     * null, has that text; String.valueOf turns a null text into "null" instead of throwing. A
     * non-null text casts to TextView.
     */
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

    /**
     * Finds the BottomBar in the whole window, clicks the label with the given title and idles the
     * looper so the tab switch takes effect before the caller reads views.
     */
    private static void selectTab(MainActivity activity, String title) {
        View bar = find(activity.getWindow().getDecorView(), BottomBar.class, null);
        find(bar, TextView.class, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheServersData() throws Exception {
        // The user's subsidy list is emptied and refilled so the tab has exactly these two entries
        // to choose from.
        List<JsonObject> subsidies = DServer.get().store().userFor("13900000041").state("d.subsidies", ArrayList::new);
        subsidies.clear();
        JsonObject older = new JsonObject();
        older.addProperty("Rid", "r8");
        older.addProperty("TypeName", "交通补贴");
        older.addProperty("Status", 1);
        older.addProperty("StatusText", "审核通过");
        older.addProperty("CreateTime", "2024-01-05 08:00:00");
        subsidies.add(older);
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r9");
        subsidy.addProperty("EnterpriseName", "昆山精密");
        subsidy.addProperty("TypeName", "入职补贴");
        subsidy.addProperty("Status", -1);
        subsidy.addProperty("Amount", "500");
        subsidy.addProperty("StatusText", "分享领取");
        subsidy.addProperty("CreateTime", "2024-03-01 08:00:00");
        // The second entry has the later CreateTime, so it is the one the assistant tab is
        // expected to show.
        subsidies.add(subsidy);
        final MainActivity activity = signInAndStart("13900000041");

        final android.support.v7.widget.RecyclerView factories = activity.findViewById(R.id.fragment_work_list);
        // Waits until the work list has loaded some factories from the server.
        waitFor(() -> factories.getAdapter().getItemCount() > 0);
        // 工作 lists the factories without a return fee (优质企业 the others)
        assertEquals(server.store().list("factories").stream().filter(f -> f.get("returnFee").getAsInt() == 0).count(),
                factories.getAdapter().getItemCount());

        // the latest subsidy
        selectTab(activity, activity.getString(R.string.work_assistant));
        final TextView status = activity.findViewById(R.id.tab_assistant_top_tv_statue);
        waitFor(() -> "分享领取".equals(status.getText().toString()));
        assertEquals("入职补贴", ((TextView) activity.findViewById(R.id.tab_assistant_tv_type_name)).getText().toString());
        // The Amount value 500 is shown with 元 appended.
        assertEquals("500元", ((TextView) activity.findViewById(R.id.tab_assistant_tv_money)).getText().toString());

        selectTab(activity, activity.getString(R.string.my));
        // The Me tab shows the mobile and name written into the cache by signInAndStart.
        assertEquals("13900000041", ((TextView) activity.findViewById(R.id.fragment_my_tv_mobile)).getText().toString());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.fragment_my_tv_name)).getText().toString());
    }

    /** Built again (as after a configuration change), the main screen shows one page, not two. */
    @Test
    public void aRebuiltMainScreenShowsOnePage() {
        signInAndStart("13900000047");
        // recreate rebuilds the activity as after a configuration change; fragments in the main
        // container that are added and not hidden are counted, and exactly one may be showing.
        ActivityController<?> controller = started.get(0).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment f : ((MainActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_activity_fl && f.isAdded() && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void aBadgeFromTheAssistantTabGoesToItsSubsidy() throws Exception {
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r10");
        subsidy.addProperty("EnterpriseName", "昆山精密");
        // Set up so the tab offers an attendance upload; after the upload the status becomes -3
        // and the record gets a PhotoUrl.
        subsidy.addProperty("Status", -2);
        subsidy.addProperty("Desc", "入职满30天可领取");
        DServer.get().store().userFor("13900000044").state("d.subsidies", ArrayList::new).add(subsidy);
        // The picture named here is compared later, byte for byte, with the one the server serves.
        GalleryPhotos.feed("badge.jpg");
        MainActivity activity = signInAndStart("13900000044");
        selectTab(activity, activity.getString(R.string.work_assistant));
        final TextView desc = activity.findViewById(R.id.tab_assistant_tv_desc);
        // Waits until the tab has loaded the subsidy and offers the upload.
        waitFor(() -> desc.getText().toString().contains("上传考勤"));
        desc.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);   // 从相册选择
        // Completes the gallery pick the dialog choice started.
        GalleryPhotos.pick();

        // The text switches to 查看考勤 once the server has taken the picture.
        waitFor(() -> desc.getText().toString().contains("查看考勤"));
        assertTrue(desc.getText().toString().contains("查看考勤"));
        assertEquals(-3, subsidy.get("Status").getAsInt());
        // the badge's picture, as the tab's 查看考勤 shows it
        assertArrayEquals(Files.readAllBytes(new File(activity.getCacheDir(), "badge.jpg").toPath()), DServer.fetch(
                Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, subsidy.get("PhotoUrl").getAsString())));
    }

    @Test
    public void anAvatarFromTheMeTabIsKept() throws Exception {
        GalleryPhotos.feed("face.jpg");
        MainActivity activity = signInAndStart("13900000045");
        selectTab(activity, activity.getString(R.string.my));
        activity.findViewById(R.id.fragment_my_tv_modify_header).performClick();
        GalleryPhotos.pick();

        UserCache cache = new UserCache(activity);
        waitFor(() -> !user.avatarUrl.isEmpty() && cache.getUserPhoto() != null);
        assertEquals(user.avatarUrl, cache.getUserPhoto());
        assertNotNull(DServer.fetch(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, cache.getUserPhoto())));
    }

    @Test
    public void theUpdateDownloadsTheRelease() throws Exception {
        // A release record with a higher version than the restored one is what makes the update
        // check offer a download.
        JsonObject release = DServer.get().store().state("d.release", JsonObject::new);
        release.addProperty("Version", 559);
        release.addProperty("VersionShort", "5.5.9");
        release.addProperty("ChangeLog", "");
        try {
            MainActivity activity = signInAndStart("13900000046");
            selectTab(activity, activity.getString(R.string.my));
            activity.findViewById(R.id.fragment_my_si_update).performClick();
            // The update dialog appears only after the version check answers, so the test waits
            // for its 马上升级 button.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "马上升级") != null);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "马上升级").performClick();

            // The download is handed to another app as an ACTION_VIEW intent, whose URL is fetched
            // to check the served package body.
            Intent download = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("update package mywork 5.5.9", new String(DServer.fetch(download.getDataString()), StandardCharsets.UTF_8));
        } finally {
            // Restores the release record whether or not the assertions pass, so the store is not
            // left announcing 5.5.9.
            release.addProperty("Version", 558);
            release.addProperty("VersionShort", "5.5.8");
        }
    }

    @Test
    public void logoutFromTheMeTabSignsOut() throws Exception {
        final MainActivity activity = signInAndStart("13900000042");
        selectTab(activity, activity.getString(R.string.my));
        final View logout = activity.findViewById(R.id.fragment_my_si_login_out);
        // The logout entry is visible only while a user is signed in.
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logout asks for confirmation; the confirm button is found by its label.
        find(dialog.getWindow().getDecorView(), TextView.class, "确认退出").performClick();
        waitFor(() -> logout.getVisibility() == View.GONE);

        assertEquals(View.GONE, logout.getVisibility());
        // Signing out ends the session on the server as well as removing the token from the cache.
        assertNull(server.store().session(token));
        assertTrue(StringUtils.isEmpty(new UserCache(activity).getSessionKey()));
    }

    @Test
    public void aWithdrawalFromTheAssistantTabReachesTheServer() throws Exception {
        MainActivity activity = signInAndStart("13900000043");
        selectTab(activity, activity.getString(R.string.work_assistant));
        // The toolbar button on the assistant tab opens the withdrawal form; idling commits the
        // fragment so it can be found.
        activity.findViewById(R.id.right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawFragment fragment = null;
        // The loop keeps the last WithdrawFragment found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawFragment) {
                fragment = (WithdrawFragment) f;
            }
        }
        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_name)).setText("李四");
        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_card_num)).setText("6222020000000001");
        // the ID card's two sides from the camera
        for (int side : new int[]{R.id.withdraw_card_front_iv, R.id.withdraw_card_back_iv}) {
            // Each side is tapped, photographed and then waited on until its stored path contains
            // "compressed", the file the form uses.
            fragment.getView().findViewById(side).performClick();
            GalleryPhotos.takePhoto();
            // fragment is reassigned above and so is not effectively final; this copy lets the
            // lambda read it.
            final WithdrawFragment shown = fragment;
            waitFor(() -> String.valueOf(side == R.id.withdraw_card_front_iv ? shown.getFrontImagePath() : shown.getBackImagePath()).contains("compressed"));
        }
        // Feeds the bank picker's result straight into the fragment instead of opening that
        // screen; the area result below does the same for province and city.
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_BANK, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.BANK_ID_KEY, "3").putExtra(WithdrawFragment.BANK_NAME_KEY, "中国银行"));
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_AREA, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.PROVINCE_ID_KEY, "32").putExtra(WithdrawFragment.PROVINCE_NAME_KEY, "江苏")
                .putExtra(WithdrawFragment.CITY_ID_KEY, "3205").putExtra(WithdrawFragment.CITY_NAME_KEY, "苏州"));
        // The toolbar's right text submits the form.
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();

        // The submitted form lands in the user's d.withdrawDetails map; the wait ends once it is
        // filled.
        final Map<String, String> details = user.state("d.withdrawDetails", HashMap::new);
        waitFor(() -> !details.isEmpty());
        assertEquals("李四", details.get("UserName"));
        assertEquals("6222020000000001", details.get("CardNum"));
        assertEquals("3", details.get("BankID"));
        assertEquals("3205", details.get("CityID"));
        // the photos are kept and the app caches their names
        final UserCache cache = new UserCache(activity);
        waitFor(() -> cache.getUserCardPhoto() != null);
        assertEquals(details.get("CardPhoto"), cache.getUserCardPhoto());
        // The cached value joins both sides' picture names with '|'; each name must be served at
        // the bank-picture URL.
        for (String side : cache.getUserCardPhoto().split("\\|")) {
            assertNotNull(DServer.fetch(Configuration.getPicUrlFormate(Configuration.api_one.seekerbankpic, side)));
        }
    }
}
