/*
 * Base for Robolectric screen tests. Each test class gets one server on a free port, whose URL is
 * published as the jobhub.server property. After each test, the screens it opened with track are
 * torn down and the app's singletons are emptied. waitFor and signIn help tests wait for
 * background answers and start signed in.
 */
package com.brideza.mydagong.mywork;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brideza.mydagong.mywork.basetool.RecruitCache;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.imageloader.ImageLoader2;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * What version C's screen tests share: the replacement server for the class, the screens a test
 * opened closed after it, the app's caches reset, and waiting for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public abstract class CScreenBase {
    /**
     * Shared by every test of a subclass; set in startServer and stopped in stopServer.
     */
    protected static JobServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Wrap each built controller with this so closeScreens destroys it; the same controller comes
     * back for chaining.
     */
    protected <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens a test opened, so their subscriptions to the app's buses end with it. */
    @After
    public void closeScreens() {
        // Newest first, so a screen opened from another one is destroyed before the screen beneath
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port, and the property is set before any test of the
        // class runs.
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetCaches() {
        RecruitCache.getInstance().save(null);
        RecruitCacheManager.getInstance().getRecruitMap().clear();
        RecruitCacheManager.getInstance().setUserInfo(null);
        UserSession.getInstance().clear();
        ImageLoader2.clear();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of a 20 ms sleep followed by a main-looper idle, about 3 s in all, so
        // that answers posted from background threads get run; the assert then fails the test if
        // the condition never held.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static Store.User signIn(String mobile) {
        // Gets the user for that mobile from the server's store, signs them in there, and saves
        // the token and id in SpUtils under "Token" and "Uid".
        Store.User user = server.store().userFor(mobile);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        return user;
    }
}
