/*
 * Opens the search screen and waits for ten hot tags and ten listed factories. It then checks that
 * typing 宏达 narrows the list to one row with no wait at all. Next it taps the 电子厂 tag and waits
 * until the list holds six factories and the first row on screen shows the expected name. It
 * checks the tag group still has height and checks the adapter's first and last items.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.WorkItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchActivityTest {

    /**
     * The screen lists the first ten factories (type 1 and type 0 joined) and filters all of them
     * by name; the hot tags come from the server, and tapping 电子厂 lists the six factories with
     * that tag.
     */
    @Test
    public void searchesByTag() throws Exception {
        // Only the server being up matters here; the returned server is not used.
        DServer.get();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.activity_search_tcl);
        RecyclerView list = activity.findViewById(R.id.hao_recycleview);
        waitFor(() -> tags.getChildCount() == 10 && list.getAdapter().getItemCount() == 10);
        ((EditText) activity.findViewById(R.id.commend_search_et)).setText("宏达");
        // Asserted right after setText with no polling, so the filter must apply as the text
        // changes.
        assertEquals(1, list.getAdapter().getItemCount());

        TextView electronics = null;
        // Scans every tag and keeps the last one matching 电子厂. If none matches, electronics stays
        // null and the click below throws.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if ("电子厂".contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                electronics = (TextView) tags.getChildAt(i);
            }
        }
        electronics.performClick();
        // Also waits for the rendered name, because the adapter count can reach 6 before the row
        // on screen is bound to the new data.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && shownName(list, 0).equals("宏达电子科技"));
        assertTrue(tags.getHeight() > 0);
        assertEquals("宏达电子科技", ((WorkItemAdapter) list.getAdapter()).getItem(0).getEnterpriseName());
        assertEquals("京华显示", ((WorkItemAdapter) list.getAdapter()).getItem(5).getEnterpriseName());
    }

    /** The name on the row the screen shows at that place in the list ("" while none). */
    private static String shownName(RecyclerView list, int row) {
        // Yields "" while the row child is missing or its name view has zero height, that is, not
        // yet laid out. The wait therefore keeps polling until the name is actually drawn.
        View shown = list.getChildCount() > row ? list.getChildAt(row).findViewById(R.id.main_recycle_item_tv_name) : null;
        return shown == null || shown.getHeight() == 0 ? "" : ((TextView) shown).getText().toString();
    }

    /**
     * Polls up to 300 times at 10 ms each, idling the main looper, then asserts once more.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
