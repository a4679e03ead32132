/*
 * Runs the factory search screen under Robolectric against the backend that ZpTestSupport
 * provides, after its handshake in setUp, and checks the typed filter against the server's own
 * factory records. The second test parses a hot-list JSON reply with plain Gson and builds no
 * screen.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ManufaturingSearchActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        // Each test in this class runs only after this handshake, and the searches below read data
        // that the backend serves.
        support.handshake();
    }

    /** Typing narrows the server's companies to those whose name holds the text. */
    @Test
    public void typingFiltersCompanies() {
        ManufaturingSearchActivity search = Robolectric.buildActivity(ManufaturingSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // Waits until the hot list is shown and a search company list has been saved, so the text
        // set below filters data that is already loaded rather than an empty list.
        ZpTestSupport.waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        ZpTestSupport.waitUntil(() -> com.brideza.mydagong.mywork.utils.CommonSpUtils.getSearchEntList(search) != null);

        ((EditText) search.findViewById(R.id.et_searchkey)).setText("电子");
        RecyclerView filtered = search.findViewById(R.id.rv_filter);
        List<SearchListRes> rows = ((BaseQuickAdapter) filtered.getAdapter()).getData();
        assertTrue(rows.size() > 0);
        for (SearchListRes row : rows) {
            assertTrue(row.getEntName().contains("电子"));
        }
        // Counts the factories in the store whose name contains the same text. The loop above
        // shows that no shown row fails the filter, and equal counts show that no matching company
        // was dropped.
        assertEquals(rows.size(), support.store().list("factories").stream()
                .filter(f -> f.get("name").getAsString().contains("电子")).count());
    }

    /** The hot list answer as the app's converter (plain Gson) reads it; a store's position and rating have decimals. */
    @Test
    public void aHotStoreWithAnOrdinaryPositionIsRead() {
        // The asserts use delta 0, so the parsed values must equal the JSON numbers exactly. 4.5
        // has an exact float form, so getSpRateIndex can match 4.5f with no rounding.
        SearchHotListRes hot = new Gson().fromJson("{\"EntList\":[],\"SpList\":[{\"SpShortName\":\"宝安人力资源服务部\","
                + "\"SpLat\":22.5531,\"SpLong\":113.9069,\"SpRateIndex\":4.5}]}", SearchHotListRes.class);
        assertEquals(113.9069, hot.getSpList().get(0).getSpLong(), 0);
        assertEquals(4.5f, hot.getSpList().get(0).getSpRateIndex(), 0);
    }
}
