/*
 * Drives the login screen under Robolectric against the ZpTestSupport backend. One test asks for
 * an SMS code, reads that code back from the backend's store, logs in, and matches the saved
 * user's token to the store's session. The other checks that a black-listed number is refused with
 * a toast and gets no code.
 */
package com.brideza.mydagong.mywork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** SMS login: the code the server sent logs the user in and the screen closes. */
    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_sjh)).setText("13812345678");
        login.findViewById(R.id.tv_hqyzm).performClick();
        // The code is read from the store rather than from the UI, so the test waits until the
        // backend has recorded one for this number before typing it.
        ZpTestSupport.waitUntil(() -> support.store().lastCode("13812345678") != null);

        ((EditText) login.findViewById(R.id.et_yzm)).setText(support.store().lastCode("13812345678"));
        ((CheckBox) login.findViewById(R.id.cb_button)).setChecked(true);
        // The code and the checkbox are both set before the login click, and the activity
        // finishing is taken as the sign that the login went through.
        login.findViewById(R.id.bt_login).performClick();
        ZpTestSupport.waitUntil(login::isFinishing);

        UserRes user = UserSpUtils.getUserBean(login);
        assertTrue(UserSpUtils.isLogined(login));
        assertEquals("13812345678", user.getPhone());
        // Looks up the token saved on the device in the backend's token table and checks that it
        // belongs to the store's user for this number, so the session is the server's and not only
        // local.
        assertEquals(support.store().userByMobile("13812345678").id,
                ZpEndpoints.tokens(support.store()).get(user.getToken()).userId);
    }

    /** A number on the black list gets no code. */
    @Test
    public void blackListedNumberGetsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_sjh)).setText("13000000000");
        login.findViewById(R.id.tv_hqyzm).performClick();
        // A refused request shows no other result than a toast, so the wait ends on any toast and
        // its text is then checked exactly.
        ZpTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("你当前被标记为异常用户，示例求职平台无法继续提供服务", ShadowToast.getTextOfLatestToast());
        // The store holds no code for the number, which shows the backend refused before it sent
        // one.
        assertNull(support.store().lastCode("13000000000"));
        assertFalse(UserSpUtils.isLogined(login));
    }
}
