package com.brideza.mydagong.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.splash.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.JobServer;

/**
 * Version C's start as the host runs it (WALK=com.brideza.mydagong.mywork.CStartWalk build/start):
 * the replacement server, BaseApplication, the welcome screen, the first-use guide, the main
 * screen's three tabs and the detail of the first job of the list. Each screen's visible view tree
 * goes to target/screens/NN-Screen.txt, as StartWalk does. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CStartWalk {
    private final File out = new File(System.getProperty("screens.dir", "target/screens"));
    private int count;

    @Test
    public void walk() throws Exception {
        JobServer server = JobServer.start(Integer.getInteger("jobhub.port", 0));
        System.setProperty("jobhub.server", server.url());
        out.mkdirs();
        try {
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
            follow(screen);
        } finally {
            server.stop();
        }
    }

    private Activity start(Class<? extends Activity> type, Intent intent) throws IOException, InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        write(activity, "");
        return activity;
    }

    /** Starts the activity that the screen started, after its timers and the server's answers. */
    private Activity follow(Activity screen) throws Exception {
        idle(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(screen.getClass().getSimpleName() + " started no screen");
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper's tasks for that long, letting the server's answers arrive meanwhile. */
    private static void idle(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void write(Activity screen, String step) throws IOException {
        StringBuilder text = new StringBuilder(screen.getClass().getName()).append('\n');
        dump(screen.getWindow().getDecorView(), 0, text);
        String file = String.format("%02d-%s%s.txt", ++count, screen.getClass().getSimpleName(),
                step.isEmpty() ? "" : "-" + step);
        Files.write(new File(out, file).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen: " + new File(out, file));
    }

    private static void dump(View view, int depth, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            text.append("  ");
        }
        text.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                text.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
            text.append(" [checked]");
        }
        text.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, text);
            }
        }
    }
}
