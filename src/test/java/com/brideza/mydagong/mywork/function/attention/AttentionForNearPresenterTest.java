/*
 * Tests AttentionForNearPresenter against one JobServer shared by the class, with the View stub
 * below recording each callback. Before every test, signIn makes a new user, stores the session in
 * PersistenceUtil and attaches the stub. Each presenter call is followed by await, which blocks
 * until the stub counts an answer and then resets the count; this is why every call and await
 * alternate. Follow state is either changed through the presenter or seeded straight into the
 * user's server-side state.
 */
package com.brideza.mydagong.mywork.function.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.Before;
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

/** Follow state and paging of the follow tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AttentionForNearPresenterTest {
    /**
     * One server serves every test in the class; tests stay apart by using a new user each.
     */
    private static final JobServer SERVER = JobServer.start(0);
    /**
     * Static counter that gives each test its own mobile: the first test gets 13700000001, the
     * second 13700000002.
     */
    private static int users;

    private final View view = new View();
    private final AttentionForNearPresenter presenter = new AttentionForNearPresenter();
    private Store.User user;

    @Before
    public void signIn() {
        // Points the app's network layer at this server, and must be set before the presenter
        // makes any request.
        System.setProperty("jobhub.server", SERVER.url());
        user = SERVER.store().userFor("1370000" + String.format("%04d", ++users));
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(SERVER.store().signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);
        // A current city is saved because the presenter's requests may need one; here it is the
        // fixed 440300 entry.
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        presenter.setView(view);
    }

    /**
     * Polls for up to 10 s, advancing the main looper 20 ms and then sleeping 20 ms, until a
     * callback has been counted; it then resets the count to 0 so the next await waits for a new
     * answer.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (view.answers == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (view.answers == 0) {
            fail("no answer");
        }
        view.answers = 0;
    }

    @Test
    public void storeIsFollowedAndUnfollowed() {
        // true follows store 2002; the store list fetched next must then hold exactly that store.
        presenter.cancelAttention(2002, true);
        await();
        assertTrue(view.success);
        presenter.refreshIntermediaries(0);
        await();
        assertEquals(1, view.stores.size());
        assertEquals(2002, view.stores.get(0).getLCID());

        // false unfollows it, and the store list fetched afterwards comes back as null, not as an
        // empty list.
        presenter.cancelAttention(2002, false);
        await();
        assertEquals("取消关注成功", view.message);
        presenter.refreshIntermediaries(0);
        await();
        assertNull(view.stores);
    }

    @Test
    public void factoryPagesEndWithAnEmptyPage() {
        // Follows factories 1001 and 1002 by editing the user's server-side set directly, without
        // going through the presenter.
        Set<Long> followed = user.state("followedFactories", HashSet::new);
        followed.add(1001L);
        followed.add(1002L);
        // The argument is an offset: 0 fetches from the start and returns both factories.
        presenter.loadIntermediaries(0);
        await();
        assertEquals(2, view.factories.size());
        // The next request starts after the two shown and gets nothing: success, no list.
        presenter.loadIntermediaries(2);
        await();
        assertTrue(view.success);
        assertNull(view.factories);
        assertEquals(2, view.page);
    }

    /**
     * Stub view: the three result callbacks store their last arguments and each raise answers by
     * one, which await watches; the loading, status, toast and dialog calls are ignored.
     */
    private static class View implements SubServiceView {
        int answers;
        boolean success;
        String message;
        int page;
        List<IntermediaryEntity> stores;
        List<FactoryEntity> factories;

        @Override
        public void showIntermediaryList(boolean isSuccess, String msg, int code, List<IntermediaryEntity> list, int type, int totalPageCount) {
            success = isSuccess;
            stores = list;
            answers++;
        }

        @Override
        public void showFactoryList(boolean isSuccess, String msg, int code, List<FactoryEntity> list, int totalPageCount) {
            success = isSuccess;
            factories = list;
            page = totalPageCount;
            answers++;
        }

        @Override
        public void onCancelAttentionResult(boolean isSuccess, boolean isAttention, String msg, int code) {
            success = isSuccess;
            message = msg;
            answers++;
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
            // The presenter gets the Robolectric application as its context.
            return RuntimeEnvironment.getApplication();
        }
    }
}
