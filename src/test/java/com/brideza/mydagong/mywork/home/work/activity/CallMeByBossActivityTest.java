package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ZpTestSupport.waitUntil(() -> true);

        ((EditText) resume.findViewById(R.id.et_input_name)).setText("李四");
        resume.findViewById(R.id.tv_save).performClick();
        ZpTestSupport.waitUntil(() -> "李四".equals(ZpEndpoints.profile(support.store(), u).get("Name").getAsString()));
        assertEquals("李四", u.name);
    }
}
