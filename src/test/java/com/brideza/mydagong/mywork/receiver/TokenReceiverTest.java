/*
 * Checks that a session the server no longer recognises is ended. After a real sign-in, the user
 * is deleted on the server, and opening the info-detail screen is expected to sign the user out
 * locally and start the login screen. The server and sign-in helpers come from LoginTestSupport,
 * and waitUntil polls until the session flag drops.
 */
package com.brideza.mydagong.mywork.receiver;

import android.content.Intent;

import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.function.me.detail.InfoDetailActivity;
import com.brideza.mydagong.mywork.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.JobServer;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenReceiverTest {

    @Test
    public void expiredTokenSignsOutAndOpensLogin() {
        String mobile = "13800138030";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        assertTrue(UserSession.isLoggedIn());
        // Deleting the user on the server makes its token unknown there, while the app still holds
        // it as logged in.
        server.store().removeUser(server.store().userByMobile(mobile).id);

        // Building a screen that calls the server with the old token is what is expected to set
        // off the sign-out.
        Robolectric.buildActivity(InfoDetailActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> !UserSession.isLoggedIn());
        Intent next = app.getNextStartedActivity();
        // Other activities may have been started before login, so the queue is drained until the
        // login intent turns up. If none does, next ends as null and the assertion below throws.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = app.getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
