/*
 * Tests the native store detail screen, IntermediaryDetailActivity, against a JobServer shared by
 * the class. One test waits for store 2003's address to appear. The other two open store 2001:
 * they check its hot and daily factory lists, follow a factory from each list, and tap the VIP
 * card, which starts VipCardActivity. Before each test the class registers itself with the default
 * EventBus. After each test it waits for a MessageEvent of type 7, unregisters, and passes the
 * opened activity to DetailTestSupport.release, so every test has to store its activity in screen.
 * The first test uses the class's own waitFor; the others use DetailTestSupport.waitFor.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.FactoryRecruitEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.brideza.mydagong.mywork.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import backend.JobServer;
import backend.Store;

/** The native store detail shows the store's address from the server. */
@RunWith(RobolectricTestRunner.class)
public class IntermediaryDetailActivityTest {
    /**
     * The activity the current test opened, handed to release after the test; it stays null if a
     * test opens none.
     */
    private Object screen;
    /** Set when the page's recruiting pages of the day are drawn (posted from the drawing thread). */
    private volatile boolean drawn;

    /**
     * Registration happens before any activity is built, so a type 7 event posted early is still
     * seen.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPagesDrawn(MessageEvent event) {
        // Every MessageEvent reaches this method, but only type 7 counts. The |= keeps the flag
        // true once it is set, so a later event of another type cannot clear it.
        drawn |= event.type == 7;
    }

    /** The drawing thread must not outlive the test. */
    @After
    public void release() {
        // Waits up to 10 s. A test whose screen never posts a type 7 event fails here, even if its
        // own assertions passed.
        waitFor(() -> drawn);
        EventBus.getDefault().unregister(this);
        DetailTestSupport.release(screen);
    }

    private static final JobServer SERVER = JobServer.start(0);

    /**
     * Each round advances the main looper 20 ms, checks the condition and sleeps 20 ms; after 10 s
     * it fails.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    @Test
    public void showsTheStore() {
        // Set before the activity is built, so the screen loads from this server.
        System.setProperty("jobhub.server", SERVER.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntermediaryDetailActivity.class);
        intent.putExtra("intermediary_name", "东莞长安劳务");
        intent.putExtra("intermediary_lcid", 2003L);
        IntermediaryDetailActivity activity = Robolectric.buildActivity(IntermediaryDetailActivity.class, intent).setup().get();
        screen = activity;
        TextView address = activity.findViewById(R.id.locTextView);
        // The address view stays empty until the server's answer has been shown in it.
        waitFor(() -> address.getText().length() > 0);
    }

    /** Opens 深圳龙华劳务中心 (2001), the store with factories of the day and hot ones. */
    private IntermediaryDetailActivity open2001() {
        // The screen gets the store's name and its id, 2001, through these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntermediaryDetailActivity.class)
                .putExtra("intermediary_name", "深圳龙华劳务中心")
                .putExtra("intermediary_lcid", 2001L);
        IntermediaryDetailActivity activity = Robolectric.buildActivity(IntermediaryDetailActivity.class, intent).setup().get();
        // Recorded so that release() can wait for this screen's drawing and then release it.
        screen = activity;
        return activity;
    }

    /** The store's factories of the day and its hot ones with a follow each, and its VIP card. */
    @Test
    public void hotFactoriesAndVipCard() {
        // signIn returns the server-side user, whose state is read to confirm the follow.
        Store.User user = DetailTestSupport.signIn("13400000071");
        IntermediaryDetailActivity activity = open2001();
        ListView hot = activity.findViewById(R.id.hotRecommendListView);
        // Three hot rows show that the store detail has arrived; the daily list is then read right
        // away and must also hold 3 rows.
        DetailTestSupport.waitFor(() -> hot.getAdapter().getCount() == 3);
        assertEquals(3, ((ListView) activity.findViewById(R.id.dailyListView)).getAdapter().getCount());
        // Row views exist only after layout; populateItems builds them so that getChildAt(0) is
        // not null.
        shadowOf(hot).populateItems();
        hot.getChildAt(0).findViewById(R.id.attention_textView).performClick();
        Set<Long> followed = user.state("followedFactories", HashSet::new);
        // 1001 is the id the server must record after the follow button on hot row 0 is tapped.
        DetailTestSupport.waitFor(() -> followed.contains(1001L));

        RecyclerView vips = activity.findViewById(R.id.vipRecyclerView);
        // Waits until the single VIP card row is laid out before tapping it.
        DetailTestSupport.waitFor(() -> vips.getChildCount() == 1);
        vips.getChildAt(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipCardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("vip_content").contains("免费接送"));
        // Builds the card screen from the captured intent to check that it starts with those
        // extras.
        Robolectric.buildActivity(VipCardActivity.class, card).setup();
    }

    /** Following a factory of the day marks that row, not the hot row at the same place. */
    @Test
    public void followingADailyFactoryMarksItsRow() {
        Store.User user = DetailTestSupport.signIn("13400000072");
        IntermediaryDetailActivity activity = open2001();
        ListView hot = activity.findViewById(R.id.hotRecommendListView);
        ListView daily = activity.findViewById(R.id.dailyListView);
        DetailTestSupport.waitFor(() -> hot.getAdapter().getCount() == 3);
        shadowOf(daily).populateItems();
        // Row 1 is tapped in the daily list, while the hot list also has a row 1, so a mark on the
        // wrong list would show in the hot loop below.
        daily.getChildAt(1).findViewById(R.id.attention_textView).performClick();
        FactoryRecruitEntity factory = (FactoryRecruitEntity) daily.getAdapter().getItem(1);
        // Waits on the tapped row's own entity, whose attention status becomes 1 once the follow
        // succeeds.
        DetailTestSupport.waitFor(() -> factory.getStdEntAttSts() == 1);

        Set<Long> followed = user.state("followedFactories", HashSet::new);
        // The server must hold exactly this one factory as followed, nothing more.
        assertEquals(Set.of(factory.getRelStdEntId()), followed);
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            FactoryHotEntity row = (FactoryHotEntity) hot.getAdapter().getItem(i);
            // A hot row for the same factory is skipped; every other hot row must still read 0.
            if (row.getHotPushStdEntID() != factory.getRelStdEntId()) {
                assertEquals(0, row.getStdEntAttSts());
            }
        }
    }
}
