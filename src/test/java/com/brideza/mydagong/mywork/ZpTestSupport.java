package com.brideza.mydagong.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.brideza.networklib.wdals.WdAlsUtils;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.pojo.WdAlsBean;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;
import backend.ZpEndpoints;

/**
 * What version B's tests share: the replacement server on a free port, the app's static caches
 * reset for each test's Application, and waiting while the app's background work comes back to
 * the main thread. As a @Rule it starts the server before each test and stops it after.
 */
public final class ZpTestSupport extends ExternalResource {
    public JobServer server;

    /** Starts the server and points the app at it. */
    @Override
    protected void before() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
        SharedPreferencesUtils.sp = null;
        // A test under version C's Application may have left the router set up on that one.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        waitForRouterInterceptors();
    }

    /**
     * The router loads its interceptors on its own thread while its "loaded" flag stays set from the
     * last test, so a navigation made at once could skip the login interceptor: waits for them.
     */
    private static void waitForRouterInterceptors() {
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field index = warehouse.getDeclaredField("interceptorsIndex");
            Field loaded = warehouse.getDeclaredField("interceptors");
            index.setAccessible(true);
            loaded.setAccessible(true);
            long end = System.currentTimeMillis() + 10_000;
            while (((List<?>) loaded.get(null)).size() < ((Map<?, ?>) index.get(null)).size()
                    && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the server and lets the next test's Application set the router up anew. */
    @Override
    protected void after() {
        // Runs what the test left queued, e.g. ButterKnife's re-enabling of clicks after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        SharedPreferencesUtils.sp = null;
        System.clearProperty("jobhub.server");
        // MyApplication installs BaseCatchException, which ends the JVM on a later test's uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop();
    }

    public Store store() {
        return server.store();
    }

    /** Scrolls the list to its end and drags the page up past the footer, then lets it load. */
    public static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 390, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 370, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s of real time. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the WDALS handshake as the splash does and keeps its ticket, so requests are signed. */
    public void handshake() {
        AtomicReference<Object> result = new AtomicReference<>();
        WdAlsUtils.req(NetLibUtils.getContext(), new CallBackListener() {
            @Override
            public void success(WdAlsBean bean) {
                result.set(bean);
            }

            @Override
            public void faild(String error) {
                result.set(error);
            }
        });
        waitUntil(() -> result.get() != null);
        if (!(result.get() instanceof WdAlsBean)) {
            throw new AssertionError("handshake failed: " + result.get());
        }
        SharedPreferencesUtils.saveString(NetLibUtils.getContext(), "wdals_bean", GsonUtils.objectToJsonStr(result.get()));
    }

    /** Signs a user in on the server and keeps them as the app's logged-in user. */
    public UserRes login(String mobile) {
        Store.User u = store().userFor(mobile);
        String token = "t" + System.nanoTime();
        long expire = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        ZpEndpoints.tokens(store()).put(token, newToken(u.id, expire));
        UserRes user = new UserRes();
        user.setId((int) u.id);
        user.setPhone(mobile);
        user.setToken(token);
        user.setExpire(expire);
        UserSpUtils.setUserInfoBean(NetLibUtils.getContext(), user);
        return user;
    }

    static ZpEndpoints.Token newToken(long userId, long expire) {
        return ZpEndpoints.token(userId, expire);
    }
}
