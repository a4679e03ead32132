/*
 * Checks the search screens against the job test server started by FindJobTests, with a current
 * city saved before each test. search() fires a query by setting the text and sending the IME
 * search action. Results load asynchronously, so the tests then wait for the list adapters to
 * reach the expected counts. The remaining tests cover stored history, a store-only search, the
 * follow state after a detail screen, and reading the hot search answer.
 */
package com.brideza.mydagong.mywork.function.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;
import com.brideza.mydagong.mywork.function.findjob.FindJobTests;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.JobServer;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private JobServer server;

    @Before
    public void setUp() {
        // A new server is started for each test and stopped in tearDown, so results do not carry
        // over between tests.
        server = FindJobTests.startServer();
        // Saved before any activity is built so each screen starts with this current city.
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    private static void search(EditTextClearView box, String keyword) {
        EditText edit = box.getEditText();
        edit.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor action listener, the same
        // path the keyboard's search key takes.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsFactoriesAndStoresAndIsRemembered() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waiting for the hot factory tag ensures the opening load has finished before the search
        // starts.
        FindJobTests.waitFor(() -> FindJobTests.text(activity.findViewById(R.id.hot_search_factory_tag), "华通光电") != null);

        search(activity.findViewById(R.id.search_edit_view), "深圳");
        ListView results = activity.findViewById(R.id.search_listview);
        // The keyword matches three results in all.
        FindJobTests.waitFor(() -> results.getAdapter().getCount() == 3);
        activity.findViewById(R.id.radio_labor).performClick();
        // Checked right after the tap without a wait, so the labor filter narrows the three loaded
        // results to the two stores.
        assertEquals(2, results.getAdapter().getCount());
        RecyclerView history = activity.findViewById(R.id.search_history_recyclerview);
        // The keyword is saved to history exactly once.
        FindJobTests.waitFor(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("深圳", ((BGARecyclerViewAdapter<?>) history.getAdapter()).getItem(0));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void twoHistoryRowsDeletedOneAfterTheOtherAreBothGone() {
        // History is stored as a JSON array string under search_history.
        PrefsUtil.putString("search_history", "[\"深圳\",\"东莞\"]");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = activity.findViewById(R.id.search_history_recyclerview);
        FindJobTests.waitFor(() -> history.getChildCount() == 2);
        history.getChildAt(0).findViewById(R.id.clear_search_history_view).performClick();
        // getChildAt(1) is the second row's view as laid out before the first removal; deleting
        // through it must remove 东莞 too, leaving no items.
        history.getChildAt(1).findViewById(R.id.clear_search_history_view).performClick();
        FindJobTests.waitFor(() -> history.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theStoreSearchOfADetailScreenListsStoresOnly() {
        // SEARCHTYPE 2 makes the detail search list stores only.
        Intent intent = new Intent().putExtra("SEARCHTYPE", 2);
        SearchActivityForDetail activity = Robolectric.buildActivity(SearchActivityForDetail.class, intent).setup().get();
        search(activity.findViewById(R.id.et_search), "深圳");
        ListView results = activity.findViewById(R.id.listView);
        // Of the three matches for 深圳, only the two stores remain.
        FindJobTests.waitFor(() -> results.getAdapter().getCount() == 2);
        assertNotNull(FindJobTests.text(results, "深圳龙华劳务中心"));
        assertNull(FindJobTests.text(results, "宏达电子科技"));
    }

    /** A store followed on its detail screen, opened from the results, shows as followed on return. */
    @Test
    public void aStoreFollowedFromTheResultsIsFollowedOnReturn() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity.findViewById(R.id.search_edit_view), "深圳");
        ListView results = activity.findViewById(R.id.search_listview);
        FindJobTests.waitFor(() -> results.getAdapter().getCount() == 3);
        activity.findViewById(R.id.radio_labor).performClick();
        // getView builds a fresh row for position 0, and clicking it opens that store's detail
        // screen for result.
        results.getAdapter().getView(0, null, results).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchResultEntity store = (SearchResultEntity) results.getAdapter().getItem(0);
        // Sets the flag for this store's LCID in the shared AppStateHolder, as a follow on the
        // detail screen would.
        AppStateHolder.getInstance().getSecondaryFlags().put(store.getLaborInfo().getLCID(), true);
        try {
            shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
            // Returning from the detail screen applies the flag to the listed store, setting its
            // HasPayedAttention to 1.
            assertEquals(1, store.getLaborInfo().getHasPayedAttention());
        } finally {
            // The holder is a singleton, so it is reset even when the assertion fails, which keeps
            // the flag out of later tests.
            AppStateHolder.getInstance().reset();
        }
    }

    /** The hot search answer as the app's converter reads it; a store's rating and position have decimals. */
    @Test
    public void aHotStoreWithAnOrdinaryRatingAndPositionIsRead() {
        HotSearchEntity hot = new Gson().fromJson("{\"SpList\":[{\"SpShortName\":\"宝安人力资源服务部\","
                + "\"SpRateIndex\":4.8,\"SpLat\":22.5531,\"SpLong\":113.9069}]}", HotSearchEntity.class);
        // A delta of 0 requires the longitude to be read exactly as written, decimals included.
        assertEquals(113.9069, hot.getSpList().get(0).getSpLong(), 0);
    }
}
