/*
 * Tests the city's add-a-factory list: the default order, sorting by distance, paging past the end
 * and opening the search. A fixed location is saved as both the stored and the real location, so
 * the distance sort has a point to measure from. Paging is driven by a synthetic upward drag on
 * the refresh layout once the list cannot scroll further. The search icon must start
 * SearchActivityForDetail with search type 1.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport;
import com.brideza.mydagong.mywork.function.search.SearchActivityForDetail;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-a-factory list of the city: sorted, searched, and paged to its end. */
@RunWith(RobolectricTestRunner.class)
public class FactoryListActivityTest {

    private static String firstName(RecyclerView list) {
        // Reads the name from the first laid-out child, which is the first visible row rather than
        // always adapter item 0.
        return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
    }

    /**
     * Sends one down event at y 800, then 35 moves from 780 up to 100 in steps of 20, then up at
     * 100, all with the same timestamp; with the list at its end, the layout takes this as a pull
     * to load more.
     */
    private static void dragUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int y = 780; y >= 100; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void factoriesAreSortedSearchedAndPagedToTheEnd() {
        DetailTestSupport.signIn("13400000041");
        LocationInfoEntity here = new LocationInfoEntity();
        here.setLatitude(22.6951);
        here.setLongitude(114.1389);
        PersistenceUtil.saveLocationInfo(here);
        PersistenceUtil.saveRealLocationInfo(here);
        FactoryListActivity activity = Robolectric.buildActivity(FactoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_factories);
        // Most applied first: the city's three factories on one page.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("华通光电", firstName(list));

        activity.findViewById(R.id.rbtn_by_distance).performClick();
        // After the click the list reloads, so it waits until rows exist and the nearest factory
        // to the saved point comes first.
        waitFor(() -> list.getChildCount() > 0 && "鑫源精密五金".equals(firstName(list)));

        // Past the last page the server answers nothing more and the rows stay.
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        list.scrollToPosition(2);
        // Loading more only starts from the list's end, so the drag waits until the last row is
        // reached.
        waitFor(() -> !list.canScrollVertically(1));
        dragUp(refresh);
        // The state is checked straight after the drag, before the looper runs, to see that the
        // gesture itself started loading.
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());

        activity.findViewById(R.id.search_iv).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivityForDetail.class.getName(), search.getComponent().getClassName());
        // The search screen is told which search to run through the SEARCHTYPE extra, 1 here.
        assertEquals(1, search.getExtras().getInt("SEARCHTYPE"));
    }
}
