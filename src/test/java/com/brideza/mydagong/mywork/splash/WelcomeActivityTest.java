/*
 * Walks the welcome screen's start-up paths and the main screen it opens, using the track and
 * waitFor helpers of CScreenBase. Four permissions are granted before each test, so a test that
 * wants a permission request denies one again. The launched helper advances the main looper past
 * the splash delay and returns the intent that was started, if any. Follow-up screens are then
 * built from that intent, because Robolectric records starts without performing them.
 */
package com.brideza.mydagong.mywork.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.FirstEvent;
import com.brideza.mydagong.mywork.findjob.FindJobNewFragment;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.moneyhelp.MoneyNewHelperFragment;
import com.brideza.mydagong.mywork.personal.PersonalFragment;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Version C's start: the welcome screen leads to the guide on first use and to the main screen
 * after, whose three tabs are the find-job list (from the server), the money helper and the
 * personal page; with no position fix it keeps the "no fix" value.
 */
public class WelcomeActivityTest extends CScreenBase {
    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // With all four granted, the welcome screen goes straight to its delay; a test that denies
        // one instead sees a permission request.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static Intent launched(WelcomeActivity welcome) {
        // Advances the main looper by 1600 ms of simulated time so a delayed start posted by the
        // splash gets to run. Returns the next started intent, or null when nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensTheMainScreen() {
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        Intent next = launched(welcome);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen is expected to finish itself once it hands over to the guide.
        assertTrue(welcome.isFinishing());

        // The guide is built from the recorded intent, which Robolectric does not act on by
        // itself.
        GuideActivity guide = track(Robolectric.buildActivity(GuideActivity.class, next).setup()).get();
        guide.findViewById(R.id.guide_ib_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** A permission dialog answered with some grants and some denials opens the next screen once. */
    @Test
    public void partlyGrantedPermissionsOpenTheNextScreenOnce() {
        // Denying one of the granted permissions makes the screen ask again; Robolectric records
        // that request as a started activity with the REQUEST_PERMISSIONS action.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_CONTACTS");
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(welcome).getNextStartedActivity().getAction());
        // Answers request code 1 with four results, one for each requested permission, where the
        // first is denied and the other three are granted.
        welcome.onRequestPermissionsResult(1, welcome.permissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(GuideActivity.class.getName(), launched(welcome).getComponent().getClassName());
        // After the guide intent, the queue is empty, so the next screen was opened exactly once.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /** A launcher tap that starts a second splash on the running task closes it, and it asks and opens nothing. */
    @Test
    public void aDuplicateLaunchStartsNothing() {
        // The denial means a permission request would show up as a started intent, so the null
        // check below proves that neither a request nor a screen was started.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_CONTACTS");
        ActivityController<WelcomeActivity> screen = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Marks this launcher start as not the task's root, which the screen treats as a second
        // launch onto a running task.
        shadowOf(screen.get()).setIsTaskRoot(false);
        WelcomeActivity welcome = track(screen.setup()).get();
        // The duplicate is expected to finish during setup, before any delay runs.
        assertTrue(welcome.isFinishing());
        assertNull(launched(welcome));
    }

    /** Back on the splash before its delay ends leaves the app: no screen opens afterwards. */
    @Test
    public void backBeforeTheDelayOpensNothing() {
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        // Back is pressed before the 1600 ms advance in launched, so the pending start must not
        // fire afterwards.
        welcome.onBackPressed();
        assertNull(launched(welcome));
    }

    @Test
    public void laterStartsOpenTheMainScreenWithItsThreeTabs() throws Exception {
        // With the guide marked as shown, the welcome screen is expected to open the main screen
        // instead.
        SpUtils.put("GuideShown", true);
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        Intent next = launched(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        NoScrollViewPager pager = main.findViewById(R.id.main_view);
        assertEquals(3, pager.getAdapter().getCount());
        // The first fragment in the manager is expected to be the find-job page.
        Fragment findJob = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(findJob instanceof FindJobNewFragment);
        RecyclerView list = findJob.getView().findViewById(R.id.recyclerview);
        // Waits until the list holds more than one item, because the check reads the row at
        // position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        // Lays the list out at 1080 by 4000 pixels so that rows exist and findViewByPosition(1)
        // returns a view.
        list.layout(0, 0, 1080, 4000);
        TextView first = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_jobname);
        assertTrue(first.getText().length() > 0);

        // Tapping the money tab must move the pager to page 1, and tapping the person tab must
        // move it to page 2; the idle lets the fragments be added before they are looked up.
        main.findViewById(R.id.rb_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MoneyNewHelperFragment));
        main.findViewById(R.id.rb_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalFragment));
    }

    /** The main screen, once destroyed, opens no dialog for a later 1882 event. */
    @Test
    public void aDestroyedMainScreenShowsNoDialog() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Counts the dialogs shown so far, so dialogs from earlier tests do not affect the
        // comparison.
        int shown = ShadowDialog.getShownDialogs().size();
        // Posts event 1882 after the main screen has been destroyed; the count must not change.
        RxBus2.getInstance().post(1882, new FirstEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** With no position fix, the start keeps the location SDK's "no fix" value, which the list asks again on. */
    @Test
    public void withoutAFixTheStartKeepsNoPosition() {
        launched(track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get());
        // The delta of 0 demands exactly Double.MIN_VALUE, the value that stands for no fix, for
        // both latitude and longitude.
        assertEquals(Double.MIN_VALUE, AppSettings.getLatitude(), 0);
        assertEquals(Double.MIN_VALUE, AppSettings.getLongitude(), 0);
    }
}
