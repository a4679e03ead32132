/*
 * Exercises the recommendation screen against a JobServer started once for the class. The status
 * tabs and phone search filter the referral list, a referral fee is applied for through a series
 * of dialogs, an offline open shows a retry that later loads the list, and a card under review
 * produces a notice. Each test first calls recommender, which runs a real UUID check and stores
 * the resulting token and ids in preferences, so the screen opens as that account. Rows are read
 * through their view holders, which exist only once the list has laid them out.
 */
package com.brideza.mydagong.mywork.woda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.GetMyRecomBean;
import com.brideza.mydagong.mywork.entity.MyRecommListBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class RecommendActivityTest {
    /**
     * Started when the class loads and shared by all tests; recommender points the app at it
     * before each screen is opened.
     */
    private static final JobServer SERVER = JobServer.start(0);
    private RecyclerView list;

    /**
     * Polls the condition and idles the main looper 20 ms at a time. It fails once ten seconds of
     * wall-clock time have passed, not looper time, so a response that never arrives ends the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The idle runs whatever the click posted to the main thread before the next step looks at the
     * screen.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The recommendation account of an ID number, as an earlier check left it; with verified
     * false the UUID is not kept, so applying asks for the ID number again.
     */
    private static void recommender(String idNumber, boolean verified) {
        System.setProperty("jobhub.server", SERVER.url());
        // Runs the UUID check against the server and blocks until it answers; its token and uid
        // become the screen's login.
        UidCheckouRes res = new RecommendRepositoryImpl().checkUuid(idNumber).toBlocking().first().getData();
        PrefsUtil.putString("RECOMMEND_TOKEN", res.getToken());
        PrefsUtil.putLong("RECOMMEND_UID", res.getUid());
        // Stores 0 in place of the UUID when not verified, which is what makes applying ask for
        // the ID number.
        PrefsUtil.putLong("RECOMMEND_UUID", verified ? res.getUUid() : 0);
    }

    private RecommendActivity open() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in a field so the name and wait helpers can read the list opened last.
        list = activity.findViewById(R.id.rcv);
        return activity;
    }

    /**
     * Throws if the row at that position has no view holder, so callers check for a holder first.
     */
    private String name(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.team_emp_name))
                .getText().toString();
    }

    private void waitForNames(String... names) {
        waitFor(() -> {
            // The count must match before any row is read, so a partly filled list keeps the wait
            // going.
            if (list.getAdapter().getItemCount() != names.length) {
                return false;
            }
            for (int i = 0; i < names.length; i++) {
                // A null holder means the row is not laid out yet, and the wait keeps going
                // instead of failing.
                if (list.findViewHolderForAdapterPosition(i) == null || !names[i].equals(name(i))) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string;
     * returns the first match, or null if there is none.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The three status tabs and the phone search filter the list; applying for a joined friend's
     * fee asks for the ID number (last four, then the whole, as two people share them) and the
     * card it goes to.
     */
    @Test
    public void referralFeeIsAppliedForAfterTheIdCheck() {
        recommender("110101199003071234", false);
        RecommendActivity activity = open();
        // With no filter, all four referrals show, in the server's order.
        waitForNames("李四", "王五", "赵六", "钱七");
        click(activity.findViewById(R.id.ll_second_tab));
        // The second tab keeps one of the four, and the third keeps the other three.
        waitForNames("王五");
        click(activity.findViewById(R.id.ll_third_tab));
        waitForNames("李四", "赵六", "钱七");

        // Tapping the search bar opens the input field; the search editor action then submits the
        // digits typed into it.
        click(activity.findViewById(R.id.ll_intent_search_bar));
        EditText search = activity.findViewById(R.id.et_search_input);
        search.setText("13711");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames("李四");

        // Applies for the fee of the only row left after the search.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_apply));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_idcard_four)).setText("1234");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // The last four digits alone do not identify the person, so the dialog is expected to
        // change to ask for the whole ID number.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_idcard_all) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_idcard_all)).setText("110101199003071234");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // Waits until the card dialog lists a card by its text, which shows that the card list has
        // loaded.
        waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国建设银行(3334)") != null);
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_bank_card);
        // Picks the card at position 1 of the card list, then confirms with the button labelled as
        // shown.
        click(cards.findViewHolderForAdapterPosition(1).itemView);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        // Re-reads the list from the server, through the helper at the end of the file, so the
        // application status is checked where it is stored and not on screen.
        MyRecommListBean lisi = recommends().get(0);
        assertEquals(8001, lisi.getRecommendId());
        assertEquals(1, lisi.getApplyStatus());
    }

    /** Opened offline, the screen offers a retry; back online, the retry brings the list. */
    @Test
    public void offlineOpenOffersARetryThatLoadsTheList() {
        recommender("110101199003071234", false);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Keeps the current network info so it can be put back, then reports no active network
        // while the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecommendActivity activity = open();
        View retry = activity.findViewById(R.id.reclib_network_not_work);
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network restored, the retry button is expected to load the list and hide the
        // retry view.
        click(activity.findViewById(R.id.btn_search));
        waitForNames("李四", "王五", "赵六", "钱七");
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** A friend's fee cannot go to a card still under review: a notice says so. */
    @Test
    public void cardUnderReviewIsNoticed() {
        // Verified, so the UUID is kept and applying goes straight to the card step, where this
        // account's card is expected to be under review.
        recommender("440301199212121234", true);
        open();
        waitForNames("孙八");
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_apply));
        // Waits until the latest dialog is showing and contains the notice text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宝宝, 银行卡审核通过就可以领了~") != null);
    }

    private static java.util.List<MyRecommListBean> recommends() {
        // Asks the repository directly for the list filtered by the same phone digits used in the
        // search above and returns it unchanged, so the first entry is the row that was applied
        // for.
        String query = new Gson().toJson(new GetMyRecomBean(1, "13711", new ArrayList<>(Arrays.asList(9999)), 0, 20));
        return new RecommendRepositoryImpl().getMyRecommends(query).toBlocking().first().getData().getMyRecommList();
    }
}
