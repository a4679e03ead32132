/*
 * Shows a RecommendAdapter with three rows in a Robolectric activity, removes the middle row, and
 * taps the state view of the row named 王五. It then checks that the child-click listener received
 * exactly one position, the row's position after the removal.
 */
package frame.havery.com.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.RecommendAdapter;
import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BGARecyclerViewAdapterTest {

    /** Three rows, the middle one removed: a tap on the last row's state reports its new position. */
    @Test
    public void aChildTapBelowARemovedRowReportsItsOwnRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        RecommendAdapter adapter = new RecommendAdapter(list);
        List<RecommendDetailEntity> rows = new ArrayList<>();
        for (String name : new String[]{"张三", "李四", "王五"}) {
            RecommendDetailEntity row = new RecommendDetailEntity();
            row.setbName(name);
            rows.add(row);
        }
        adapter.setDatas(rows);
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemChildClickListener((parent, childView, position) -> taps.add(position));
        list.setAdapter(adapter);
        // Idling the main looper runs the pending layout pass, so the RecyclerView has child views
        // to search.
        shadowOf(Looper.getMainLooper()).idle();

        // Removing index 1 shifts 王五 from position 2 to 1; the idle after it lets the list lay out
        // again.
        adapter.removeItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The row is found by its displayed name, not by child index, so the test does not depend
        // on which child view holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("王五".equals(((TextView) row.findViewById(R.id.item_d_recommend_name)).getText().toString())) {
                row.findViewById(R.id.item_d_recommend_state).performClick();
            }
        }
        // The expected value is 2 minus the one removed row above it, so a stale position would
        // show up here as "[2]".
        assertEquals("[1]", taps.toString());
    }
}
