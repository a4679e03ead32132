/*
 * Seeds twelve replies for question id "more-1" in the server store's shared state and starts
 * MoreCommentActivity with that id in its intent. It then runs the main looper until the reply
 * list has rows, and checks that the first page holds ten of them and how the first row renders
 * its name, text and date.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoreCommentActivityTest {

    /** Twelve replies: the first page shows ten, name and reply in their views. */
    @Test
    public void showsTheFirstPageOfAQuestionsReplies() throws Exception {
        JobServer server = DServer.get();
        // The map is fetched from the store under "d.replies" and is created empty if absent.
        // Replies put into it under a question id are what the screen is expected to list for that
        // id.
        Map<String, List<JsonObject>> replies = server.store().state("d.replies", HashMap::new);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("TrueName", "工友" + i);
            r.addProperty("Replie", "回复" + i);
            // Days stay one digit, so the "0" prefix gives a valid day. For example, i = 1 gives 1
            // % 9 + 1 = 2, so "2024/05/02 10:00:00", which is why the first row must read
            // "2024-05-02". i = 9 gives 01 and i = 8 gives 09.
            r.addProperty("CreateDate", "2024/05/0" + (i % 9 + 1) + " 10:00:00");
            list.add(r);
        }
        replies.put("more-1", list);
        Intent intent = new Intent().putExtra(MoreCommentActivity.QUESTION_ID_EXTRA, "more-1");
        MoreCommentActivity activity = Robolectric.buildActivity(MoreCommentActivity.class, intent).setup().get();
        RecyclerView view = activity.findViewById(R.id.hao_recycleview);
        // Polls up to 300 times at 10 ms each, about 3 s, idling the main looper so posted results
        // are delivered. It stops as soon as any row appears, so a timeout shows up as a count of
        // 0 at the assert below.
        for (int i = 0; i < 300 && view.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, view.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create view holders. Without them
        // findViewHolderForAdapterPosition returns null and the row lookups fail.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        android.view.View row = view.findViewHolderForAdapterPosition(0).itemView;
        // The name is shown with a full-width colon appended.
        assertEquals("工友1：", ((TextView) row.findViewById(R.id.item_replie_tv_name)).getText().toString());
        assertEquals("回复1", ((TextView) row.findViewById(R.id.item_replie_tv_content1)).getText().toString());
        assertEquals("2024-05-02", ((TextView) row.findViewById(R.id.item_replie_tv_time)).getText().toString());
    }
}
