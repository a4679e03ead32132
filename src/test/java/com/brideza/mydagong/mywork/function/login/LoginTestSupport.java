package com.brideza.mydagong.mywork.function.login;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.JobServer;

import static org.robolectric.Shadows.shadowOf;

/** The replacement server for the login and me tab tests, and a wait that lets the main looper run. */
public final class LoginTestSupport {
    private static JobServer server;

    private LoginTestSupport() {
    }

    public static synchronized JobServer server() {
        if (server == null) {
            server = JobServer.start(0);
        }
        System.setProperty("jobhub.server", server.url());
        return server;
    }

    /** Signs the mobile in through the login screen (SMS code, agreement, login). */
    public static void signIn(String mobile) {
        JobServer s = server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mPhoneEditText)).setText(mobile);
        TextView codeButton = activity.findViewById(R.id.mQueryCaptchaTextView);
        codeButton.performClick();
        waitUntil(() -> !codeButton.isEnabled());
        ((EditText) activity.findViewById(R.id.mCaptchaEditText)).setText(s.store().lastCode(mobile));
        activity.findViewById(R.id.tv_agree).performClick();
        activity.findViewById(R.id.mLoginButton).performClick();
        waitUntil(activity::isFinishing);
    }

    /** Runs the main looper (clock included) at least once, until the condition holds (30 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** The first ListView under the view (a dialog's list). */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
