/*
 * Checks that leaving the first-run guide opens the home screen and records the installed version.
 * The app's own MyApplication runs, with ZpTestSupport as a rule around the test.
 */
package com.brideza.mydagong.mywork.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.cn.zenlenix.utils.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GuideActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    /** Entering from the guide records the installed version and opens the home screen. */
    @Test
    public void enterOpensHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The skip button is the only action taken. The home screen is started from the
        // application, so the application's shadow holds the intent.
        guide.findViewById(R.id.iv_guide_skip).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(guide.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The stored value must equal the app's version name, 5.5.8. The empty default would mean
        // nothing was written.
        assertEquals("5.5.8", SharedPreferencesUtils.getString(guide, "app_installed_version", ""));
    }
}
