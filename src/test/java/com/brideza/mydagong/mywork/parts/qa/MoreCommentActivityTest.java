/*
 * Uses the shared server from DServer.get(), seeds one reply under question "qa-1", and opens
 * MoreCommentActivity twice through start: once for that question and once for "qa-none", which
 * has nothing seeded. Each wait polls up to 300 times at 10 ms, about 3 s, draining the main
 * looper between sleeps before it asserts.
 */
package com.brideza.mydagong.mywork.parts.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

import backend.JobServer;
import backend.VersionDQuestionEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoreCommentActivityTest {

    /** A question's replies come from the server into the list; none at all shows the empty note. */
    @Test
    public void showsTheRepliesOrTheEmptyNote() throws Exception {
        JobServer server = DServer.get();
        // replies returns the list the store answers from for this question id, so adding to it
        // seeds the reply.
        List<JsonObject> replies = VersionDQuestionEndpoints.replies(server.store(), "qa-1");
        JsonObject r = new JsonObject();
        r.addProperty("TrueName", "老王");
        r.addProperty("Replie", "包住宿");
        r.addProperty("CreateDate", "2024-05-02 10:00:00");
        replies.add(r);

        MoreCommentActivity activity = start("qa-1");
        RecyclerView list = activity.findViewById(R.id.hao_recycleview);
        // The adapter stays at zero items until the reply is delivered on the main looper.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // Nothing was added under "qa-none", so this screen is expected to show the empty note
        // from resources instead of a list.
        MoreCommentActivity empty = start("qa-none");
        TextView note = empty.findViewById(R.id.message_info);
        // The note has no text until the empty reply is handled, so its length serves as the
        // signal.
        for (int i = 0; i < 300 && note.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(empty.getString(R.string.qa_empty), note.getText().toString());
    }

    /**
     * Builds an intent with the question id inside an "extra_bundle" bundle and returns the set-up
     * activity. The activities it returns are not destroyed by this class.
     */
    private static MoreCommentActivity start(String questionId) {
        Bundle bundle = new Bundle();
        bundle.putString("question_id", questionId);
        Intent intent = new Intent().putExtra("extra_bundle", bundle);
        return Robolectric.buildActivity(MoreCommentActivity.class, intent).setup().get();
    }
}
