/*
 * Tests the assistant tab, a fragment added to a bare FragmentActivity and served by DServer's
 * shared server. start signs a user in and fills the cache with withdrawal details before the
 * fragment exists, so the fragment reads them from its first load. Each card test seeds the user's
 * server-side state ("d.recommends" or "d.subsidies") before start, then waits for the status text
 * that this state produces. The subsidy test also uploads a badge through GalleryPhotos and checks
 * both the changed server record and the stored photo.
 */
package com.brideza.mydagong.mywork.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.EnterpriseQuestionActivity;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.other.Configuration;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AssistantFragmentTest {

    /** The assistant's six tiles show; 工厂百事通 opens every company's questions, no login needed. */
    @Test
    public void tilesOpenTheQuestionsOfAllCompanies() throws Exception {
        // Called before the fragment is added, so the server is in place when the fragment makes
        // its first requests.
        DServer.get();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AssistantFragment fragment = new AssistantFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView tiles = fragment.getView().findViewById(R.id.fragment_assistant_rv);
        // Polls for up to 300 rounds of 10 ms, about 3 s, idling the main looper each round so the
        // posted adapter updates run.
        for (int i = 0; i < 300 && tiles.getAdapter().getItemCount() < 6; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted after the loop, so a timeout fails here as a wrong tile count.
        assertEquals(6, tiles.getAdapter().getItemCount());
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        // The list is laid out first so that a view holder exists at position 1, the tile this
        // test opens.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(EnterpriseQuestionActivity.QUESTION_IS_SEEKER, false));
    }

    /** The tab for a signed-in user whose withdrawal details are complete. */
    private static AssistantFragment start(Store.User user) {
        UserCache cache = new UserCache(BaseApplication.getInstance());
        // The session token comes from signing the user in on the server, so the fragment's
        // requests are made as this user.
        cache.seveSessionKey(DServer.get().store().signIn(user).token);
        cache.saveBankId("3");
        cache.saveProvinceId("32");
        cache.saveCityId("3205");
        cache.saveUserTrueName("李四");
        cache.saveCardNum("6222020000000001");
        cache.saveUserCardPhot("p1.jpg|p2.jpg");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AssistantFragment fragment = new AssistantFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Same polling as in the first test: at most 300 rounds of 10 ms with the looper idled; the
     * last assertion turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theRecommendCardShowsAFriendNotYetAtWork() throws Exception {
        // The user is looked up in the store by mobile, and the friend row is added to the user's
        // own "d.recommends" list.
        Store.User me = DServer.get().store().userFor("13900000061");
        JsonObject friend = new JsonObject();
        friend.addProperty("BRName", "周八");
        friend.addProperty("BRecommendMobile", "13900000062");
        friend.addProperty("IsEntry", 0);
        friend.addProperty("Points", 800);
        me.state("d.recommends", ArrayList::new).add(friend);
        // Making a user for the friend's mobile is what marks the friend as registered.
        DServer.get().store().userFor("13900000062");   // the friend has registered

        View card = start(me).getView().findViewById(R.id.fragment_assistant_tjf_card);
        TextView status = card.findViewById(R.id.tab_assistant_top_tv_statue);
        // IsEntry 0 gives the "未入职" status. The description names the friend, and Points 800 is
        // shown as the text "800".
        waitFor(() -> "未入职".contentEquals(status.getText()));
        assertEquals("你推荐的好友周八还没有在企业入职", ((TextView) card.findViewById(R.id.tab_assistant_tv_desc)).getText().toString());
        assertEquals("800", ((TextView) card.findViewById(R.id.tab_assistant_tv_money)).getText().toString());
    }

    /** A friend's refused reward shows on the recommend card, not on the user's own subsidy card. */
    @Test
    public void theRecommendCardShowsAFriendsRefusedReward() throws Exception {
        Store.User me = DServer.get().store().userFor("13900000064");
        JsonObject friend = new JsonObject();
        friend.addProperty("BRName", "吴九");
        friend.addProperty("BRecommendMobile", "13900000065");
        friend.addProperty("IsEntry", 1);
        // A friend who has entered (IsEntry 1) with RStatus 98 gives the refused-reward status on
        // the recommend card.
        friend.addProperty("RStatus", 98);
        friend.addProperty("Points", 800);
        me.state("d.recommends", ArrayList::new).add(friend);
        DServer.get().store().userFor("13900000065");

        View card = start(me).getView().findViewById(R.id.fragment_assistant_tjf_card);
        TextView status = card.findViewById(R.id.tab_assistant_top_tv_statue);
        waitFor(() -> "领取失败".contentEquals(status.getText()));
    }

    @Test
    public void aBadgeFromTheSubsidyCardGoesToItsSubsidy() throws Exception {
        Store.User me = DServer.get().store().userFor("13900000063");
        JsonObject subsidy = new JsonObject();
        subsidy.addProperty("Rid", "r11");
        subsidy.addProperty("EnterpriseName", "昆山精密");
        // Status -2 makes the card ask for a badge upload. After the upload the server moves the
        // same object to -3, which the test reads back from it.
        subsidy.addProperty("Status", -2);
        subsidy.addProperty("Amount", "500");
        me.state("d.subsidies", ArrayList::new).add(subsidy);
        // Queues the photo that the later pick call returns to the gallery request opened by
        // tapping the status.
        GalleryPhotos.feed("card-badge.jpg");

        View card = start(me).getView().findViewById(R.id.fragment_assistant_zjf_card);
        TextView status = card.findViewById(R.id.tab_assistant_top_tv_statue);
        waitFor(() -> "上传工牌".contentEquals(status.getText()));
        status.performClick();
        GalleryPhotos.pick();

        waitFor(() -> "入职确认中".contentEquals(status.getText()));
        assertEquals(-3, subsidy.get("Status").getAsInt());
        // The photo URL is built from the PhotoUrl the server wrote into the subsidy; fetching it
        // with a non-null result proves the file reached the server.
        assertNotNull(DServer.fetch(Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, subsidy.get("PhotoUrl").getAsString())));
    }
}
