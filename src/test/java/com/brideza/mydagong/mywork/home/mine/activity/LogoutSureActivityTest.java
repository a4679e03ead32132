/*
 * Confirms an account cancellation from the last screen and checks two outcomes: the local login
 * state is cleared and the backend no longer holds the user.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertNull;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.utils.UserSpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LogoutSureActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** Confirming the cancellation removes the account on the server, then the local login. */
    @Test
    public void confirmCancelsAccountOnServer() {
        // The id is kept before the screen is built so the store can still be asked about that
        // user after the account is removed.
        long id = support.login("13812345678").getId();
        LogoutSureActivity sure = Robolectric.buildActivity(LogoutSureActivity.class).setup().get();
        sure.findViewById(R.id.tv_logout_sure).performClick();

        // Waiting on the local logout first, which the test expects to follow the server removal,
        // means the store check below sees the finished removal.
        ZpTestSupport.waitUntil(() -> !UserSpUtils.isLogined(sure));
        assertNull(support.store().user(id));
    }
}
