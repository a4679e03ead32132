/*
 * Exercises the fee tab by hosting FeeFragment in a bare FragmentActivity against the shared test
 * server. Most tests sign in a fresh user and seed data through FeeRepository. They then show the
 * tab, tap views in it and in the latest dialog, and poll with waitFor until the looper-driven UI
 * reaches the expected state. Several finish by reading the server's records back, such as the
 * history or a subsidy's status. The helpers view and inDialog depend on showTab having run first,
 * because view reads from the fragment it stores. One test binds SubsidyOrderAdapter on its own,
 * without the tab or a signed-in user.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FeeRecordEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.SubsidyList;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.network.FeeRepository;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.woda.SubsidyOrderAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FeeFragmentTest {
    /**
     * Both fields are set by showTab and read by view; a test that never calls showTab must not
     * use view.
     */
    private FragmentActivity activity;
    private FeeFragment fragment;

    private void showTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = FeeFragment.newInstance();
        // commitNow adds the fragment synchronously, so its view hierarchy exists as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "fee").commitNow();
    }

    /**
     * Unchecked generic return, so a wrong T only fails at the caller's use of the result.
     */
    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Looks only in the most recently shown dialog, so after a tap that opens a new dialog the
     * next lookup targets that new one.
     */
    private static <T extends View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void setCountdown(String amount, String returnDays, String enterDate) {
        // Blocks until the server answers, so the countdown is stored before the tab loads; the
        // manager, phone and factory stay fixed and only the amount, return days and entry date
        // vary.
        new FeeRepository().getFeeSettings(amount, 0L, "王经理", "13812345678", returnDays, false, "富士康", enterDate)
                .toBlocking().first();
    }

    private static List<FeeRecordEntity> history() {
        // Reads only page 1 of the server's history, which is enough for these tests' one or zero
        // records.
        return new FeeRepository().getFeeHistory("", 0, 1, "", "").toBlocking().first().getData().getGetRetFeeHisList();
    }

    /** An overdue countdown shows; "到账了" with an amount records it and the tab goes empty. */
    @Test
    public void overdueCountdownIsReceivedWithItsAmount() {
        FeeTestSupport.signIn();
        // An entry on 2024-01-02 with 3 return days gives the return date 2024-01-05 asserted
        // below, which is already past, so the receive button shows.
        setCountdown("1500", "3", "2024-01-02");
        showTab();
        // The manager's name appearing is the sign that the countdown has loaded; the other fields
        // are checked only after it.
        waitFor(() -> "王经理".contentEquals(this.<TextView>view(R.id.intermediary_title_fee_textview).getText()));
        assertEquals("1500元", this.<TextView>view(R.id.fee_textview).getText().toString());
        assertEquals("返费日期：2024-01-05", this.<TextView>view(R.id.fee_return_date_textview).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.receive_or_not).getVisibility());

        view(R.id.receive_or_not).performClick();
        inDialog(R.id.tv_got).performClick();
        // The amount is typed in yuan; 1200 is stored on the server as 120000, a factor of 100
        // (checked at the end).
        this.<EditText>inDialog(R.id.et_amount).setText("1200");
        inDialog(R.id.tv_confirm).performClick();
        // Once received, the countdown layout hides and the empty-state description shows in its
        // place.
        waitFor(() -> view(R.id.add_fee_alert_layout).getVisibility() == View.GONE
                && view(R.id.fee_alert_setting_des_textview).getVisibility() == View.VISIBLE);

        List<FeeRecordEntity> history = history();
        assertEquals(1, history.size());
        assertTrue(history.get(0).isIsReceived());
        assertEquals(120000, history.get(0).getReceiveAmount());
    }

    /** Tapping the return date offers to delete the countdown; deleting it empties the tab. */
    @Test
    public void countdownIsDeleted() {
        FeeTestSupport.signIn();
        // Entering today with 30 return days puts the return date 30 days ahead, so the countdown
        // layout is expected to show.
        setCountdown("800", "30", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        showTab();
        waitFor(() -> view(R.id.add_fee_alert_layout).getVisibility() == View.VISIBLE);
        view(R.id.fee_return_date_textview).performClick();
        // The tv_cancel button of this dialog is the one that deletes, as the empty history
        // afterwards confirms.
        inDialog(R.id.tv_cancel).performClick();
        waitFor(() -> view(R.id.add_fee_alert_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(R.id.fee_alert_setting_des_textview).getVisibility());
        assertTrue(history().isEmpty());
    }

    /**
     * Code 60119 (no countdown) is an empty tab, not an error. Another failure, an expired
     * session, is reported and logs the user out, and the tab then shows its logged-out state.
     */
    @Test
    public void noCountdownIsEmptyButAnExpiredSessionLogsOut() {
        FeeTestSupport.signIn();
        // No countdown is seeded for this user, so the tab gets the no-countdown answer and must
        // still end in the content state.
        showTab();
        ProgressStateLayout state = view(R.id.progress_state_view);
        waitFor(() -> view(R.id.fee_alert_setting_des_textview).getVisibility() == View.VISIBLE);
        assertEquals(ProgressStateLayout.TYPE_CONTENT, state.getState());
        assertTrue(UserSession.isLoggedIn());

        // Ends the session on the server only; the app still holds the token, so its next request
        // fails as expired.
        FeeTestSupport.SERVER.store().signOut(PersistenceUtil.getToken());
        // Posting MessageEvent(2) makes the tab request again, now with the dead token.
        EventBus.getDefault().post(new MessageEvent(2));
        waitFor(() -> !UserSession.isLoggedIn());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // The expired session is also announced as a broadcast with this action string.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.dagong.wangzhe.dagongzhushou.token_expire".equals(i.getAction())));
        waitFor(() -> ProgressStateLayout.TYPE_CONTENT.equals(state.getState())
                && view(R.id.fee_alert_setting_des_textview).getVisibility() == View.VISIBLE);
    }

    /**
     * The timer counts down to the return date: an entry today with 3 return days leaves two
     * whole days, then the hours, minutes and seconds up to midnight.
     */
    @Test
    public void timerShowsTheTimeLeftToTheReturnDate() {
        FeeTestSupport.signIn();
        // An entry today with 3 return days puts the target at midnight three days from today.
        setCountdown("800", "3", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        showTab();
        waitFor(() -> this.<TextView>view(R.id.timer_textview).getText().length() > 0);
        String text = this.<TextView>view(R.id.timer_textview).getText().toString();
        // The last two digits after 秒 are not used in the check below.
        assertTrue(text, text.matches("02 天 \\d\\d 时 \\d\\d 分 \\d\\d 秒 \\d\\d"));
        // Splitting on spaces gives parts[0] the days, parts[2] the hours, parts[4] the minutes
        // and parts[6] the seconds.
        String[] parts = text.split(" ");
        // For example, "02 天 10 时 05 分 30 秒" gives ((48 + 10) * 60 + 5) * 60 + 30 = 209130 s, or
        // 209130000 ms.
        long shown = (((2 * 24 + Long.parseLong(parts[2])) * 60 + Long.parseLong(parts[4])) * 60 + Long.parseLong(parts[6])) * 1000;
        // Builds today's midnight and moves it 3 days ahead, the same target the timer counts to.
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        midnight.add(java.util.Calendar.DAY_OF_MONTH, 3);
        long left = midnight.getTimeInMillis() - System.currentTimeMillis();
        // A 5 s tolerance absorbs the time between the timer drawing its text and this check.
        assertTrue(shown + " vs " + left, Math.abs(left - shown) < 5000);
    }

    /**
     * Old subsidies: the last four characters match two people, so the whole number is asked
     * for; the list shows, a subsidy waiting for payment is applied for to the default card, the
     * remark opens the subsidy dialog, and an attendance photo goes up for another.
     */
    @Test
    public void oldSubsidiesAreFoundByIdNumberAndAppliedFor() throws Exception {
        FeeTestSupport.signIn();
        PrefsUtil.putInt("TIME_STAY", 1);
        showTab();
        view(R.id.upload_layout).performClick();
        // These last four characters match two people on the server, so the tab asks next for the
        // whole number in a dialog with et_input.
        this.<EditText>inDialog(R.id.input).setText("1234");
        inDialog(R.id.tv_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null);
        this.<EditText>inDialog(R.id.et_input).setText("110101199003071234");
        inDialog(R.id.tv_save).performClick();
        RecyclerView list = view(R.id.subsidy_list_recyclerview);
        // Waits for all four subsidies and for row 1 to be bound, since later steps tap rows 0 and
        // 1.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        // The upload entry hides once subsidies are listed.
        assertEquals(View.GONE, view(R.id.upload_layout).getVisibility());

        // The remark of the first subsidy shows in the subsidy dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remark_layout).performClick();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在职满30天可领"));
        ShadowDialog.getLatestDialog().dismiss();

        // Applying for the first one (waiting for payment) with the preselected default card.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_confirm).performClick();
        // The default card is preselected in the payment dialog; "确定" then applies for the
        // subsidy.
        waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国工商银行(3445)") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After applying, the server reports status 2 for this subsidy.
        waitFor(() -> status(7001) == 2);

        // The attendance photo of the second one (asking for it).
        File photo = new File(activity.getCacheDir(), "attendance.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 300×200 JPEG into the cache, so the upload has an actual file to send.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_upload).performClick();
        // The upload tap must have started PickerActivity for result; the test answers that
        // request itself with "pic_paths".
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("pic_paths", paths));
        // The uploader made at the app's start has no credential from this server yet: its first
        // attempt fails, and it fetches one and tries again 10 s later.
        waitFor(() -> status(7002) == 2, 30000);
        // The success toast comes only after the retried upload has completed.
        waitFor(() -> "宝宝~你的考勤已上传成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A paid-out subsidy without a recruit name, and one of an unknown status, still list. */
    @Test
    public void subsidyWithoutRecruitNameOrKnownStatusIsListed() {
        // No sign-in is needed here, because the adapter is bound with local data only.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<SubsidyList> subsidies = new ArrayList<>();
        subsidies.add(new SubsidyList());
        // The first subsidy gets labor 1 and count status 4 but no recruit name; the second keeps
        // every default, so its status matches no known one.
        subsidies.get(0).setLabor(1);
        subsidies.get(0).setCountStatus(4);
        subsidies.add(new SubsidyList());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SubsidyOrderAdapter(activity, subsidies));
        activity.setContentView(list);
        // Row 1 binding proves the default subsidy renders without failing.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // With no recruit name, the company name falls back to "我的打工网".
        assertEquals("我的打工网", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_company_name)).getText().toString());
    }

    /**
     * Returns -1 when the id is absent, which never equals 2, so a waitFor on it keeps polling
     * until the subsidy appears with that status.
     */
    private static int status(int countdownId) {
        for (SubsidyList s : new FeeRepository().getSubsidyRemind(1L).toBlocking().first().getData().getSubsidyList()) {
            if (s.getCountdownID() == countdownId) {
                return s.getCountStatus();
            }
        }
        return -1;
    }

    /** A unique last four with no subsidies shows the "no old subsidy" notice. */
    @Test
    public void personWithoutSubsidiesIsTold() {
        FeeTestSupport.signIn();
        PrefsUtil.putInt("TIME_STAY", 1);
        showTab();
        view(R.id.upload_layout).performClick();
        // A last four matching one person who has no subsidies leads straight to the notice, with
        // no whole-number dialog.
        this.<EditText>inDialog(R.id.input).setText("5678");
        inDialog(R.id.tv_save).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && withText(d.getWindow().getDecorView(), "宝宝，你没有老补贴哦~") != null;
        });
    }

    /** Only four characters, or a whole number of 15 or 18, are looked up. */
    @Test
    public void idNumberMustBeFourOrFifteenOrEighteenCharacters() {
        FeeTestSupport.signIn();
        PrefsUtil.putInt("TIME_STAY", 1);
        showTab();
        view(R.id.upload_layout).performClick();
        Dialog lastFour = ShadowDialog.getLatestDialog();
        // Three characters are rejected with a toast, and the dialog stays open for another try.
        this.<EditText>inDialog(R.id.input).setText("123");
        inDialog(R.id.tv_save).performClick();
        assertEquals("输入身份证后四位", latestToast());
        assertTrue(lastFour.isShowing());

        this.<EditText>inDialog(R.id.input).setText("1234");
        inDialog(R.id.tv_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null);
        Dialog whole = ShadowDialog.getLatestDialog();
        // Seventeen and nineteen characters are both rejected; only 15 or 18 pass.
        for (String wrong : new String[]{"11010119900307123", "1101011990030712345"}) {
            this.<EditText>inDialog(R.id.et_input).setText(wrong);
            inDialog(R.id.tv_save).performClick();
            assertEquals("请输入完整身份证号", latestToast());
            assertTrue(whole.isShowing());
        }
    }

    /**
     * Returns as soon as any toast exists, so a toast left from an earlier step also satisfies the
     * wait.
     */
    private static String latestToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
