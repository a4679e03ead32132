package com.brideza.mydagong.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.JobServer;

/**
 * The program's start as its host runs it (build/start): the replacement server, then the
 * manifest's launcher. Each screen's visible view tree, and any dialog over it, is written to
 * target/screens/NN-Screen.txt. On the way it agrees to the privacy terms, leaves the guide through
 * its button and shows each bottom tab of the main screen. Not a test: build/start runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {
    protected final File out = new File(System.getProperty("screens.dir", "target/screens"));
    private int count;

    /** Starts the server, runs the walk's steps, and stops the server. */
    @Test
    public void walk() throws Exception {
        JobServer server = JobServer.start(Integer.getInteger("jobhub.port", 0));
        System.setProperty("jobhub.server", server.url());
        out.mkdirs();
        try {
            steps();
        } finally {
            server.stop();
        }
    }

    /** The screens this walk goes through; version C's and D's walks have their own. */
    protected void steps() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        Activity screen = start(Class.forName(name).asSubclass(Activity.class), launcher);
        click(screen, "button_agree");
        screen = follow(screen);
        ViewPager guide = screen.findViewById(screen.getResources().getIdentifier("guide_pager", "id", screen.getPackageName()));
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        idle(Duration.ofSeconds(1));
        click(screen, "iv_start");
        screen = follow(screen);
        for (String tab : new String[]{"tab_attention", "tab_fee", "tab_me", "tab_job"}) {
            click(screen, tab);
            write(screen, tab);
        }
    }

    protected Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        write(activity, "");
        return activity;
    }

    /** Starts the activity that the screen started, after its timers ran. */
    protected Activity follow(Activity screen) throws Exception {
        idle(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(screen.getClass().getSimpleName() + " started no screen");
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper's tasks for that long, letting the server's answers arrive meanwhile. */
    protected static void idle(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Clicks the view of that id name in the dialog on top, else in the screen. */
    protected static void click(Activity screen, String idName) throws InterruptedException {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = shown(screen.getWindow().getDecorView(), id);
        }
        if (view == null) {
            view = screen.findViewById(id);
        }
        view.performClick();
        idle(Duration.ofMillis(300));
    }

    /** The view of that id that is on screen (a pager keeps its other pages too), or null. */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void write(Activity screen, String step) throws IOException {
        StringBuilder text = new StringBuilder(screen.getClass().getName()).append('\n');
        dump(screen.getWindow().getDecorView(), 0, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("-- dialog --\n");
            dump(dialog.getWindow().getDecorView(), 0, text);
        }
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
