package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FeeHistoryListResp;
import com.brideza.mydagong.mywork.network.FeeRepository;
import com.brideza.mydagong.mywork.util.RxEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class FeeHistoryActivityTest {
    private RecyclerView list;

    private String labor(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.labor_name_tv))
                .getText().toString();
    }

    /** The row's delete check box once the list has laid out its rows again (null before). */
    private CheckBox checkBox(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.cb_del);
    }

    /** The server's history, by return date. */
    private static FeeHistoryListResp history() {
        return new FeeRepository().getFeeHistory("", 0, 2, "", "").toBlocking().first().getData();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the history from the fee tab's link, as a user does, and keeps its list. */
    private FeeHistoryActivity openHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeeFragment tab = FeeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        click(tab.getView().findViewById(R.id.fee_history_textview));
        FeeHistoryActivity activity = Robolectric.buildActivity(FeeHistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        return activity;
    }

    /** Drags the list up far enough to load the next page. */
    private static void dragUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int y = 780; y >= 100; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Eleven old countdowns: ten show, dragging up at the end loads the eleventh, the second order
     * sorts by return date, one is recorded as received and two are deleted together.
     */
    @Test
    public void historyPagesSortsReceivesAndDeletes() {
        FeeTestSupport.signIn();
        for (int i = 1; i <= 12; i++) {
            new FeeRepository().getFeeSettings("1000", 0L, "经理" + i, "", String.valueOf(20 + i), false, "厂" + i,
                    String.format("2024-01-%02d", i)).toBlocking().first();
        }
        FeeHistoryActivity activity = openHistory();
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("经理11", labor(0));

        list.scrollToPosition(9);
        waitFor(() -> list.findViewHolderForAdapterPosition(9) != null);
        dragUp(activity.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // By return date, the first one entered (the earliest return) comes first.
        click(activity.findViewById(R.id.fee2_rdb));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && "经理1".equals(labor(0)));

        // "到账了吗" on the first row, then the amount: it is recorded for that countdown.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fee_remind_count_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_record));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_amount)).setText("300");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> history().getGetRetFeeHisList().get(0).isIsReceived());
        assertEquals(30000, history().getGetRetFeeHisList().get(0).getReceiveAmount());

        // Two rows selected in the edit mode are deleted together, once the list shows the receipt.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.receive_money_tv) != null);
        click(activity.findViewById(R.id.rl_edit_mode));
        waitFor(() -> checkBox(1) != null && checkBox(2) != null && checkBox(2).isShown());
        click(checkBox(1));
        waitFor(() -> checkBox(1) != null && checkBox(1).isChecked());
        click(checkBox(2));
        waitFor(() -> checkBox(2) != null && checkBox(2).isChecked());
        click(activity.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        waitFor(() -> history().getTotalRetFeeNum() == 9);
        assertTrue(activity.findViewById(R.id.bottom_layout).getVisibility() == View.GONE);
    }

    /** After a delete the reloaded rows are plain rows again, not rows still up for deleting. */
    @Test
    public void deletingLeavesTheEditMode() {
        FeeTestSupport.signIn();
        for (int i = 1; i <= 3; i++) {
            new FeeRepository().getFeeSettings("1000", 0L, "经理" + i, "", "30", false, "厂" + i,
                    String.format("2024-02-%02d", i)).toBlocking().first();
        }
        FeeHistoryActivity activity = openHistory();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        click(activity.findViewById(R.id.rl_edit_mode));
        waitFor(() -> checkBox(0) != null && checkBox(0).isShown());
        click(checkBox(0));
        waitFor(() -> checkBox(0) != null && checkBox(0).isChecked());
        click(activity.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        waitFor(() -> history().getTotalRetFeeNum() == 1 && list.getAdapter().getItemCount() == 1
                && checkBox(0) != null);
        assertEquals(View.GONE, checkBox(0).getVisibility());
    }

    /** A closed history no longer reloads, with its loading dialog, when a countdown is changed. */
    @Test
    public void aClosedHistoryIgnoresALaterChange() {
        FeeTestSupport.signIn();
        Robolectric.buildActivity(FeeHistoryActivity.class).setup().pause().stop().destroy();
        int shown = ShadowDialog.getShownDialogs().size();
        RxEventBus.getInstance().post(90013, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
