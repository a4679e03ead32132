/*
 * Opens the money helper fragment inside ContainerActivity against a JobServer whose store keeps
 * each user's sign-ups in the 'c.enrolls' state list. signedUp writes those records with one extra
 * JSON object per order. Tests click row buttons, answer the dialogs, then wait on the store's
 * lists or on dialog text found by tipShows. After every test, the cached user info found when the
 * instance was made is put back, and the session, Token and Uid are reset.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * The money tab's orders: a user's sign-ups and subsidy countdowns, the work-card upload, the
 * broker's call-back, giving up, the labour office's phone and receiving a subsidy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoneyTabOrdersTest {
    private static JobServer server;
    /**
     * Read when each test instance is created, before any test step, so restore can put back
     * whatever cache an earlier class left.
     */
    private final UserInfoResBean cachedBefore = RecruitCacheManager.getInstance().getUserInfo();

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restore() {
        RecruitCacheManager.getInstance().setUserInfo(cachedBefore);
        UserSession.getInstance().clear();
        SpUtils.put("Token", "");
        SpUtils.put("Uid", 0L);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds of 20 ms, about 5 s, before failing with "timed out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A signed-in user with sign-ups as C_EnrollApply records them (extra keys: what the broker and reviews set). */
    private static List<JsonObject> signedUp(String mobile, String... extras) {
        Store.User user = server.store().userFor(mobile);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        List<JsonObject> enrolls = user.state("c.enrolls", ArrayList::new);
        // Order ids count up from 1001, and each name comes from the store's factory with that id,
        // so the first extra becomes factory 1001 and the second becomes 1002.
        int id = 1001;
        for (String extra : extras) {
            // An empty extra string becomes an empty object, which gives an order with only the
            // keys added below.
            JsonObject e = new com.google.gson.Gson().fromJson(extra.isEmpty() ? "{}" : extra, JsonObject.class);
            e.addProperty("RecruitTmpID", id);
            e.addProperty("RecruitName", server.store().find("factories", "id", id++).get("name").getAsString());
            e.addProperty("CreateTime", "2026-12-01 09:00:00");
            // Each order is inserted at index 0, so the last extra ends up first: with two extras
            // the list is ordered 1002, then 1001.
            enrolls.add(0, e);
        }
        return enrolls;
    }

    private static ContainerActivity openTab() {
        Intent intent = new Intent().putExtra("fragmentkey", MoneyNewHelperFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Marks the first fragment as visible by hand, as it would be for a tab shown to the user,
        // since the test never switches tabs.
        activity.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(true);
        return activity;
    }

    private static RecyclerView list(ContainerActivity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // measure(0, 0) passes UNSPECIFIED specs with size 0. The following 1000 by 3000 layout
        // creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void showsTheSignUpsAndTheSubsidyCountdown() throws Exception {
        // Seeds two orders: an empty one (1001) and one with OrderStep 8 and work-card AuditStatus
        // 3 (1002). Only the second appears under subsidies.
        signedUp("13800000081", "", "{\"OrderStep\":8,\"WorkCard\":{\"AuditStatus\":3}}");
        ContainerActivity activity = openTab();

        RecyclerView enrolls = list(activity, R.id.recycler_enroll, 2);
        assertEquals("鑫源精密五金", ((TextView) enrolls.getChildAt(0).findViewById(R.id.tv_sign_up_work_category)).getText().toString());
        assertEquals("宏达电子科技", ((TextView) enrolls.getChildAt(1).findViewById(R.id.tv_sign_up_work_category)).getText().toString());
        RecyclerView subsidies = list(activity, R.id.recycler_subsidy, 1);
        assertEquals("鑫源精密五金", ((TextView) subsidies.getChildAt(0).findViewById(R.id.subsidy_who)).getText().toString());
        // The seed sets no amount, so 800元 comes from the server's data for that factory.
        assertEquals("800元", ((TextView) subsidies.getChildAt(0).findViewById(R.id.tv_subsidy_shouqu)).getText().toString());
    }

    @Test
    public void aWorkCardPhotoReachesTheServer() throws Exception {
        List<JsonObject> enrolls = signedUp("13800000082", "{\"OrderStep\":7,\"Interview\":{\"InterviewID\":5,\"UserInterviewStatus\":1}}");
        GalleryPhotos.feed("card.jpg");
        ContainerActivity activity = openTab();

        // The work-card button on the single row opens an action sheet. Item 0 is chosen, and then
        // the photo fed earlier is picked.
        list(activity, R.id.recycler_enroll, 1).getChildAt(0).findViewById(R.id.tv_up_load_work_card).performClick();
        ((ActionSheetDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);   // 图片上传
        GalleryPhotos.pick();

        // WorkCard appears on the stored order, and its CardPicPath must name an object kept in
        // the store's 'oss.objects' map, which ties the upload to the order.
        waitFor(() -> enrolls.get(0).has("WorkCard"));
        String key = enrolls.get(0).getAsJsonObject("WorkCard").get("CardPicPath").getAsString();
        Map<String, Object> stored = server.store().state("oss.objects", HashMap::new);
        assertTrue(key, stored.containsKey(key));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ActionDialog && d.isShowing()));   // 工牌已上传成功
        // list() lays the view out again, so the final wait reads the row as it was re-bound after
        // the upload.
        RecyclerView rows = list(activity, R.id.recycler_enroll, 1);
        waitFor(() -> "工牌审核".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_sign_up_status)).getText().toString()));
    }

    /** 找经纪人 → 等姐联系 records the call-back on the order; the tip says so, and then asks before giving up. */
    @Test
    public void theBrokerIsAskedToCallBackThenGivingUpRemovesTheOrder() throws Exception {
        List<JsonObject> enrolls = signedUp("13800000083", "{\"OrderStep\":7,\"Interview\":{\"InterviewID\":6,\"UserInterviewStatus\":1}}");
        ContainerActivity activity = openTab();

        list(activity, R.id.recycler_enroll, 1).getChildAt(0).findViewById(R.id.tv_work_help_broker).performClick();
        ((NormalDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 等姐联系
        // The action list belongs to the server's user record for this number, and the call-back
        // request must appear there.
        List<JsonObject> actions = server.store().userByMobile("13800000083").state("c.orderActions", ArrayList::new);
        waitFor(() -> actions.size() == 1);
        // signedUp sets no UserOrderID, so the compared value is whatever the store holds on the
        // order.
        assertEquals(enrolls.get(0).get("UserOrderID"), actions.get(0).get("UserOrderID"));
        waitFor(() -> tipShows("经纪人会尽快给你回电话"));
        ((ActionDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 我知道了

        list(activity, R.id.recycler_enroll, 1).getChildAt(0).findViewById(R.id.tv_give_up_work).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 确定放弃
        // Giving up must remove the order from the server's list, after which the page must show
        // zero rows.
        waitFor(enrolls::isEmpty);
        list(activity, R.id.recycler_enroll, 0);
    }

    @Test
    public void theLabourOfficeCalledIsThatOfTheOrder() throws Exception {
        // Both orders are at OrderStep 5 with different labour contacts. Because of the insertion
        // at index 0, the order with 张工 is the second row, which is why child 1 is clicked.
        signedUp("13800000084",
                "{\"OrderStep\":5,\"DistributeLabor\":{\"LaborID\":1,\"LaborMan\":\"张工\",\"LaborManMobile\":\"13700000001\"}}",
                "{\"OrderStep\":5,\"DistributeLabor\":{\"LaborID\":2,\"LaborMan\":\"李工\",\"LaborManMobile\":\"13700000002\"}}");
        ContainerActivity activity = openTab();
        RecyclerView rows = list(activity, R.id.recycler_enroll, 2);
        waitFor(() -> RecruitCacheManager.getInstance().getUserInfo() != null);

        rows.getChildAt(1).findViewById(R.id.ll_call_for_labor).performClick();   // 给张工打电话
        // The tip must show 13700000001, the number of the clicked row's order, not 13700000002
        // from the other row.
        waitFor(() -> tipShows("13700000001"));
    }

    @Test
    public void receivingASubsidySaysItSucceeded() throws Exception {
        // Uses the same subsidy seed as the countdown test plus CountStatus 2; no other setup
        // differs.
        signedUp("13800000086", "{\"OrderStep\":8,\"WorkCard\":{\"AuditStatus\":3},\"CountStatus\":2}");
        ContainerActivity activity = openTab();

        list(activity, R.id.recycler_subsidy, 1).getChildAt(0).findViewById(R.id.tv_subsidy_receive).performClick();
        waitFor(() -> tipShows("领取成功"));
    }

    /** Whether the tab's tip dialog is on screen with this text. */
    private static boolean tipShows(String text) {
        // Searches every shown dialog, not only the latest one, for an ActionDialog that is still
        // showing and whose text contains the given string.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ActionDialog && d.isShowing()
                && texts(d.getWindow().getDecorView()).contains(text));
    }

    private static String texts(android.view.View v) {
        // Collects the text of this view and, recursively, of all its children, one line per
        // TextView, so contains can match text in any nested view.
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
