/*
 * Checks the SMS step of account cancellation: the test asks the backend for a code, types a wrong
 * one and then the real one, and expects the screen to move on only after the second try. The sent
 * code is read from the test backend's store once one is recorded for the phone number.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LogoutSendSMSActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
        support.login("13812345678");
    }

    /** Cancelling the account goes on to the last confirmation only with the SMS code the server sent. */
    @Test
    public void onlyTheSentCodePasses() {
        LogoutSendSMSActivity sms = Robolectric.buildActivity(LogoutSendSMSActivity.class).setup().get();
        sms.findViewById(R.id.queryCaptchaTextView).performClick();
        ZpTestSupport.waitUntil(() -> support.store().lastCode("13812345678") != null);
        String code = support.store().lastCode("13812345678");

        ((EditText) sms.findViewById(R.id.captchaEditText)).setText("000000".equals(code) ? "111111" : "000000");
        sms.findViewById(R.id.tv_next).performClick();
        // The failure toast is awaited rather than asserted at once because the result of the
        // check arrives asynchronously.
        ZpTestSupport.waitUntil(() -> "验证失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((EditText) sms.findViewById(R.id.captchaEditText)).setText(code);
        sms.findViewById(R.id.tv_next).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it and check its target.
        ZpTestSupport.waitUntil(() -> shadowOf(sms.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LogoutSureActivity.class.getName(),
                shadowOf(sms.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
