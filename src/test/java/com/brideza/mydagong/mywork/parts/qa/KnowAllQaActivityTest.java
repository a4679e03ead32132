/*
 * Drives the question flow across two activities. The Q&A page for recruit 1001 first shows its
 * empty note. The intent from its ask button is handed to a separately built SendQuestionActivity.
 * A reply for the new question is then written straight into the server store, and resuming the
 * Q&A page must bring the question back with that reply. signIn, track, waitFor and server come
 * from CScreenBase.
 */
package com.brideza.mydagong.mywork.parts.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.WdToolBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.QaEndpoints;
import backend.VersionDQuestionEndpoints;

/**
 * 工厂百事通 of one recruit: asking a question, which is then listed with its first reply, and
 * opening all its replies (MoreCommentActivity, whose page MoreCommentActivityTest covers).
 */
public class KnowAllQaActivityTest extends CScreenBase {
    @Test
    public void asksAQuestionThatIsListedAndOpensItsReplies() throws Exception {
        signIn("13800000091");
        Intent intent = new Intent().putExtra("RecruitId", "1001").putExtra("Location", "宏达电子科技");
        ActivityController<KnowAllQaActivity> page = track(Robolectric.buildActivity(KnowAllQaActivity.class, intent).setup());
        // The visible empty note marks the first load as finished with no questions.
        waitFor(() -> page.get().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        page.get().findViewById(R.id.tv_ask).performClick();
        // Robolectric only records the started intent. The test builds the ask screen from it
        // itself, pausing the list page first as a real switch of screens would.
        Intent ask = shadowOf(page.get()).getNextStartedActivity();
        // The recruit id reaches the ask screen under "eid".
        assertEquals("1001", ask.getStringExtra("eid"));
        page.pause();
        SendQuestionActivity send = track(Robolectric.buildActivity(SendQuestionActivity.class, ask).setup()).get();
        ((EditText) send.findViewById(R.id.send_activity_et_content)).setText("宿舍几人一间？");
        ((WdToolBar) send.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        // The screen finishes only after the send succeeds, so the store holds the question from
        // here on.
        waitFor(send::isFinishing);
        // Its AskID ties the reply seeded below to this question.
        String askId = QaEndpoints.questions(server.store()).get(0).get("AskID").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("TrueName", "经纪人小李");
        reply.addProperty("Replie", "四人一间");
        reply.addProperty("CreateDate", "2026-12-01 10:00:00");
        VersionDQuestionEndpoints.replies(server.store(), askId).add(reply);

        // The reply is seeded before the resume, and the wait below expects the list to fill after
        // the resume.
        page.resume();
        RecyclerView list = page.get().findViewById(R.id.rv_question);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView makes no child views until it is measured and laid out. The exact
        // 1080x1920 gives room for the first card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.getChildAt(0);
        assertEquals("宿舍几人一间？", ((TextView) card.findViewById(R.id.item_enterprise_forum_tv_content)).getText().toString());
        // Each card carries its replies in a nested ListView, here only the one seeded reply.
        assertEquals(1, ((android.widget.ListView) card.findViewById(R.id.item_enterprise_forum_recyc)).getAdapter().getCount());
        TextView count = card.findViewById(R.id.item_enterprise_forum_tv_comment_num);
        assertEquals("有1条评论", count.getText().toString());
        // Tapping the comment count opens the replies page. The question id travels in the
        // "extra_bundle" bundle under "question_id", the same shape MoreCommentActivityTest
        // builds.
        count.performClick();
        Intent replies = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(MoreCommentActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(askId, replies.getBundleExtra("extra_bundle").getString("question_id"));
    }
}
