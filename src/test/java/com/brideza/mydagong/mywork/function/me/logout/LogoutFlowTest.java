/*
 * Walks the sign-out screen and the account cancellation screens. The cancellation test chains
 * five activities through next(), which takes each started intent from the previous screen and
 * builds the target with it. Because of this, extras such as itemTitle and itemCode travel exactly
 * as the app sent them. Each test uses its own mobile number, which keeps the stored users apart.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.function.me.detail.QuitActivity;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.JobServer;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutFlowTest {

    @Test
    public void logoutAfterConfirmSignsOut() {
        LoginTestSupport.signIn("13800138020");
        QuitActivity activity = Robolectric.buildActivity(QuitActivity.class).setup().get();
        activity.findViewById(R.id.logout_layout).performClick();
        ListView list = LoginTestSupport.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 0 of the confirm dialog's list is the confirming choice; the screen then clears the
        // session and finishes with RESULT_OK.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitUntil(activity::isFinishing);
        assertFalse(UserSession.isLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void accountIsCancelledAfterReasonAndSmsCode() {
        String mobile = "13800138021";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        Activity intro = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        intro.findViewById(R.id.textApply).performClick();

        Activity reasons = next(intro, LogoutSelectReasonActivity.class);
        RadioGroup group = reasons.findViewById(R.id.groupReason);
        // The fifth reason is chosen, and it is passed on as the title 其他原因.
        group.check(group.getChildAt(4).getId());
        reasons.findViewById(R.id.textConfirm).performClick();

        Activity sms = next(reasons, PhoneCodeTestActivity.class);
        assertEquals("其他原因", sms.getIntent().getStringExtra("itemTitle"));
        TextView send = sms.findViewById(R.id.textGetCode);
        send.performClick();
        // The send button becomes disabled once the code request has gone out, so waiting on it
        // ensures the server holds a code to read back.
        waitUntil(() -> !send.isEnabled());
        ((EditText) sms.findViewById(R.id.edPhoneNum)).setText(server.store().lastCode(mobile));
        sms.findViewById(R.id.textSignup).performClick();
        // A correct code moves on to the final confirmation screen.
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);

        Activity sure = next(sms, LogoutSureSecActivity.class);
        // The last screen receives itemCode 0 along with the chosen reason.
        assertEquals("0", sure.getIntent().getStringExtra("itemCode"));
        sure.findViewById(R.id.textSubmit).performClick();
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        // After submit the server no longer has a user with this mobile.
        assertNull(server.store().userByMobile(mobile));

        Activity result = next(sure, LogoutResultActivity.class);
        result.findViewById(R.id.textLogout).performClick();
        waitUntil(result::isFinishing);
        assertFalse(UserSession.isLoggedIn());
        // The remembered mobile is emptied as well as the session.
        assertEquals("", PrefsUtil.getString("last_mobile"));
        // Every earlier screen of the flow is closed once the result screen's button is pressed.
        assertTrue(intro.isFinishing() && reasons.isFinishing() && sms.isFinishing() && sure.isFinishing());
    }

    @Test
    public void wrongSmsCodeStopsTheCancellation() {
        String mobile = "13800138022";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        Activity sms = Robolectric.buildActivity(PhoneCodeTestActivity.class).setup().get();
        TextView send = sms.findViewById(R.id.textGetCode);
        send.performClick();
        waitUntil(() -> !send.isEnabled());
        ((EditText) sms.findViewById(R.id.edPhoneNum)).setText("1");
        sms.findViewById(R.id.textSignup).performClick();
        // "1" is not the sent code, so the screen shows 验证失败 and starts nothing.
        waitUntil(() -> "验证失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(sms).peekNextStartedActivity());
        // The account survives the failed attempt.
        assertEquals(mobile, server.store().userByMobile(mobile).mobile);
    }

    /**
     * Removes the next started intent from the given screen, checks that it targets the expected
     * class, and builds that activity with it, so each step runs with the exact extras the
     * previous step sent.
     */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
