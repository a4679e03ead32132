/*
 * Tests the screen that lists all stores of a factory, opened with ATT_ENT_ID 1001. It waits for
 * the server's two stores and follows the first one from its row, then checks both the server's
 * followedStores state and the activity's mAttentionStatusMap. The test subscribes to RxEventBus
 * code 90017 before pressing back; leaving the screen must post a map of store id to status.
 * tearDown releases the screen and cancels the subscription.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.util.RxEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;
import rx.Subscription;

/** All stores of a factory: one is followed from its row, and leaving posts the change (90017). */
@RunWith(RobolectricTestRunner.class)
public class FactoryPopListActivityTest {
    /**
     * Cancelled in tearDown so the 90017 observer does not outlive the test.
     */
    private Subscription subscription;

    private Object screen;

    @After
    public void tearDown() {
        DetailTestSupport.release(screen);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Test
    public void storesOfTheFactoryAreListedFollowedAndReported() {
        Store.User user = DetailTestSupport.signIn("13400000021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactoryPopListActivity.class)
                .putExtra("ATT_ENT_ID", 1001L);
        FactoryPopListActivity activity = Robolectric.buildActivity(FactoryPopListActivity.class, intent).setup().get();
        screen = activity;
        ListView list = activity.findViewById(R.id.listView2);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Lays out the list's rows; until then getChildAt returns nothing to read or click.
        shadowOf(list).populateItems();
        assertEquals("深圳龙华劳务中心", ((TextView) list.getChildAt(0).findViewById(R.id.tv_spName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.add).performClick();
        Set<Long> followed = user.state("followedStores", HashSet::new);
        // Both the server state and the activity's own map must show store 2001, since the map is
        // what is posted on leaving.
        waitFor(() -> followed.contains(2001L) && activity.mAttentionStatusMap.containsKey(2001L));

        AtomicReference<Map<Long, Integer>> posted = new AtomicReference<>();
        // Subscribing before onBackPressed is needed, since the post happens while the screen is
        // closing.
        subscription = RxEventBus.getInstance().<Map<Long, Integer>>observe(90017).subscribe(posted::set);
        activity.onBackPressed();
        waitFor(() -> posted.get() != null);
        // The followed store 2001 must be reported with status 1.
        assertEquals(Integer.valueOf(1), posted.get().get(2001L));
    }
}
