/*
 * Runs the splash screen against the test backend held by the ZpTestSupport rule, covering three
 * start-up paths. On a first start, agreeing in the privacy dialog must leave one session ticket
 * on the server and in the wdals_bean preference before the guide opens. With the server stopped,
 * that preference must stay empty and the splash must stay open. With a stored login whose token
 * the server has dropped, the app must go through the home screen to the login screen. Robolectric
 * only records started intents, so each test reads the application's started-activity queue and
 * builds any follow-up screen itself.
 */
package com.brideza.mydagong.mywork.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.guide.GuideActivity;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.cn.zenlenix.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SplashActivityTest {
    /**
     * Provides the backend server, its store and a login helper; the rule's setup and teardown
     * wrap each test.
     */
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    /** First start: agreeing to the privacy terms runs the handshake, server time and update check, then the guide opens. */
    @Test
    public void agreeingRunsHandshakeAndOpensGuide() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first start the splash is expected to show the privacy dialog, so the latest dialog
        // holds the agree button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        ZpTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Exactly one ticket on the server shows the handshake ran once, not once per step.
        assertEquals(1, ZpEndpoints.tickets(support.store()).size());
        assertTrue(SharedPreferencesUtils.getString(app, "wdals_bean", "").contains("sessionticket"));
    }

    /** With no server the handshake fails: no ticket is kept and the splash goes nowhere. */
    @Test
    public void failedHandshakeStaysOnSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the terms as agreed and records an installed version, so the splash starts as on a
        // returning install with no dialog.
        SharedPreferencesUtils.saveBoolean(app, "isagreepri", true);
        SharedPreferencesUtils.saveString(app, "app_installed_version", "5.5.8");
        // Stops the rule's server before the splash is built, so the handshake request has nowhere
        // to go.
        support.server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The null default tells an unwritten preference apart from the empty string checked
        // below, so the wait ends only once the failed handshake has written it.
        ZpTestSupport.waitUntil(() -> SharedPreferencesUtils.getString(app, "wdals_bean", null) != null);
        ZpTestSupport.waitUntil(() -> true);
        assertEquals("", SharedPreferencesUtils.getString(app, "wdals_bean", null));
        // The queue is empty, so the splash started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /**
     * A signed-in user whose token the server no longer knows: the home screen opens and puts the
     * login page over itself. (Home screens of earlier tests may answer too, so only the order after
     * this home screen is checked.)
     */
    @Test
    public void refusedTokenOpensLoginOverHome() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.saveBoolean(app, "isagreepri", true);
        SharedPreferencesUtils.saveString(app, "app_installed_version", "5.5.8");
        // Logs in through the test backend, which leaves a stored user with a token.
        UserRes user = support.login("13800000001");
        // Removes the token on the server only, so the app still holds it but the server will
        // refuse it.
        ZpEndpoints.tokens(support.store()).remove(user.getToken());
        // Sticky events on the default EventBus outlive a test, so a String left by an earlier
        // test is cleared before, and again in finally after.
        EventBus.getDefault().removeStickyEvent(String.class);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // Drains started intents until this splash's MainActivity start appears; starts left by
        // earlier tests' home screens are dropped along the way.
        ZpTestSupport.waitUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        try {
            // Builds the home screen by hand, since the recorded intent is not acted on, and then
            // expects it to start the login screen next.
            Robolectric.buildActivity(MainActivity.class).setup();
            ZpTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            EventBus.getDefault().removeStickyEvent(String.class);
        }
    }
}
