/*
 * Checks the login interceptor through real ARouter navigation. Without a login, the agent page
 * must open the login screen instead, while the about page and the login route itself open as
 * asked. After support.login the agent page opens. The navigate helper does one navigation, waits
 * for the started activity and returns its class name.
 */
package com.brideza.mydagong.mywork.utils.arouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.home.mine.activity.AboutUSActivity;
import com.brideza.mydagong.mywork.home.mine.activity.MyAgentActivity;
import com.brideza.mydagong.mywork.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginInterceptorImplTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    /**
     * Consumes the started intent it reads, so two calls in one test each see only their own
     * navigation.
     */
    private String navigate(String path) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation();
        ZpTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutUserIsSentToLoginForPersonalPages() {
        // Signed out, the agent route is expected to be diverted to the login screen.
        assertEquals(LoginActivity.class.getName(), navigate("/MINE/AGENT"));
    }

    @Test
    public void pagesWithoutLoginAndWhitelistedOnesOpen() {
        assertEquals(AboutUSActivity.class.getName(), navigate("/MINE/ABOUTUS"));
        // The login route opens as asked even while signed out; it does not loop back through the
        // interceptor.
        assertEquals(LoginActivity.class.getName(), navigate(ARouterPathUtils.LOGIN));
    }

    @Test
    public void signedInUserReachesPersonalPages() {
        // Logs in through the rule's backend, after which the same agent route must reach its own
        // page.
        support.login("13812345678");
        assertEquals(MyAgentActivity.class.getName(), navigate("/MINE/AGENT"));
    }
}
