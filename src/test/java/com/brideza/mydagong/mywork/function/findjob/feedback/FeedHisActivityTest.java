/*
 * Seeds 25 feedback entries for a signed-in user on a local job server and checks how the history
 * screen pages. The first page holds 20 entries, with entry 25 among them. A pull-up loads the
 * last 5, and a further pull-up goes into loading but ends with no new rows.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.findjob.FindJobTests;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedHisActivityTest {
    private JobServer server;

    @Before
    public void setUp() {
        server = FindJobTests.startServer();
        Store.User user = FindJobTests.signIn(server, "13800138001");
        // Entries go straight into the server's feedback list with the signed-in user's member id,
        // so they count as that user's history.
        List<JsonObject> all = server.store().state("feedback", ArrayList::new);
        for (int i = 1; i <= 25; i++) {
            JsonObject o = new JsonObject();
            // All entries share one creation time, and ids and texts run from 1 to 25; 第25条
            // showing on the first page means entry 25 comes first, as the newest.
            o.addProperty("SuggestionID", i);
            o.addProperty("MemberID", user.id);
            o.addProperty("Text", "第" + i + "条");
            o.addProperty("ProblemTypes", 1);
            o.addProperty("DealStatus", 1);
            o.addProperty("CreateTime", "2026-01-01 10:00:00");
            o.add("ImgList", new JsonArray());
            o.add("FeedbackInfoList", new JsonArray());
            all.add(o);
        }
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    @Test
    public void historyPagesByTwentyNewestFirstAndStopsAtTheEnd() {
        FeedHisActivity activity = Robolectric.buildActivity(FeedHisActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_mycollectshop_rv);
        // The first page stops at 20 of the 25 entries.
        FindJobTests.waitFor(() -> list.getAdapter().getItemCount() == 20);
        FindJobTests.waitFor(() -> FindJobTests.text(list, "第25条") != null);

        SmartRefreshLayout refresh = activity.findViewById(R.id.id_mycollectshop_refresh);
        pullUp(list, refresh);
        // The second page adds the remaining 5.
        FindJobTests.waitFor(() -> list.getAdapter().getItemCount() == 25);

        FindJobTests.waitFor(() -> refresh.getState() == RefreshState.None);
        pullUp(list, refresh);
        // The layout still enters loading at the end, and the count staying 25 once it settles
        // shows the third request brought nothing.
        assertEquals(RefreshState.Loading, refresh.getState());
        FindJobTests.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /** Scrolls the list to its end and drags the content up past the footer. */
    private static void pullUp(RecyclerView list, View layout) {
        // The list is scrolled to its last row before the drag, and the looper is idled twice so
        // both the scroll and the layout after it run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        FindJobTests.idle();
        FindJobTests.idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Drags the content up by 400 pixels: down at y 400, twenty moves 20 pixels apart down to
        // 0, then up at 0.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 0, 0));
        FindJobTests.idle();
    }
}
