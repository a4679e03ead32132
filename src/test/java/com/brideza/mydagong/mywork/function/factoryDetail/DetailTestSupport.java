package com.brideza.mydagong.mywork.function.factoryDetail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** The replacement server for the detail and list tests, a signed-in user and a wait. */
public final class DetailTestSupport {
    private static JobServer server;

    private DetailTestSupport() {
    }

    public static synchronized JobServer server() {
        if (server == null) {
            server = JobServer.start(0);
        }
        System.setProperty("jobhub.server", server.url());
        return server;
    }

    /** Signs the mobile in on the server and keeps its session in the app (city 深圳). */
    public static Store.User signIn(String mobile) {
        Store store = server().store();
        Store.User user = store.userFor(mobile);
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(store.signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        return user;
    }

    /** Opens the detail screen of the seed's factory 1001, 宏达电子科技. */
    public static FactoryDetailActivity openFactory1001() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactoryDetailActivity.class)
                .putExtra("factory_name", "宏达电子科技")
                .putExtra("factory_enid", 1001L);
        return Robolectric.buildActivity(FactoryDetailActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Undoes what the screens leave in the app's singletons: their EventBus subscriptions, follow changes. */
    public static void release(Object... screens) {
        for (Object screen : screens) {
            if (screen != null && EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        AppStateHolder.getInstance().getPrimaryFlags().clear();
        AppStateHolder.getInstance().getSecondaryFlags().clear();
    }
}
