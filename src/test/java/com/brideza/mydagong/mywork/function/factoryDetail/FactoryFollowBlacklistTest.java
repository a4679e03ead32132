/*
 * Tests FactoryDetailPresenter2's follow request directly, with a stub view that only records the
 * follow answer, against its own job server. Each test signs in a fresh user, calls submitFollow
 * for factory 1001, and runs the main looper so the asynchronous answer can reach the view. A user
 * whose mobile is in the server's blacklist state gets no answer at all and no follow stored. A
 * separate check serialises a new follow request to confirm it carries the signed-in user's id.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.ReqPayUnpayFactory;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.JobServer;
import backend.Store;

/** Following a factory from its detail goes through the blacklist check first. */
@RunWith(RobolectricTestRunner.class)
public class FactoryFollowBlacklistTest {
    private static final JobServer SERVER = JobServer.start(0);
    /**
     * Counter shared by all tests in the class, so every signIn gets a different mobile.
     */
    private static int users;

    private Store.User signIn() {
        System.setProperty("jobhub.server", SERVER.url());
        // Zero-padded to four digits: the first call gives 13600000001 and the second 13600000002.
        Store.User user = SERVER.store().userFor("1360000" + String.format("%04d", ++users));
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(SERVER.store().signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        // Only token, uid and user info are saved, so no broker info is stored for these users.
        PersistenceUtil.saveUserInfo(entity);
        return user;
    }

    /** Runs the main looper for about the given time. */
    private static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Set<Long> followed(Store.User user) {
        return user.state("followedFactories", HashSet::new);
    }

    @Test
    public void followGoesThroughForAUserNotOnTheBlacklist() {
        Store.User user = signIn();
        FactoryDetailPresenter2 presenter = new FactoryDetailPresenter2();
        View view = new View();
        presenter.setView(view);
        // Loops in 50 ms runs until the view is answered or 10 s pass; if no answer ever comes,
        // success stays false and the assertion fails.
        presenter.submitFollow(1001, true, "宏达电子科技", 1);
        long end = System.currentTimeMillis() + 10000;
        while (!view.answered && System.currentTimeMillis() < end) {
            run(50);
        }
        assertTrue(view.success);
        assertTrue(followed(user).contains(1001L));
    }

    @Test
    public void blacklistedUserCannotFollow() {
        Store.User user = signIn();
        // The blacklist is a set of mobiles kept in the server's state; adding the user's mobile
        // is enough to block the follow.
        Set<String> blacklist = SERVER.store().state("blacklist", HashSet::new);
        blacklist.add(user.mobile);
        FactoryDetailPresenter2 presenter = new FactoryDetailPresenter2();
        View view = new View();
        presenter.setView(view);
        presenter.submitFollow(1001, true, "宏达电子科技", 1);
        // There is no event to wait for here, so it runs for a fixed 3 s and then expects that no
        // answer has reached the view.
        run(3000);
        assertFalse(view.answered);
        assertFalse(followed(user).contains(1001L));
    }

    /** A follow's request data names the signed-in user also when no broker is kept. */
    @Test
    public void aFollowNamesTheUserWithoutABroker() {
        Store.User user = signIn();
        // Gson serialises the request's fields as they are right after construction, so JFFUserID
        // must already hold the signed-in user's id even though no broker was saved.
        JsonObject data = new Gson().toJsonTree(new ReqPayUnpayFactory()).getAsJsonObject();
        assertEquals(user.id, data.get("JFFUserID").getAsLong());
    }

    /**
     * Implements FactoryDetailView with empty callbacks except onFollowResult, which records that
     * an answer came and whether it succeeded; the context is the Robolectric application.
     */
    private static class View implements FactoryDetailView {
        boolean answered;
        boolean success;

        @Override
        public void onFollowResult(boolean isSuccess, boolean follow, String msg, int code) {
            answered = true;
            success = isSuccess;
        }

        @Override
        public void onFactoryDetailResult(boolean isSuccess, String msg, int code, FactoryDetailEntity detail) {
        }

        @Override
        public void onIntermediaryListResult(boolean isSuccess, String msg, int code, List<IntermediaryInDetail> entities, int type) {
        }

        @Override
        public void onCollectResult(boolean isSuccess, boolean collect, String msg, int code) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onVideoImagesResult(boolean isSuccess, String msg, int code, EntVideoImageRespBean entity) {
        }

        @Override
        public void onTodayZpResult(boolean isSuccess, String msg, int code, TodayZPRespBean entity) {
        }

        @Override
        public void showLoading(boolean show, String ac, int position) {
        }

        @Override
        public void showStatus(boolean status, String ac, int position, String pu) {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showDialog(boolean show, String ac, int position, String result) {
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    }
}
