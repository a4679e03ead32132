package com.brideza.mydagong.mywork.personal.concerned;

import java.util.List;
import java.util.ArrayList;
import org.robolectric.android.controller.ActivityController;
import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.imageloader.ImageLoader2;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** A job followed on its detail shows among the user's followed jobs, whose row opens it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConcernedWorkFragmentTest {
    private static JobServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens a test opened, so their subscriptions to the app's buses end with it. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetCaches() {
        UserSession.getInstance().clear();
        ImageLoader2.clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void listsTheJobFollowedOnItsDetail() throws Exception {
        Store.User user = server.store().userFor("13800000051");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1003)).setup()).get();
        TextView follow = detail.findViewById(R.id.txt_concer);
        waitFor(() -> "华通光电".equals(((TextView) detail.findViewById(R.id.tv_position_name)).getText().toString()));
        detail.findViewById(R.id.lin_concer).performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        ContainerActivity page = track(Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.CONCERN)).setup()).get();
        RecyclerView list = page.findViewById(R.id.lv_concernedlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("华通光电", ((TextView) row.findViewById(R.id.tv_concerned_name)).getText().toString());
        row.performClick();
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1003, again.getIntExtra("RecruitId", 0));
    }
}
