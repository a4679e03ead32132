package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoreCommentActivityTest {

    @Test
    public void showsTheFirstPageOfAQuestionsReplies() throws Exception {
        JobServer server = DServer.get();
        Map<String, List<JsonObject>> replies = server.store().state("d.replies", HashMap::new);
        List<JsonObject> list = new java.util.ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("TrueName", "工友" + i);
            r.addProperty("Replie", "回复" + i);
            r.addProperty("CreateDate", "2024-05-0" + (i % 9 + 1));
            list.add(r);
        }
        replies.put("q-more-1", list);
        Intent intent = new Intent().putExtra(MoreCommentActivity.QUESTION_ID_EXTRA, "q-more-1");
        MoreCommentActivity activity = Robolectric.buildActivity(MoreCommentActivity.class, intent).setup().get();
        RecyclerView view = activity.findViewById(R.id.hao_recycleview);
        for (int i = 0; i < 300 && view.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, view.getAdapter().getItemCount());
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        String first = ((TextView) view.findViewHolderForAdapterPosition(0).itemView).getText().toString();
        assertTrue(first, first.startsWith("工友1 ") && first.endsWith("回复1"));
    }
}
