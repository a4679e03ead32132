package com.brideza.mydagong.mywork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brideza.mydagong.mywork.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import frame.havery.com.ui.widget.bottombar.BottomBar;

/**
 * Version D's start as the host runs it (WALK=com.brideza.mydagong.mywork.DStartWalk build/start):
 * the replacement server, BaseApplication, D's main screen (activity.MainActivity) and each tab of
 * its bottom bar. Each screen's visible view tree goes to target/screens/NN-Screen.txt, as
 * StartWalk's does. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DStartWalk extends StartWalk {
    @Override
    protected void steps() throws Exception {
        Activity screen = start(MainActivity.class, new Intent());
        BottomBar bar = find(screen.getWindow().getDecorView());
        for (int tab : new int[]{1, 2, 0}) {
            bar.getChildAt(tab).performClick();
            idle(Duration.ofSeconds(1));
            write(screen, "tab" + tab);
        }
    }

    private static BottomBar find(View view) {
        if (view instanceof BottomBar) {
            return (BottomBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BottomBar bar = find(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }
}
