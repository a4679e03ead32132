/*
 * Tests the store list used to add a store. The first test saves a location as both the stored and
 * the real location, then opens IntermediaryListActivity. It expects two stores with a named one
 * first, and checks that the search field starts SearchActivityForDetail with SEARCHTYPE 2. The
 * second test grows the seeded stores of its own server by ten copies and drives
 * IntermediaryListPresenterImpl through a proxy view to check how pages are served. The opened
 * activity is kept in screen and released after each test.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport;
import com.brideza.mydagong.mywork.function.findjob.FindJobTests;
import com.brideza.mydagong.mywork.function.search.SearchActivityForDetail;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.JobServer;

/** The add-a-store list: the city's stores nearest first, and the store search. */
@RunWith(RobolectricTestRunner.class)
public class IntermediaryListActivityTest {
    /**
     * The activity the test opened, handed to DetailTestSupport.release after the test; null for
     * the presenter-only test.
     */
    private Object screen;

    @After
    public void release() {
        DetailTestSupport.release(screen);
    }


    @Test
    public void storesOfTheCityAreListedNearestFirstAndSearched() {
        DetailTestSupport.signIn("13400000051");
        LocationInfoEntity here = new LocationInfoEntity();
        here.setLatitude(22.58);
        here.setLongitude(113.88);
        // Saved as both locations, so the list has these coordinates whichever one it reads.
        PersistenceUtil.saveLocationInfo(here);
        PersistenceUtil.saveRealLocationInfo(here);
        IntermediaryListActivity activity = Robolectric.buildActivity(IntermediaryListActivity.class).setup().get();
        screen = activity;
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Needs both the two adapter items and at least one laid-out child, so that getChildAt(0)
        // below is not null.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("宝安人力资源服务部", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        activity.findViewById(R.id.edit_layout).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivityForDetail.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getExtras().getInt("SEARCHTYPE"));
    }

    @Test
    public void theSecondLocalPageIsCutFromTheListTheServerSent() {
        // A server of its own whose seed data this test changes; the finally block stops it even
        // when an assertion fails.
        JobServer server = FindJobTests.startServer();
        try {
            // Extra stores are added to the seed before any request is made.
            JsonArray stores = server.store().seed("stores").getAsJsonArray();
            for (int i = 0; i < 10; i++) {
                // Each copy of the first store gets a new id from 2100 to 2109, so the seed grows
                // by 10 entries.
                JsonObject store = stores.get(0).getAsJsonObject().deepCopy();
                store.addProperty("id", 2100 + i);
                stores.add(store);
            }
            // The presenter runs with this city saved as the current one.
            PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
            List<Object[]> answers = new ArrayList<>();
            IntermediaryListPresenterImpl presenter = new IntermediaryListPresenterImpl();
            presenter.setView((IntermediaryListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{IntermediaryListView.class}, (proxy, method, args) -> {
                        // Records the arguments of every showList call, in call order.
                        if (method.getName().equals("showList")) {
                            answers.add(args);
                        }
                        return null;
                    }));
            presenter.loadPage(1, 1);
            waitFor(() -> answers.size() == 1);
            // The first page carries 10 stores in showList's fourth argument, although the seed
            // holds more.
            assertEquals(10, ((List<?>) answers.get(0)[3]).size());
            presenter.loadPage(2, 1);
            // No wait comes before this check, so page 2's showList call must already have
            // happened inside loadPage; its first argument must be true.
            assertTrue((Boolean) answers.get(1)[0]);
        } finally {
            FindJobTests.stopServer(server);
        }
    }
}
