/*
 * Tests the identity check shown after login, against a JobServer started once per class whose URL
 * reaches the app through the jobhub.server system property. loggedIn seeds the server user, the
 * temporary session, sticky bus event 1991 and the cached user info, then opens the page;
 * loggedInAndConfirmed also presses the confirm button. type presses the page's keypad by
 * position, and waitFor advances the main looper while server replies arrive. forgetLogin destroys
 * the activity and clears everything loggedIn set after every test.
 */
package com.brideza.mydagong.mywork.login.securit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.bean.UserTempInfo;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * The security check after login: the user confirms the name shown and types the last four
 * digits of the ID number on the page's keypad; the server checks them before the login is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SecurityVerificationActivityTest {
    /**
     * Shared by every test in the class; its store is where tests seed users and read results.
     */
    private static JobServer server;
    private ActivityController<SecurityVerificationActivity> controller;
    /**
     * Token issued by the server in loggedIn. Tests compare the device's saved Token with it to
     * tell whether the login was kept.
     */
    private String token;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port. The property is set here, before any test
        // builds an activity that makes requests.
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forgetLogin() {
        // Drives the activity to destroy, then removes sticky event 1991, the cached user info,
        // the session and the saved Token, all of which loggedIn sets, so no test starts with
        // another test's login. Every test assigns controller, so it is never null here.
        controller.pause().stop().destroy();
        RxBus2.getInstance().removeStickyEvent(1991);
        RecruitCacheManager.getInstance().setUserInfo(null);
        UserSession.getInstance().clear();
        SpUtils.put("Token", "");
    }

    /** What the SMS login leaves for the check, and the check's page. */
    private SecurityVerificationActivity loggedIn() {
        // The ID number ends in 123X, the four characters that the accepting test types. The
        // cached name set further down uses the same three characters as this name.
        Store.User user = server.store().userFor("13800000051");
        user.name = "张三丰";
        user.gender = 1;
        user.idCardNum = "11010119900307123X";
        // The server token goes into the temporary session and the sticky event but not into the
        // saved Token, which stays empty until the check passes.
        token = server.store().signIn(user).token;
        UserSession.getInstance().setTempInfo(new UserTempInfo(0, token, user.id, user.id, user.mobile, user.name));
        RxBus2.getInstance().postSticky(1991, new Gson().fromJson(
                "{\"Token\":\"" + token + "\",\"UserID\":" + user.id + ",\"UUID\":" + user.id + "}", UserLogin.class));
        RecruitCacheManager.getInstance().setUserInfo(new Gson().fromJson(
                "{\"Name\":\"张三丰\",\"Gender\":1}", UserInfoResBean.class));
        // An empty Token is the starting state. The tests assert that it becomes token only when
        // the digits are accepted.
        SpUtils.put("Token", "");

        controller = Robolectric.buildActivity(SecurityVerificationActivity.class).setup();
        SecurityVerificationActivity activity = controller.get();
        // Runs the posted main-thread work so the warning text is filled in before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        // The middle character of the three-character name is masked, so 张三丰 shows as 张X丰.
        assertEquals("张X丰, 是你嘛?", ((TextView) activity.findViewById(R.id.tv_user_warn)).getText().toString());
        return activity;
    }

    private SecurityVerificationActivity loggedInAndConfirmed() {
        SecurityVerificationActivity activity = loggedIn();
        // Confirming the name is what makes the keypad visible, and type asserts that visibility
        // before pressing keys.
        activity.findViewById(R.id.btn_is_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses the keys of the page's keypad (1-9, X, 0 in the grid's order). */
    private static void type(SecurityVerificationActivity activity, String keys) {
        RecyclerView keypad = activity.findViewById(R.id.recycler_key_board);
        assertEquals(View.VISIBLE, keypad.getVisibility());
        // A manual measure and layout at 1080 by 1000 makes the keypad create its child views,
        // which getChildAt needs.
        keypad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        keypad.layout(0, 0, 1080, 1000);
        // A key's child index is its position in this string: '1' is child 0, 'X' is child 9 and
        // '0' is child 10. Child 11, which the delete test clicks, comes after these eleven keys.
        String order = "123456789X0";
        for (char c : keys.toCharArray()) {
            // A character that is not in the order string gives index -1, getChildAt returns null,
            // and the click throws a NullPointerException.
            keypad.getChildAt(order.indexOf(c)).performClick();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops after 100 rounds of 20 ms real sleep plus 50 ms of looper time, about 2 s of real
        // time, without failing, so each caller checks the outcome itself. The sleep gives the
        // server thread time to answer, and idleFor runs the main-thread work that its answer
        // posts.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A user with no name on record yet (as after signing in anew) still gets the check's page. */
    @Test
    public void aUserWithoutANameStillGetsTheCheck() {
        // The case under test is an empty Name in the cached info, with none of the state that
        // loggedIn sets.
        RecruitCacheManager.getInstance().setUserInfo(new Gson().fromJson("{\"Name\":\"\"}", UserInfoResBean.class));
        controller = Robolectric.buildActivity(SecurityVerificationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.btn_is_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.recycler_key_board).getVisibility());
    }

    /** A check closed before the open one is left alone by the open one's keypad and back-button events. */
    @Test
    public void aClosedCheckIsLeftAlone() {
        controller = Robolectric.buildActivity(SecurityVerificationActivity.class).setup();
        // This second page is built and taken through destroy while the first stays open, so the
        // two bus events below reach one live page and one closed page.
        SecurityVerificationActivity closed = Robolectric.buildActivity(SecurityVerificationActivity.class)
                .setup().pause().stop().destroy().get();
        RxBus2.getInstance().post(1993, 1);
        RxBus2.getInstance().post(1994, 1);
        assertEquals(View.GONE, closed.findViewById(R.id.recycler_key_board).getVisibility());
        assertFalse(closed.findViewById(R.id.ll_pre).isEnabled());
    }

    @Test
    public void rightDigitsKeepTheLoginAndCloseTheCheck() throws Exception {
        SecurityVerificationActivity activity = loggedInAndConfirmed();
        type(activity, "123X");
        // Accepted digits show up as the saved Token changing from empty to the server token, and
        // the page must also be finishing.
        waitFor(() -> token.equals(SpUtils.getString("Token", "")));
        assertEquals(token, SpUtils.getString("Token", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteWhileTheDigitsAreCheckedKeepsTheLogin() throws Exception {
        SecurityVerificationActivity activity = loggedInAndConfirmed();
        // Child 11 is pressed right after the fourth character, while the digits are still being
        // checked, and the login must still be kept.
        type(activity, "123X");
        ((RecyclerView) activity.findViewById(R.id.recycler_key_board)).getChildAt(11).performClick();
        waitFor(() -> token.equals(SpUtils.getString("Token", "")));
        assertEquals(token, SpUtils.getString("Token", ""));
    }

    @Test
    public void notMeSignsInAgainByCodeAsANewAccount() throws Exception {
        SecurityVerificationActivity activity = loggedIn();
        // The wait expects the code field to fill without typing, so the test enters only the new
        // phone number before re-login.
        activity.findViewById(R.id.btn_you_wrong).performClick();
        EditText code = activity.findViewById(R.id.ed_re_input_cert_code);
        waitFor(() -> code.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.ed_input_phone)).setText("13900000001");
        activity.findViewById(R.id.btn_re_login).performClick();
        waitFor(activity::isFinishing);

        // The original number's account has its name and ID number emptied, and the saved Token is
        // that account's session: the same user record signs in anew although 13900000001 was
        // typed.
        Store.User renewed = server.store().userByMobile("13800000051");
        assertEquals("", renewed.name);
        assertEquals("", renewed.idCardNum);
        assertEquals(renewed, server.store().session(SpUtils.getString("Token", "")));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongDigitsAreRefused() throws Exception {
        SecurityVerificationActivity activity = loggedInAndConfirmed();
        // 9999 does not match 123X, the last four characters of the stored ID number.
        type(activity, "9999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error).getVisibility());
        assertEquals("", SpUtils.getString("Token", ""));
        assertFalse(activity.isFinishing());
    }
}
