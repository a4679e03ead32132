/*
 * Tests the SMS login screens against the server shared through LoginTestSupport. The tests cover
 * requesting a code and its countdown, login refused until the agreement is ticked, a blank phone
 * number, a wrong code, one-key login that cannot be used, and the older LoginV2Activity. Where a
 * correct code is needed, the test reads the last code the server issued for that mobile and types
 * it in. Each test uses its own mobile number. waitUntil runs the main looper at least once before
 * checking, so toasts and countdown ticks are in place when the assertions read them.
 */
package com.brideza.mydagong.mywork.function.login;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.UserSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.JobServer;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used by the first test for both the code request and the check of the saved user.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void smsLoginSignsInAfterTheAgreement() {
        // server() also points the app at this server through the "jobhub.server" property.
        JobServer server = LoginTestSupport.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mPhoneEditText)).setText(MOBILE);
        TextView codeButton = activity.findViewById(R.id.mQueryCaptchaTextView);
        codeButton.performClick();
        // The countdown text shows that the code request went through; the button stays disabled
        // while it counts.
        waitUntil(() -> codeButton.getText().toString().endsWith("秒后重发"));
        assertFalse(codeButton.isEnabled());

        ((EditText) activity.findViewById(R.id.mCaptchaEditText)).setText(server.store().lastCode(MOBILE));
        activity.findViewById(R.id.mLoginButton).performClick();
        // A condition that is always true still runs the main looper once, so the toast posted by
        // the tap is shown.
        waitUntil(() -> true);
        // Without the agreement ticked, login stops at this toast and nothing is signed in.
        assertEquals("请先勾选同意后再登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());

        // With the agreement ticked, the same code is sent again; the activity finishing marks the
        // sign-in.
        activity.findViewById(R.id.tv_agree).performClick();
        activity.findViewById(R.id.mLoginButton).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(MOBILE, PersistenceUtil.getUserInfo().getUserMobile());
    }

    @Test
    public void emptyPhoneAsksForTheNumberAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mPhoneEditText)).setText(" ");
        TextView codeButton = activity.findViewById(R.id.mQueryCaptchaTextView);
        codeButton.performClick();
        waitUntil(() -> true);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void resendIsFreeAgainAfterSixtySeconds() {
        // Called only to point the app at the shared server.
        LoginTestSupport.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mPhoneEditText)).setText("13800138001");
        TextView codeButton = activity.findViewById(R.id.mQueryCaptchaTextView);
        codeButton.performClick();
        // The countdown starts at 60. Another 57 s of simulated time leaves it still counting; 4 s
        // more, 61 s in all, brings back the label and enables the button.
        waitUntil(() -> "60秒后重发".equals(codeButton.getText().toString()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertTrue(codeButton.getText().toString().endsWith("秒后重发"));
        assertFalse(codeButton.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServerAnswerAndStaysSignedOut() {
        LoginTestSupport.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mPhoneEditText)).setText("13800138002");
        TextView codeButton = activity.findViewById(R.id.mQueryCaptchaTextView);
        codeButton.performClick();
        waitUntil(() -> !codeButton.isEnabled());
        ((EditText) activity.findViewById(R.id.mCaptchaEditText)).setText("12345x");
        activity.findViewById(R.id.tv_agree).performClick();
        activity.findViewById(R.id.mLoginButton).performClick();
        // The toast repeats the server's answer, and the screen stays open with no session.
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void oneKeyLoginWithoutCarrierTellsTheUser() {
        // The phone-state permission is granted, so the one-key button is visible; tapping it
        // still ends in the toast below, with nobody signed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View oneKey = activity.findViewById(R.id.tv_onekey_login);
        assertEquals(View.VISIBLE, oneKey.getVisibility());
        oneKey.performClick();
        waitUntil(() -> "宝宝 免密登陆暂时不能用哦".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void olderSmsLoginSignsIn() {
        JobServer server = LoginTestSupport.server();
        // The older screen has different view ids, but the same sequence applies: request code,
        // type the server's code, tap login.
        LoginV2Activity activity = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13800138003");
        TextView codeButton = activity.findViewById(R.id.query_captcha);
        codeButton.performClick();
        waitUntil(() -> !codeButton.isEnabled());
        ((EditText) activity.findViewById(R.id.captcha)).setText(server.store().lastCode("13800138003"));
        activity.findViewById(R.id.login_button).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("13800138003", PersistenceUtil.getUserInfo().getUserMobile());
    }
}
