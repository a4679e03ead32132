/*
 * Drives the sign-in and register dialog under Robolectric against the shared test server from
 * DServer.get(), whose store records each check code it sends. Every test first calls codeAsked,
 * which shows the dialog, types a mobile and requests a code, then waits until the store holds a
 * code for that mobile. The test then fills in the name and code, clicks sign-in or register, and
 * waits. For a successful request it uses signedIn to poll the UserCache until a session key
 * appears. Each wait loop sleeps and idles the main looper so callbacks posted there can run. None
 * of the loops fails on timeout; the assertions after it do.
 */
package com.brideza.mydagong.mywork.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import backend.JobServer;
import backend.Reply;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginAndRegisterDialogTest {

    @Test
    public void aWrongCheckCodeKeepsTheUserSignedOut() throws Exception {
        JobServer server = DServer.get();
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginAndRegisterDialog dialog = codeAsked(activity, "13900000007");
        // Builds a code that cannot match the one sent: its first digit differs from the stored
        // code's. For example, a stored "154321" gives "222222", and a stored "830117" gives
        // "111111".
        String wrong = "1".equals(server.store().lastCode("13900000007").substring(0, 1)) ? "222222" : "111111";
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_check_code)).setText(wrong);
        // The loop below waits, for at most 200 rounds of 10 ms, until this bottom bar is shown.
        // The bar being shown is also what the test asserts at the end.
        View buttons = dialog.findViewById(R.id.dialog_login_and_register_bottom);
        dialog.findViewById(R.id.dialog_login_and_register_bottom_sigin).performClick();
        for (int i = 0; i < 200 && !buttons.isShown(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything still posted on the main looper after the bar reappears,
        // such as the toast that is read next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(buttons.isShown());
        // A new UserCache over the same activity has no session key, so the failed sign-in stored
        // none.
        assertNull(new UserCache(activity).getSessionKey());
    }

    @Test
    public void registeringSignsTheNewUserIn() throws Exception {
        JobServer server = DServer.get();
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginAndRegisterDialog dialog = codeAsked(activity, "13900000008");
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_name)).setText("孙七");
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_check_code)).setText(server.store().lastCode("13900000008"));
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_my_code)).setText("13900000001");
        // The code typed above is the real one the store sent, and the third field holds another
        // mobile, so registration is expected to succeed.
        dialog.findViewById(R.id.dialog_login_and_register_bottom_register).performClick();
        UserCache cache = signedIn(activity);

        // The server's session for the cached key carries the typed name, so the name reached the
        // server with the registration.
        assertEquals("孙七", server.store().session(cache.getSessionKey()).name);
        assertEquals("13900000008", cache.getUserMobile());
    }

    @Test
    public void signingInWithNoIdentityDetailKeepsTheSessionKey() throws Exception {
        // A canned Login reply that carries a session key but an empty UserIdentityDetail array.
        String answer = "{\"result\":{\"IsError\":0,\"session_key\":\"k-13900000009\",\"UserInfo\":{\"UserIdentityDetail\":[]}}}";
        // The hook answers only a Login request for this mobile, and returns null for any other
        // request.
        DServer.get().onHttp("POST", req -> req.name.equals("Login") && "13900000009".equals(req.str("UserMobile"))
                ? Reply.bytes(200, "application/json", answer.getBytes(StandardCharsets.UTF_8)) : null);
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginAndRegisterDialog dialog = codeAsked(activity, "13900000009");
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_name)).setText("周九");
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_check_code)).setText("123456");
        dialog.findViewById(R.id.dialog_login_and_register_bottom_sigin).performClick();
        UserCache cache = signedIn(activity);

        // The key from the canned reply is stored even though the identity detail list is empty.
        assertEquals("k-13900000009", cache.getSessionKey());
    }

    /** The dialog shown over the activity, once the server has sent the code for the mobile asked. */
    /** The user cache once the sign-in has stored a session key. */
    private static UserCache signedIn(Activity activity) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about 3 s, and returns the cache whether or not a key
        // arrived.
        UserCache cache = new UserCache(activity);
        for (int i = 0; i < 300 && cache.getSessionKey() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return cache;
    }

    /**
     * Returns the dialog after up to 200 rounds of 10 ms, even if no code was recorded for the
     * mobile.
     */
    private static LoginAndRegisterDialog codeAsked(Activity activity, String mobile) throws InterruptedException {
        LoginAndRegisterDialog dialog = new LoginAndRegisterDialog(activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_login_and_register_medit_phone)).setText(mobile);
        dialog.findViewById(R.id.dialog_login_and_register_btn_getCheckCode).performClick();
        for (int i = 0; i < 200 && DServer.get().store().lastCode(mobile) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }
}
