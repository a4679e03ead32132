/*
 * Tests RecommendActivity against an in-process JobServer. Each test seeds the user's
 * recommendation list, or the server-wide ranking, through state before building the activity.
 * Contacts is registered under the contacts authority and answers every query with the same two
 * people. The first test picks a friend from the contacts and checks that the server list grew.
 * The second checks that loading more after a search brings only matches, and the third checks how
 * the ranking's first two rows differ. layout gives a RecyclerView a fixed size so its rows exist;
 * waitFor polls the main looper until a condition holds.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * Version C's recommendations: the user's list from the server, friends picked from the contacts,
 * and last month's ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecommendActivityTest {
    private static JobServer server;
    /**
     * Set inside each test before the cache is touched, and restored by restoreCache after it.
     */
    private UserInfoResBean cachedBefore;

    /** The phone book: two friends. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are whatever projection the caller asks for, and each row's
            // values are placed by position, name first and number second; a projection of any
            // other length makes MatrixCursor.addRow throw IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // Written with spaces, while the server is later expected to hold 13900001111, so the
            // page removes the spaces before sending.
            c.addRow(new Object[]{"张伟", "139 0000 1111"});
            c.addRow(new Object[]{"李娜", "13900002222"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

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
    public void restoreCache() {
        RecruitCacheManager.getInstance().setUserInfo(cachedBefore);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void layout(View v) {
        // Measures at exactly 1080 × 1800 and lays the view out at that size; without a layout
        // pass the RecyclerView has no child rows and getChildAt returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1800);
    }

    @Test
    public void recommendsAFriendFromTheContacts() throws Exception {
        Store.User user = server.store().userFor("13800000041");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        List<JsonObject> recommends = user.state("c.recommends", ArrayList::new);
        JsonObject hired = new JsonObject();
        hired.addProperty("RecommendId", 7001);
        hired.addProperty("Name", "王强");
        hired.addProperty("Phone", "13900003333");
        // One record already on the server, so the list must show exactly one row before anything
        // is added.
        hired.addProperty("RecomStatus", 2);
        hired.addProperty("SettleStatus", 1);
        hired.addProperty("ApplyStatus", 0);
        hired.addProperty("RecomMoney", 10000);
        recommends.add(hired);
        cachedBefore = RecruitCacheManager.getInstance().getUserInfo();
        // Caches a user info with AuditStatus 3 before the activity is built; cachedBefore keeps
        // the previous value for restoreCache.
        UserInfoResBean info = new com.google.gson.Gson().fromJson("{\"AuthenInfo\":{\"AuditStatus\":3}}", UserInfoResBean.class);
        RecruitCacheManager.getInstance().setUserInfo(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // With the permission granted and Contacts registered under ContactsContract.AUTHORITY,
        // the page's contact queries reach the two rows above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView mine = activity.findViewById(R.id.recycler_my_recommend);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.rl_go_on_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_add_book_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView friends = activity.findViewById(R.id.recycler_friend);
        waitFor(() -> friends.getAdapter().getItemCount() == 2 && friends.getItemDecorationCount() > 0);   // sorted
        layout(friends);
        View first = friends.getChildAt(0);
        assertEquals("李娜", ((TextView) first.findViewById(R.id.tvCity)).getText().toString());   // L before Z
        // Selects the second row, 张伟, then submits the selection.
        friends.getChildAt(1).findViewById(R.id.content).performClick();
        activity.findViewById(R.id.tv_add_list_recommend).performClick();

        // The ActionDialog signals that the submit finished; the new recommendation sits at index
        // 0, ahead of the seeded 王强, with its number free of spaces.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        assertEquals(2, recommends.size());
        assertEquals("张伟", recommends.get(0).get("Name").getAsString());
        assertEquals("13900001111", recommends.get(0).get("Phone").getAsString());
    }

    /** Loading more of a search's results brings the rest of that search, not other friends. */
    @Test
    public void loadingMoreKeepsTheSearch() throws Exception {
        Store.User user = server.store().userFor("13800000043");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        cachedBefore = RecruitCacheManager.getInstance().getUserInfo();
        List<JsonObject> recommends = user.state("c.recommends", ArrayList::new);
        // 25 records: i = 0..3 give 李娜0 to 李娜3, and i = 4..24 give 21 records named 张伟4 to 张伟24,
        // with phones 13900001110 to 13900001134.
        for (int i = 0; i < 25; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("RecommendId", 7100 + i);
            r.addProperty("Name", (i < 4 ? "李娜" : "张伟") + i);
            r.addProperty("Phone", "139000011" + (10 + i));
            r.addProperty("RecomStatus", 0);
            r.addProperty("RecomMoney", 10000);
            recommends.add(r);
        }

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView mine = activity.findViewById(R.id.recycler_my_recommend);
        // The first page holds 20 of the 25 records.
        waitFor(() -> mine.getAdapter().getItemCount() == 20);
        EditText search = activity.findViewById(R.id.ed_recommend_search);
        search.setText("张伟");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.length() == 0);                                // the 20 first 张伟 are in

        View refresh = activity.findViewById(R.id.srl3q);
        // Pulls up to load the next page; 21 rows in all equals the number of 张伟 records, so the
        // extra page brought only the one remaining match.
        ZpTestSupport.pullUp(refresh, mine);
        waitFor(() -> mine.getAdapter().getItemCount() > 20);
        assertEquals(21, mine.getAdapter().getItemCount());
    }

    @Test
    public void lastMonthsRankingShowsTheMedalOnTheFirstRow() throws Exception {
        Store.User user = server.store().userFor("13800000042");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        cachedBefore = RecruitCacheManager.getInstance().getUserInfo();
        // Server-wide state, cleared so that only the two entries below remain; LinkedHashMap
        // keeps them in insertion order.
        java.util.Map<Long, JsonObject> ranking = server.store().state("c.recommendRanking", java.util.LinkedHashMap::new);
        ranking.clear();
        for (long id = 1; id <= 2; id++) {
            JsonObject rank = new JsonObject();
            rank.addProperty("UserID", id);
            rank.addProperty("NickName", "推荐人" + id);
            // InviteCount is 3 − id: user 1 gets 2 and user 2 gets 1, so user 1 ranks first.
            rank.addProperty("InviteCount", 3 - id);
            ranking.put(id, rank);
        }

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView ranks = activity.findViewById(R.id.recycler_recommend_last_month);
        waitFor(() -> ranks.getAdapter().getItemCount() == 2);
        layout(ranks);
        TextView first = ranks.getChildAt(0).findViewById(R.id.recomend_rank);
        TextView second = ranks.getChildAt(1).findViewById(R.id.recomend_rank);
        // The first row shows its place as a background with no text, while the second shows the
        // number 2 and no background.
        assertEquals("", first.getText().toString());
        assertTrue(first.getBackground() != null);
        assertEquals("2", second.getText().toString());
        assertEquals(null, second.getBackground());
    }
}
