/*
 * Checks the base web view screen opened with a title and a page path. The title shows and the
 * page loads. Calls from the page's bridge change the title and open login. The second test asks
 * the screen's image downloader for a file the test server does not have and expects a failure
 * toast.
 */
package com.brideza.mydagong.mywork.home.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseWebViewActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** The page's bridge calls reach the screen: the title changes and login opens. */
    @Test
    public void pageBridgeSetsTitleAndOpensLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("title", "学技能").putExtra("path", "https://jobs.example/xltsForApp?page_id=3");
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        TextView title = web.findViewById(R.id.toolbar_title);
        assertEquals("学技能", title.getText().toString());
        // Only the start of the loaded URL is checked, not its query.
        assertTrue(shadowOf(web.mWebBase).getLastLoadedUrl().startsWith("https://jobs.example/xltsForApp"));

        // call takes the method name and JSON carrying the argument under data. On success it
        // answers JSON whose code is 0.
        assertTrue(web.mWebBase.call("setTitle", "{\"data\":\"驾照报名\"}").contains("\"code\":0"));
        assertEquals("驾照报名", title.getText().toString());
        // logIn takes no data, and the login screen is started from the application, which is why
        // the test waits on the application's shadow.
        web.mWebBase.call("logIn", "{\"data\":null}");
        ZpTestSupport.waitUntil(() -> shadowOf(web.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(web.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picture the server cannot give is reported as not saved, without a crash. */
    @Test
    public void aPictureThatCannotBeFetchedIsReportedNotSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("title", "学技能").putExtra("path", "https://jobs.example/xltsForApp?page_id=3");
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();

        // The URL points at a path on the test server that serves no picture. saveQUp reports this
        // with a toast rather than throwing.
        web.downloadImageUtils.saveQUp(support.server.url() + "/none.jpg", web, "/none.jpg", 100);
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
    }
}
