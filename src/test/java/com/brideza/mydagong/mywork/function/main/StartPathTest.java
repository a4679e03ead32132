/*
 * Walks the app's start path against a fresh JobServer for each test. SplashActivity asks for
 * privacy consent. Agreeing leads to GuideActivity on first use, and from there to MainActivity
 * with four tabs; declining leaves the splash open with an alert. A later launch in the same test
 * goes straight to MainActivity. The last test opens MainActivity on its own with the update
 * package removed from the server's stored objects, and checks that a retried download goes to the
 * installer. Each activity is built by hand from the intent the previous one started, and time
 * moves only when the main looper is idled.
 */
package com.brideza.mydagong.mywork.function.main;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.app.base.commonutils.TimeUtil;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.function.main.guide.GuideActivity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.JobServer;

/** The start of the app: privacy consent on the splash, the guide on first use, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Started before each test and stopped after it, so no stored state carries over from one test
     * to the next.
     */
    private JobServer server;

    @Before
    public void startServer() {
        server = JobServer.start(0);
        // Set before any activity is built, so every screen talks to this test's server.
        System.setProperty("jobhub.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the url of the server just stopped, so it is not left set for later tests.
        System.clearProperty("jobhub.server");
    }

    /**
     * Only advances simulated time on the main looper; there is no real sleep.
     */
    private static void waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Takes the latest dialog and checks it is showing and has an agree button, which marks it as
     * the privacy dialog.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows", dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.button_agree));
        return dialog;
    }

    @Test
    public void firstLaunchAgreeGuideThenMainWithFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = privacyDialog();
        dialog.findViewById(R.id.button_agree).performClick();
        // Two simulated seconds let the splash's delayed steps run after consent.
        waitFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertTrue(PersistenceUtil.isPrivacyAgreed());

        // Consent leads the splash to start the guide; the test builds the guide from that same
        // intent.
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        waitFor(Duration.ofMillis(100));
        // The start button is hidden on the guide's first page.
        assertEquals(View.GONE, guide.findViewById(R.id.iv_start).getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        waitFor(Duration.ofMillis(500));
        // Pages of a FragmentPagerAdapter are tagged "android:switcher:<pager id>:<position>",
        // which is how the third page's fragment is found.
        View start = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.guide_pager + ":2")
                .getView().findViewById(R.id.iv_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        waitFor(Duration.ofMillis(100));
        // All four tabs must be visible, with the job tab checked and the "JOB" fragment added.
        int[] tabs = {R.id.tab_job, R.id.tab_attention, R.id.tab_fee, R.id.tab_me};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(((RadioButton) main.findViewById(R.id.tab_job)).isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("JOB"));

        // Switching to the me tab must show the "me" fragment and hide the job fragment.
        main.findViewById(R.id.tab_me).performClick();
        waitFor(Duration.ofMillis(100));
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("me");
        assertNotNull(me);
        assertTrue(me.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("JOB").isVisible());
    }

    @Test
    public void decliningPrivacyStaysOnTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining must not save consent, start any activity or finish the splash; an alert
        // dialog shows instead.
        privacyDialog().findViewById(R.id.button_disagree).performClick();
        waitFor(Duration.ofSeconds(2));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("the decline alert shows", alert instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(alert.isShowing());
        assertFalse(PersistenceUtil.isPrivacyAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aLaterLaunchSkipsTheGuide() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog().findViewById(R.id.button_agree).performClick();
        waitFor(Duration.ofSeconds(2));
        Intent toGuide = shadowOf(first).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // gotoMain skips paging through the guide, so that the first launch ends on the main
        // screen.
        guide.gotoMain();
        Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        // Kept so the check below can tell whether the second splash showed a dialog of its own.
        Dialog firstDialog = ShadowDialog.getLatestDialog();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(Duration.ofSeconds(2));
        // Compared by identity: if the latest dialog is still the same object, the second launch
        // showed no new dialog.
        assertTrue("no new privacy dialog", ShadowDialog.getLatestDialog() == firstDialog);
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The second splash starts MainActivity directly and finishes itself.
        assertTrue(second.isFinishing());
    }

    /** The main screen's update: a download that failed once and then finished on retry goes to the installer. */
    @Test
    public void anUpdateDownloadedOnRetryIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the installed version that the main screen reads before its update check.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.0";
        PersistenceUtil.saveTimeFlag(TimeUtil.getTimeFlag());
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        // The file name in the version entry for AppName "dgzs" is the key of the package among
        // the server's stored objects.
        String apk = server.store().find("versions", "AppName", "dgzs").get("file").getAsString();
        Map<String, Object> stored = server.store().state("oss.objects", HashMap::new);
        Object apkObject = stored.remove(apk); // the first download finds no package
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog is looked for among every dialog shown so far, not only the latest.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateApp2Dialog));
        Button update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateApp2Dialog)
                .findFirst().get().findViewById(R.id.btnUpdate);
        update.performClick();
        // The button label changes to the retry text once the first download fails.
        waitUntil(() -> "重试一下".contentEquals(update.getText()));
        // The package is put back before the second tap, so the retried download succeeds.
        stored.put(apk, apkObject);
        update.performClick();
        ShadowActivity shadow = shadowOf(main);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // The installer step starts for a result with request code 10086, the code passed back to
        // onActivityResult below.
        assertEquals(10086, shadow.getNextStartedActivityForResult().requestCode);
        // Back from the install permission page, the package is installed (the host grants none, so it asks again).
        main.onActivityResult(10086, Activity.RESULT_OK, null);
        // Passing that result back leads to another start for a result with the same code 10086.
        ShadowActivity.IntentForResult again = shadow.getNextStartedActivityForResult();
        assertNotNull("the package goes to the installer", again);
        assertEquals(10086, again.requestCode);
    }
}
