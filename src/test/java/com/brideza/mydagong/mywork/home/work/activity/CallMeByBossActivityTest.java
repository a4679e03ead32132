/*
 * Saves the résumé screen and checks the profile the backend ends up with. The first test expects
 * an empty name to be refused on the spot, then a named save to update both the server profile and
 * the store's user. The second writes a sex of 2 into the local user bean before opening the
 * screen and expects that value to be saved back untouched.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CallMeByBossActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** The résumé's name is saved to the profile on the server; an empty name is refused. */
    @Test
    public void resumeIsSaved() {
        Store.User u = support.store().user(support.login("13812345678").getId());
        CallMeByBossActivity resume = Robolectric.buildActivity(CallMeByBossActivity.class).setup().get();
        resume.findViewById(R.id.tv_save).performClick();
        // The toast is asserted at once, so the empty-name check happens on the click itself, with
        // nothing sent.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ZpTestSupport.waitUntil(() -> true);

        ((EditText) resume.findViewById(R.id.et_input_name)).setText("李四");
        resume.findViewById(R.id.tv_save).performClick();
        // The profile endpoint must show the saved name; u.name then checks that the store's own
        // user object was updated too.
        ZpTestSupport.waitUntil(() -> "李四".equals(ZpEndpoints.profile(support.store(), u).get("Name").getAsString()));
        assertEquals("李四", u.name);
    }

    /** Saving without touching the sex picker keeps the stored sex (女, code 2). */
    @Test
    public void storedSexIsSaved() {
        UserRes user = support.login("13812345678");
        Store.User u = support.store().user(user.getId());
        // The sex is changed on the returned UserRes and written back with setUserInfoBean before
        // the screen is built, so the screen reads 2 from local storage as its starting value.
        user.setSex(2);
        UserSpUtils.setUserInfoBean(RuntimeEnvironment.getApplication(), user);
        CallMeByBossActivity resume = Robolectric.buildActivity(CallMeByBossActivity.class).setup().get();
        ((EditText) resume.findViewById(R.id.et_input_name)).setText("王芳");
        resume.findViewById(R.id.tv_save).performClick();
        ZpTestSupport.waitUntil(() -> "王芳".equals(u.name));
        // The server profile must hold 2 even though the sex picker was never touched.
        assertEquals(2, ZpEndpoints.profile(support.store(), u).get("Sex").getAsInt());
    }
}
