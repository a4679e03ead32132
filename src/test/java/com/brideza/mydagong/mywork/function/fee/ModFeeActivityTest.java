/*
 * Drives the fee-alert edit screen against the fee repository, with the repository's observables
 * blocked on so server state is in place before each assertion. The first test seeds a countdown
 * and reaches the edit screen through the fee tab's tap. It edits amount and days, picks a
 * work-card photo, opens it full screen, submits, and reads the saved alert back. The second test
 * seeds an alert that already has a work card, picks only a receipt, and calls the presenter's
 * upload directly.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.click;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.pick;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.function.fee.mod.ModFeeActivity;
import com.brideza.mydagong.mywork.network.FeeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModFeeActivityTest {

    /**
     * Tapping the countdown opens it for editing: new days, amount and work-card photo are saved,
     * and the photo opens full screen.
     */
    @Test
    public void countdownIsEditedWithANewPhoto() throws Exception {
        FeeTestSupport.signIn();
        // Seeds the countdown that the edit screen later shows as amount 800 and 30 days; the
        // dated argument is the day the new return date is counted from.
        new FeeRepository().getFeeSettings("800", 0L, "王经理", "", "30", false, "富士康", "2024-03-01").toBlocking().first();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeeFragment tab = FeeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waiting for the add-alert layout to show gives the tab time to load the seeded countdown
        // before it is tapped.
        waitFor(() -> tab.getView().findViewById(R.id.add_fee_alert_layout).getVisibility() == View.VISIBLE);
        click(tab.getView().findViewById(R.id.add_fee_alert_layout));
        // The tab starts the edit screen for a result; that intent carries what the edit screen
        // reads, so it is reused to build the screen here.
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;

        ModFeeActivity activity = Robolectric.buildActivity(ModFeeActivity.class, edit).setup().get();
        EditText amount = activity.findViewById(R.id.edit_out_amount);
        EditText days = activity.findViewById(R.id.edit_return_days);
        assertEquals("800", amount.getText().toString());
        assertEquals("30", days.getText().toString());
        amount.setText("900");
        days.setText("40");
        click(activity.findViewById(R.id.rl_work_card));
        // pick answers the photo picker opened by the work-card row and returns the chosen path,
        // which the full-screen intent must then carry under IMG_URL.
        String photo = pick(activity, "card.jpg");
        click(activity.findViewById(R.id.img_work_card));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(photo, full.getStringExtra("IMG_URL"));

        click(activity.findViewById(R.id.btn_submit));
        // The screen finishes only once submission is done, and that includes the photo upload, so
        // the wait allows 30 seconds instead of the default.
        waitFor(activity::isFinishing, 30000);
        FeeAlertEntity saved = new FeeRepository().getFeeAlert("", "", "").toBlocking().first().getData();
        // The 900 typed is stored as 90000, a hundredfold. The date is 2024-03-01 plus 40 days: 31
        // days reach April 1, and 9 more give April 10.
        assertEquals(90000, saved.getAmount());
        assertEquals(40, saved.getReturnDays());
        assertEquals("2024-04-10 00:00:00", saved.getReturnDate());
        assertFalse(saved.getWorkCardUrl().isEmpty());
    }

    /** A new receipt beside a work card already saved is uploaded alone; the work card stays. */
    @Test
    public void aNewReceiptBesideASavedWorkCardIsUploadedAlone() throws Exception {
        FeeTestSupport.signIn();
        FeeRepository server = new FeeRepository();
        long id = server.getFeeSettings("800", 0L, "王经理", "", "30", false, "富士康", "2024-03-01").toBlocking().first().getData().getAssSubsRemindId();
        // Confirming with card.jpg and no receipt leaves the alert with a stored work card that
        // the later upload must not touch.
        server.confirmTransfer(id, "card.jpg", null).toBlocking().first();
        FeeAlertEntity alert = server.getFeeAlert("", "", "").toBlocking().first().getData();
        ModFeeActivity activity = Robolectric.buildActivity(ModFeeActivity.class, new Intent().putExtra("MOD_CD", alert)).setup().get();
        click(activity.findViewById(R.id.rl_voucher));
        String receipt = pick(activity, "receipt.jpg");

        FeePresenter presenter = new FeePresenter();
        presenter.setView(activity);
        // The presenter is given the activity as its view, then the stored work-card URL and the
        // new receipt path with their flags; the screen finishing signals that the upload ended.
        presenter.uploadImages(id, alert.getWorkCardUrl(), true, receipt, false);
        waitFor(activity::isFinishing, 30000);
        FeeAlertEntity saved = server.getFeeAlert("", "", "").toBlocking().first().getData();
        // The work card keeps its exact stored name, so it was not uploaded again, while the
        // receipt now has a URL.
        assertEquals("card.jpg", saved.getWorkCardUrl());
        assertFalse(saved.getVoucherUrl().isEmpty());
    }
}
