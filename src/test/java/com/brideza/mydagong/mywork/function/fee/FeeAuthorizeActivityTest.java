/*
 * Drives the fee authorization screen end to end against the shared test server. A countdown is
 * created through FeeRepository, and its id is passed in as the "fee_id" extra. Both upload panels
 * are clicked and answered with generated JPEGs through FeeTestSupport.pick. After submitting, the
 * test waits for the activity to finish, then reads the alert back and checks that both stored
 * URLs are non-empty.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.click;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.pick;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.network.FeeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeeAuthorizeActivityTest {

    /** The work card and the certificate of a countdown ("fee_id") are uploaded and attached. */
    @Test
    public void photosAreAttachedToTheCountdown() throws Exception {
        FeeTestSupport.signIn();
        // The blocking first() waits for the server's reply, so the countdown exists before the
        // activity starts, and the returned id is what the activity later reads as "fee_id".
        long id = new FeeRepository().getFeeSettings("800", 0L, "王经理", "", "30", false, "富士康", "2024-03-01")
                .toBlocking().first().getData().getAssSubsRemindId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeAuthorizeActivity.class).putExtra("fee_id", id);
        FeeAuthorizeActivity activity = Robolectric.buildActivity(FeeAuthorizeActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.work_card_upload_panel));
        // pick answers the next activity started for result, so it must come right after the panel
        // click that launched the picker; without that click there is no picker intent to answer.
        pick(activity, "card.jpg");
        click(activity.findViewById(R.id.certificate_upload_panel));
        pick(activity, "certificate.jpg");
        click(activity.findViewById(R.id.submit_auth_button));
        // Allows up to 30 000 ms instead of the default 10 000 ms of waitFor.
        waitFor(activity::isFinishing, 30000);
        FeeAlertEntity saved = new FeeRepository().getFeeAlert("", "", "").toBlocking().first().getData();
        assertFalse(saved.getWorkCardUrl().isEmpty());
        assertFalse(saved.getVoucherUrl().isEmpty());
    }
}
