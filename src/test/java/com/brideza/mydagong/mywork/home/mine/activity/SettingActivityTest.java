/*
 * Logs out from the settings screen through its confirmation dialog and checks which stored values
 * survive: the login is cleared, while the value under wdals_bean and the isagreepri flag remain.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.utils.UserSpUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** Logging out (after confirming) forgets the user but keeps the ticket and the privacy consent. */
    @Test
    public void confirmedLogoutForgetsUser() {
        support.login("13812345678");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The wdals_bean value is read after login and before logout so it can be compared
        // unchanged afterwards; an absent value reads as the empty string.
        String ticket = SharedPreferencesUtils.getString(setting, "wdals_bean", "");
        setting.findViewById(R.id.ll_logout).performClick();
        // The logout click only opens a dialog; pressing its btn_agree button is what confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        ZpTestSupport.waitUntil(setting::isFinishing);

        assertFalse(UserSpUtils.isLogined(setting));
        assertEquals(ticket, SharedPreferencesUtils.getString(setting, "wdals_bean", ""));
        // With a default of false, this passes only if isagreepri is still stored as true.
        assertTrue(SharedPreferencesUtils.getBoolean(setting, "isagreepri", false));
    }
}
