package com.brideza.mydagong.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.splash.WelcomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Version C's start as the host runs it (WALK=com.brideza.mydagong.mywork.CStartWalk build/start):
 * the replacement server, BaseApplication, the welcome screen, the first-use guide, the main
 * screen's three tabs, the detail of the first job of the list, whose follow opens the login page
 * (the user is signed out), and the money tab's 工厂百事通. Each screen's visible view tree
 * goes to target/screens/NN-Screen.txt, as StartWalk's does. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CStartWalk extends StartWalk {
    @Override
    protected void steps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity screen = start(WelcomeActivity.class, new Intent());
        screen = follow(screen);
        screen.findViewById(R.id.guide_ib_start).performClick();
        screen = follow(screen);
        for (int tab : new int[]{R.id.rb_money, R.id.rb_person, R.id.rb_job}) {
            screen.findViewById(tab).performClick();
            idle(Duration.ofSeconds(1));
            write(screen, screen.getResources().getResourceEntryName(tab));
        }
        RecyclerView jobs = screen.findViewById(R.id.recyclerview);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 4000);
        jobs.getLayoutManager().findViewByPosition(1).performClick();
        Activity detail = follow(screen);
        click(detail, "lin_concer");
        follow(detail);
        screen.findViewById(R.id.rb_money).performClick();
        click(screen, "factory_know_it_all");
        follow(screen);
    }
}
