/*
 * Runs the factory list fragment against a local job server, with Shenzhen as the current city.
 * One test checks that three factories load, that ordering by price reorders them and shows wage
 * and subsidy text, and that pulling up at the end adds nothing. The other signs in and taps a
 * row's add button, expecting the server to record the follow and the row to relabel. setUp starts
 * a fresh server for each test and tearDown stops it.
 */
package com.brideza.mydagong.mywork.function.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FactListNewFragmentTest {
    private JobServer server;

    @Before
    public void setUp() {
        server = FindJobTests.startServer();
        // City code 440300 decides which factories the server returns; the tests expect three of
        // them.
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    @Test
    public void factoriesOfTheCityAreSortedAndPagingStopsAtTheEnd() {
        FactListNewFragment fragment = FindJobTests.show(new FactListNewFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_factlist);
        FindJobTests.waitFor(() -> list.getAdapter().getItemCount() == 3);

        fragment.getView().findViewById(R.id.orderByPrice).performClick();
        // The reorder is asynchronous, so the wait holds until both row 0 and row 2 carry the
        // expected names.
        FindJobTests.waitFor(() -> text(list, 0, R.id.name).equals("华通光电") && text(list, 2, R.id.name).equals("鑫源精密五金"));
        assertEquals("25元/时", text(list, 0, R.id.wages));
        assertEquals("补贴", text(list, 2, R.id.mSubsidy));
        assertEquals("800元", text(list, 2, R.id.wages));

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout_fl);
        // Pulling only once the layout has settled means any load counted afterwards comes from
        // the pull itself.
        FindJobTests.waitFor(() -> refresh.getState() == RefreshState.None);
        pullUp(refresh);
        FindJobTests.waitFor(() -> refresh.getState() == RefreshState.None);
        // The count stays at 3, so the pull reached the end of the list and no further page was
        // appended.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void addFollowsTheFactoryAndTheRowShowsItFollowed() {
        Store.User user = FindJobTests.signIn(server, "13700000014");
        FactListNewFragment fragment = FindJobTests.show(new FactListNewFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_factlist);
        FindJobTests.waitFor(() -> list.getAdapter().getItemCount() == 3 && text(list, 0, R.id.name).equals("华通光电"));

        View row = list.getLayoutManager().findViewByPosition(0);
        FindJobTests.click(row, "添加");
        // followed is the server's live set for this user, created empty on first use, so it shows
        // the new id as soon as the request is handled.
        Set<Long> followed = user.state("followedFactories", HashSet::new);
        // 1003 is the id the first row is expected to hold after ordering, and the row must
        // relabel to 已添加.
        FindJobTests.waitFor(() -> followed.contains(1003L) && FindJobTests.text(list.getLayoutManager().findViewByPosition(0), "已添加") != null);
        // The old label must be gone, not merely joined by the new one.
        assertNull(FindJobTests.text(list.getLayoutManager().findViewByPosition(0), "添加"));
    }

    /**
     * Returns an empty string when the row is not laid out or lacks the view, so waitFor
     * conditions can call equals on the result without a null check.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        TextView text = row == null ? null : row.findViewById(id);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Drags the content up by 400 pixels: down at y 400, twenty moves 20 pixels apart from 380 to
     * 0, then up at 0. The final idle lets the layout react to the release.
     */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 0, 0));
        FindJobTests.idle();
    }
}
