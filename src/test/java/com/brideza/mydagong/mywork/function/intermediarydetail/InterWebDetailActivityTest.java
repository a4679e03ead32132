/*
 * Drives the web version of the store page against an in-process JobServer. The test first signs a
 * user in on the server and saves that user's token, uid and user info locally. It then opens
 * InterWebDetailActivity for store 2003 and keeps tapping its follow layout until the server's
 * followed-stores set for that user contains 2003. The server is shared by the class, and its url
 * goes into the "jobhub.server" system property before the activity is built. waitFor advances the
 * main looper between checks, so the screen's posted callbacks can run.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** The store page follows the store with its native follow button, after the detail loaded. */
@RunWith(RobolectricTestRunner.class)
public class InterWebDetailActivityTest {
    /**
     * Shared by every test of the class; each test points the app at it through its url.
     */
    private static final JobServer SERVER = JobServer.start(0);

    /**
     * Polls for up to 10 s of wall clock. Each round advances the paused main looper by 20 ms of
     * simulated time, so posted and delayed callbacks run, then checks the condition, then sleeps
     * 20 ms of real time so other threads can answer. It fails with "timed out" at the deadline.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and goes on polling; the deadline still ends the loop.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    @Test
    public void storeIsFollowedFromItsPage() {
        // Has to be set before the activity is built, so that its requests go to this server.
        System.setProperty("jobhub.server", SERVER.url());
        Store.User user = SERVER.store().userFor("13300000001");
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        // The token comes from the server's own sign-in for this user, so the server can match the
        // follow request to the user whose state is checked below.
        entity.setToken(SERVER.store().signIn(user).token);
        // Saved in local storage before the activity starts.
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterWebDetailActivity.class);
        intent.putExtra("intermediary_name", "东莞长安劳务");
        intent.putExtra("intermediary_lcid", 2003L);
        InterWebDetailActivity activity = Robolectric.buildActivity(InterWebDetailActivity.class, intent).setup().get();
        // The server-side set for this user, checked on every poll without a new request;
        // HashSet::new supplies it if the user has none yet.
        Set<Long> followed = user.state("followedStores", HashSet::new);
        // The button does nothing until the native detail has come back; it is tapped until then.
        waitFor(() -> {
            activity.findViewById(R.id.collectLayout).performClick();
            // True once the server has recorded store 2003 as followed by this user.
            return followed.contains(2003L);
        });
    }
}
