package com.brideza.mydagong.mywork.function.findjob;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** What the find-job tab's tests share: the server, a signed-in user, waiting for answers. */
public final class FindJobTests {
    private FindJobTests() {
    }

    public static JobServer startServer() {
        JobServer server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
        return server;
    }

    public static void stopServer(JobServer server) {
        server.stop();
        System.clearProperty("jobhub.server");
    }

    /** Signs the mobile in on the server and stores the session as the app's login does. */
    public static Store.User signIn(JobServer server, String mobile) {
        Store.User user = server.store().userFor(mobile);
        String token = server.store().signIn(user).token;
        UserInfoEntity info = new UserInfoEntity();
        info.setUserMobile(mobile);
        info.setToken(token);
        info.setUserId(user.id);
        PersistenceUtil.saveToken(token);
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveBuid(user.id);
        PersistenceUtil.saveUserInfo(info);
        return user;
    }

    /** Shows the fragment in a plain activity of the app's theme. */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets the server answer and the main thread take the answer until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /** As waitFor, for up to millis. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Clicks the view showing this text, or the nearest parent that takes clicks (a list row). */
    public static void click(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The visible view showing exactly this text, or null. */
    public static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
