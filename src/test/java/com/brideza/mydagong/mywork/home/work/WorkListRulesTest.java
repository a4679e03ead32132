/*
 * Exercises the work list on the main screen against the backend's seeded factories. A sticky
 * location event places the user, and the tests then change city, sort, filter and search and read
 * back the row names. Helpers read rows through the BaseQuickAdapter's data, render a single row
 * to read its text, and find the first NumberPicker in a dialog. Sticky events are cleared after
 * each test so a location posted by one test cannot reach activities built in the next.
 */
package com.brideza.mydagong.mywork.home.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.mydagong.mywork.home.work.activity.CategoryActivity;
import com.brideza.mydagong.mywork.home.work.activity.ChoiseAddrActivity;
import com.brideza.mydagong.mywork.home.work.activity.ManufacturingZoneActivity;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WorkListRulesTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Maps each row to the text the tests compare: work rows give getShowName, and any other row
     * is cast to an enterprise row and gives getEntShortName, so an adapter holding a third type
     * would throw ClassCastException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(row instanceof WorkListRes.RecordListDTO ? ((WorkListRes.RecordListDTO) row).getShowName()
                    : ((GetEntListRes.RecordListDTO) row).getEntShortName());
        }
        return names;
    }

    /**
     * Polls until the list's leading names equal the given ones in order. Rows [A,B,C] with first
     * [A,B] compare subList(0,2). With fewer rows than names, the shorter prefix cannot match, so
     * the wait goes on.
     */
    private static void waitForRows(RecyclerView list, String... first) {
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null
                && names(list).subList(0, Math.min(first.length, names(list).size())).equals(Arrays.asList(first)));
    }

    /** The text a row of the list shows in one of its views. */
    private static String text(RecyclerView list, int position, int id) {
        // Creates and binds a fresh holder for the position instead of looking for an on-screen
        // one, so it works without layout. The view type comes from the adapter so each row gets
        // its own layout.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order, returning the first NumberPicker found or null when there
     * is none.
     */
    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A user 300 m from a Suzhou factory: wages and distances read in the app's units, the chosen
     * city, each sort of the work list, the 1 km filter, and the zone's 推荐 and 薪资 tabs.
     */
    @Test
    public void unitsPlaceSortsAndFilter() {
        BaiduLocalEntity here = new BaiduLocalEntity();
        here.setLatitude(31.3227);
        here.setLongitude(120.5413);
        here.setLocalSuccess(true);
        // Posted as sticky before MainActivity is built, so the screen receives this location as
        // soon as it registers.
        EventBus.getDefault().postSticky(new EventBusForBaiduLocal(1, here));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.contentRecycleView);
        waitForRows(list, "博越汽车部件招聘", "世硕精密招聘");
        assertEquals("5500-8000元/月", text(list, 0, R.id.xinzhifanwei));
        // Distances below a kilometre show as whole metres (three digits here), and longer ones as
        // kilometres with one decimal, such as 4x.x公里.
        assertTrue(text(list, 0, R.id.juli).matches("\\d{3}米"));
        assertTrue(text(list, 1, R.id.juli).matches("4\\d\\.\\d公里"));

        ChoiseAddrActivity addr = Robolectric.buildActivity(ChoiseAddrActivity.class).setup().get();
        addr.findViewById(R.id.tv_choiseCity).performClick();
        ZpTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 江苏省 苏州市 虎丘区 狮山街道
        firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        addr.findViewById(R.id.tv_choise_ok).performClick();
        // A third factory appears only after the city change, which shows the list was reloaded
        // for the chosen place.
        ZpTestSupport.waitUntil(() -> names(list).size() == 3);
        assertEquals(Arrays.asList("博越汽车部件招聘", "世硕精密招聘", "鼎盛电脑招聘"), names(list));

        RecyclerView sorts = main.findViewById(R.id.rv_filter);
        BaseQuickAdapter sort = (BaseQuickAdapter) sorts.getAdapter();
        // 最新更新, then 包住
        sort.getOnItemClickListener().onItemClick(sort, sorts, 1);
        waitForRows(list, "鼎盛电脑招聘", "博越汽车部件招聘", "世硕精密招聘");
        sort.getOnItemClickListener().onItemClick(sort, sorts, 2);
        waitForRows(list, "世硕精密招聘", "鼎盛电脑招聘", "博越汽车部件招聘");

        // filterBy works in a separate CategoryActivity; the main list is expected to reload with
        // the saved filter, leaving only the nearby factory.
        filterBy("1公里内");
        ZpTestSupport.waitUntil(() -> names(list).size() == 1);
        assertEquals("博越汽车部件招聘", names(list).get(0));

        ManufacturingZoneActivity zone = Robolectric.buildActivity(ManufacturingZoneActivity.class).setup().get();
        // Fragments 0 and 1 of the zone screen hold its two tab lists, and each is checked only by
        // its first row.
        waitForRows(zone.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.contentRecycleView), "立信服装");
        waitForRows(zone.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.contentRecycleView), "博越汽车部件");
    }

    /** 8000以上 is open at the top: a job paying 11000-13000 stays in the list. */
    @Test
    public void topWageFilterKeepsHigherPay() {
        JsonObject rich = support.store().find("factories", "name", "博越汽车部件");
        // The found factory's fields are reused with a new id, a new name and a 11000-13000 range,
        // then appended to the seeded factories before the main screen is built, so its first load
        // includes them.
        rich.addProperty("id", 1099);
        rich.addProperty("name", "高薪模具");
        rich.addProperty("minWage", 11000);
        rich.addProperty("maxWage", 13000);
        support.store().seed("factories").getAsJsonArray().add(rich);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.contentRecycleView);
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && !names(list).isEmpty());

        filterBy("8000以上");
        // Two rows must remain: 博越汽车部件招聘 and the added factory, whose range lies wholly above
        // 8000.
        ZpTestSupport.waitUntil(() -> names(list).size() == 2);
        assertTrue(names(list).containsAll(Arrays.asList("博越汽车部件招聘", "高薪模具招聘")));
    }

    /** Opens the 筛选 page, picks the named option and saves. */
    private static void filterBy(String option) {
        CategoryActivity filter = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("type", 1)).setup().get();
        ZpTestSupport.waitUntil(() -> filter.findViewById(R.id.tv_save) != null);
        RecyclerView grid = filter.findViewById(R.id.recyclerview_secondary);
        BaseQuickAdapter items = (BaseQuickAdapter) grid.getAdapter();
        for (int i = 0; i < items.getData().size(); i++) {
            CategorySection row = (CategorySection) items.getData().get(i);
            // Headers are skipped because only non-header sections carry an option in t; a name
            // listed twice would be clicked twice.
            if (!row.isHeader && option.equals(row.t.getName())) {
                items.getOnItemClickListener().onItemClick(items, grid, i);
            }
        }
        filter.findViewById(R.id.tv_save).performClick();
    }

    /**
     * Fires IME_ACTION_SEARCH on the box after setting its text, as the keyboard's search key
     * would.
     */
    private static void search(MainActivity main, String text) {
        EditText box = main.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A search that matches shows its rows; a refresh that finds none empties the list, and the next match fills it again. */
    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.contentRecycleView);
        search(main, "博越");
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && names(list).equals(Arrays.asList("博越汽车部件招聘")));
        search(main, "不存在的厂");
        ZpTestSupport.waitUntil(() -> names(list).isEmpty());
        // With no rows, the ll_nodata view is shown and the list hidden; the third search then
        // checks that the list comes back into view.
        assertTrue(main.findViewById(R.id.ll_nodata).isShown());
        assertFalse(list.isShown());
        search(main, "博越");
        ZpTestSupport.waitUntil(() -> list.isShown() && names(list).equals(Arrays.asList("博越汽车部件招聘")));
    }
}
