package com.brideza.mydagong.mywork.findjob;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Reply;

/** Version C's find-job list shows the jobs a page of 20 at a time, each page under its marker. */
public class FindJobNewFragmentTest extends CScreenBase {

    /** 41 jobs: pulling up twice shows the last one on a third page. */
    @Test
    public void pullingUpShowsEveryJob() throws Exception {
        JsonArray jobs = new JsonArray();
        for (int i = 0; i < 41; i++) {
            JsonObject job = new JsonObject();
            job.addProperty("RecruitTmpID", 5000 + i);
            job.addProperty("RecruitName", "工厂" + i);
            jobs.add(job);
        }
        JsonObject answer = new JsonObject();
        answer.add("RecruitInfos", jobs);
        server.on("C_RecruitList", req -> Reply.ok(answer));

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        FindJobNewFragment findJob = (FindJobNewFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = findJob.getView().findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = findJob.getView().findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);

        pullUp(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() == 42);
        pullUp(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() == 44);
    }

    /** Scrolls the list to its end and drags the page up past the footer, then lets it load. */
    private static void pullUp(SmartRefreshLayout refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 390, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 370, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}
