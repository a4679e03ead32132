/*
 * Checks that the correction history screen pages through the signed-in user's uploads ten at a
 * time. Twelve entries are put straight into the test server's per-user "ugc" list. The first page
 * shows ten and one load-more adds the last two. A further load-more only shows the end-of-list
 * toast.
 */
package com.brideza.mydagong.mywork.function.ugc;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.JobServer;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyUgcHistoryActivityTest {

    @Test
    public void historyLoadsTenAPageUntilTheEnd() {
        String mobile = "13800138043";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        // state() creates the list on first use. Entries added to it are what the server hands
        // back as this user's history.
        List<JsonObject> uploads = server.store().userByMobile(mobile).state("ugc", ArrayList::new);
        for (int i = 1; i <= 12; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("StdEntID", 1001);
            o.addProperty("SCompName", "宏达电子科技");
            o.addProperty("SMemberUpCont", "纠错" + i);
            o.addProperty("SDnTypeName", "工资");
            // i % 3 makes the review status cycle 2, 3, 1 (i = 1 gives 2, i = 3 gives 1), so every
            // status appears among the twelve.
            o.addProperty("IReviewStatus", 1 + i % 3);
            o.addProperty("SUploadTime", "2024-05-" + (10 + i) + " 10:00:00");
            uploads.add(o);
        }
        MyUgcHistoryActivity activity = Robolectric.buildActivity(MyUgcHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.error_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        activity.onLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        activity.onLoadMore();
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 12 because the last load-more adds no rows.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
