package com.brideza.mydagong.mywork.findjob.sift;

import org.junit.After;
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
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.JobServer;

/**
 * The sifted list: the recruits of one kind (2: weekly pay) from the server; a row opens its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SiftRecruitActivityTest {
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void listsTheWeeklyPaidRecruits() throws Exception {
        SiftRecruitActivity sift = track(Robolectric.buildActivity(SiftRecruitActivity.class,
                new Intent().putExtra("SIFT", 2)).setup()).get();
        RecyclerView list = sift.findViewById(R.id.recycler_sift);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_jobname);
        assertEquals("立信服装", name.getText().toString());
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(sift).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1005, detail.getIntExtra("RecruitId", 0));
    }
}
