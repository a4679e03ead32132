package com.brideza.mydagong.mywork.splash;

import java.util.List;
import java.util.ArrayList;
import org.robolectric.android.controller.ActivityController;
import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.RecruitCache;
import com.brideza.mydagong.mywork.findjob.FindJobNewFragment;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.moneyhelp.MoneyNewHelperFragment;
import com.brideza.mydagong.mywork.personal.PersonalFragment;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.NoScrollViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;

/**
 * Version C's start: the welcome screen leads to the guide on first use and to the main screen
 * after, whose three tabs are the find-job list (from the server), the money helper and the
 * personal page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WelcomeActivityTest {
    private static JobServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens a test opened, so their subscriptions to the app's buses end with it. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void resetCaches() {
        RecruitCache.getInstance().save(null);
        RecruitCacheManager.getInstance().getRecruitMap().clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent launched(WelcomeActivity welcome) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensTheMainScreen() {
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        Intent next = launched(welcome);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity guide = track(Robolectric.buildActivity(GuideActivity.class, next).setup()).get();
        guide.findViewById(R.id.guide_ib_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartsOpenTheMainScreenWithItsThreeTabs() throws Exception {
        SpUtils.put("GuideShown", true);
        WelcomeActivity welcome = track(Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
        Intent next = launched(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        NoScrollViewPager pager = main.findViewById(R.id.main_view);
        assertEquals(3, pager.getAdapter().getCount());
        Fragment findJob = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(findJob instanceof FindJobNewFragment);
        RecyclerView list = findJob.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView first = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_jobname);
        assertTrue(first.getText().length() > 0);

        main.findViewById(R.id.rb_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MoneyNewHelperFragment));
        main.findViewById(R.id.rb_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalFragment));
    }
}
