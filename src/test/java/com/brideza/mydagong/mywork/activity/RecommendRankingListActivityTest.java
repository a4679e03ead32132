/*
 * Sets up one top recommender with a single 100000-point recommendation in the store-wide
 * recommenders list, signs in a second user, and opens the ranking screen. It checks that the
 * first ranking row shows the top recommender's name. It then picks the first company suggestion,
 * fills in a phone and name, and taps the recommend button. It waits for the server to add one
 * recommendation to the signed-in user's list and for the name field to clear. Finally it opens
 * MyRecommendListActivity and finds the new friend's name, phone and 未入职 there, using that test's
 * layout and find helpers.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecommendRankingListActivityTest {

    /** The ranking shows the server's best recommender; a worker recommends a friend, who shows among their friends. */
    @Test
    public void showsTheRankingAndRecommendsAFriend() throws Exception {
        JobServer server = DServer.get();
        Store.User top = server.store().userFor("13900000501");
        top.name = "推荐王";
        JsonObject earlier = new JsonObject();
        earlier.addProperty("BRecommendMobile", "13700000001");
        earlier.addProperty("Points", 100000);
        // state is generic, so the type witness lets its result be used directly in the add call.
        // The per-user "d.recommends" list is separate from the store-wide list on the next line.
        top.<List<JsonObject>>state("d.recommends", ArrayList::new).add(earlier);
        server.store().<List<Store.User>>state("d.recommenders", ArrayList::new).add(top);
        Store.User me = server.store().userFor("13900000502");
        new UserCache(RuntimeEnvironment.getApplication()).seveSessionKey(server.store().signIn(me).token);

        RecommendRankingListActivity activity = Robolectric.buildActivity(RecommendRankingListActivity.class).setup().get();
        RecyclerView ranking = activity.findViewById(R.id.activity_recommend_list_rv);
        AutoCompleteTextView company = activity.findViewById(R.id.recommend_et_firendqiye);
        // Waits for both ranking rows and the company autocomplete adapter, because the suggestion
        // click below needs an adapter to read from.
        waitFor(() -> ranking.getAdapter().getItemCount() > 0 && company.getAdapter() != null);
        ranking.measure(0, 0);
        ranking.layout(0, 0, 1080, 1920);
        assertEquals("推荐王", ((TextView) ranking.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.recommend_name)).getText().toString());

        // A ListView that is never shown carries the autocomplete's own adapter. The item click
        // listener gets it as the parent AdapterView in place of the dropdown, which this test
        // never opens, and position 0 is the first suggestion.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(company.getAdapter());
        // The clicked view is passed as null and the id as 0. Only the parent and position are
        // supplied.
        company.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        ((EditText) activity.findViewById(R.id.recommend_et_firendphone)).setText("13700000002");
        ((EditText) activity.findViewById(R.id.recommend_et_name)).setText("小李");
        activity.findViewById(R.id.recommend_btn).performClick();
        // The signed-in user's own list. The server appends the new friend here, so its size
        // reaching 1 shows the request was stored.
        List<JsonObject> mine = me.state("d.recommends", ArrayList::new);
        waitFor(() -> mine.size() == 1);
        // The name field emptying shows the activity handled the reply to the recommend request.
        waitFor(() -> ((EditText) activity.findViewById(R.id.recommend_et_name)).getText().length() == 0);

        // 我推荐的好友: the friend's row, not yet at work
        View friends = Robolectric.buildActivity(MyRecommendListActivity.class).setup().get().getWindow().getDecorView();
        // The condition re-lays out the tree on every poll, because the friend rows are bound only
        // after their asynchronous load.
        waitFor(() -> {
            MyRecommendListActivityTest.layout(friends);
            return MyRecommendListActivityTest.find(friends, "小李") != null;
        });
        assertNotNull(MyRecommendListActivityTest.find(friends, "13700000002"));
        assertNotNull(MyRecommendListActivityTest.find(friends, "未入职"));
    }

    /**
     * Polls up to 300 times at 10 ms each, idling the main looper, then asserts once more, so a
     * timeout fails here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
