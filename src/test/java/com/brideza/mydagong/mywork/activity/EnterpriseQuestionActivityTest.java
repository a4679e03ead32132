/*
 * Robolectric tests for the company question screen, run against the in-process job server.
 * Questions are seeded straight into the store with VersionDQuestionEndpoints.ask, and the test
 * reads likes and replies back through the returned JSON and VersionDQuestionEndpoints.replies.
 * The first test signs in a second user, lays out the RecyclerView by hand so rows exist, then
 * taps the row's like and reply controls with pauses longer than the one-second fast-click guard.
 * The second opens the screen in seeker mode with every company's questions.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;
import backend.VersionDQuestionEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EnterpriseQuestionActivityTest {

    /** A signed-in worker sees a company's question, likes it and replies to it. */
    @Test
    public void questionListLikeAndReply() throws Exception {
        JobServer server = DServer.get();
        Store.User asker = server.store().userFor("13900000201");
        // The returned object is read again for its PraiseList below, so the test relies on the
        // like updating this same instance; the type 2 given here is what the row shows as 问吃住.
        JsonObject q = VersionDQuestionEndpoints.ask(server.store(), asker, "eq-1", "宿舍几人一间？", 2, "");
        // A second user likes and replies, so the like can be checked against this user's mobile.
        Store.User me = server.store().userFor("13900000202");
        me.name = "小王";
        UserCache cache = new UserCache(RuntimeEnvironment.getApplication());
        cache.seveSessionKey(server.store().signIn(me).token);
        cache.saveUserId(me.mobile);
        cache.saveUserTrueName(me.name);

        // The company id matches the one the question was asked under, so the list holds exactly
        // that one question.
        Intent intent = new Intent().putExtra("eid", "eq-1").putExtra("name", "一号厂");
        EnterpriseQuestionActivity activity = Robolectric.buildActivity(EnterpriseQuestionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.hao_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay the list out here; measuring and laying it out on 1080 by 1920
        // bounds creates the view holder that findViewHolderForAdapterPosition(0) returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宿舍几人一间？", ((TextView) row.findViewById(R.id.item_enterprise_forum_tv_content)).getText().toString());
        assertEquals("问吃住", ((TextView) row.findViewById(R.id.item_enterprise_forum_tv_type)).getText().toString());

        Thread.sleep(1100); // taps less than a second after the last one (FastClickUtils) are ignored
        // Clicking this control adds a like, as the wait on PraiseList below shows.
        row.findViewById(R.id.item_enterprise_forum_tv_see_comment).performClick();
        waitFor(() -> q.getAsJsonArray("PraiseList").size() == 1);
        assertEquals(me.mobile, q.getAsJsonArray("PraiseList").get(0).getAsJsonObject().get("SeekerID").getAsString());

        Thread.sleep(1100);
        row.findViewById(R.id.item_enterprise_forum_comment_view_tv).performClick();
        // The click opens the comment input; the list is idled and laid out again and the row
        // fetched anew, so the test types into the row as it is now bound.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        View shown = list.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) shown.findViewById(R.id.item_enterprise_forum_comment_et)).setText("四人一间");
        Thread.sleep(1100);
        shown.findViewById(R.id.item_enterprise_forum_send_btn).performClick();
        // Replies are looked up by the question's oid; the wait ends once exactly one exists.
        waitFor(() -> VersionDQuestionEndpoints.replies(server.store(), q.get("oid").getAsString()).size() == 1);
        assertEquals("四人一间", VersionDQuestionEndpoints.replies(server.store(), q.get("oid").getAsString()).get(0).get("Replie").getAsString());
    }

    /** Opened from the assistant (工厂百事通), the screen lists every company's questions. */
    @Test
    public void seekerModeListsEveryCompanysQuestions() throws Exception {
        JobServer server = DServer.get();
        Store.User asker = server.store().userFor("13900000203");
        VersionDQuestionEndpoints.ask(server.store(), asker, "eq-all-1", "几点下班？", 1, "");
        Intent intent = new Intent().putExtra(EnterpriseQuestionActivity.QUESTION_IS_SEEKER, true)
                .putExtra(EnterpriseQuestionActivity.QUESTION_TYPE, EnterpriseQuestionActivity.QUESTION_ALL);
        EnterpriseQuestionActivity activity = Robolectric.buildActivity(EnterpriseQuestionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.hao_recycleview);
        com.brideza.mydagong.mywork.adapter.QuestionAdapter adapter = (com.brideza.mydagong.mywork.adapter.QuestionAdapter) list.getAdapter();
        // anyMatch rather than a count, because in seeker mode the list may hold questions from
        // any company, not only the one asked here.
        waitFor(() -> adapter.getDatas().stream().anyMatch(q -> "几点下班？".equals(q.getQuestion())));
    }

    /**
     * Polls up to 300 times with 10 ms sleeps and main looper idling, then asserts, so a condition
     * still false after about three seconds fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
