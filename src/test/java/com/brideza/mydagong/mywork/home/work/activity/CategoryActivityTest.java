/*
 * Checks the job-type picker opened with type 0: selection is capped, saving sends the picks to
 * the backend profile in click order, and types already in the local user bean start out selected,
 * each with a removable chip. Both tests click grid cells through the adapter's listener by data
 * index, skipping section headers. They read results from the grid's CategorySection rows or the
 * recycleTop chips.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.home.work.bean.CategorySection;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CategoryActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** Up to four job types can be picked; saving puts them in the user's profile on the server. */
    @Test
    public void fourJobTypesAreSavedToProfile() {
        long id = support.login("13812345678").getId();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("type", 0)).setup().get();
        // The save button being found is taken as the sign that the page has loaded.
        ZpTestSupport.waitUntil(() -> category.findViewById(R.id.tv_save) != null);
        RecyclerView grid = category.findViewById(R.id.recyclerview_secondary);
        BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
        List<Integer> picked = new ArrayList<>();
        // Clicks up to five non-header cells so that the fifth is over the cap. Its id is still
        // recorded in picked but never compared, since only the first four are asserted.
        for (int i = 0; i < adapter.getData().size() && picked.size() < 5; i++) {
            CategorySection row = (CategorySection) adapter.getData().get(i);
            if (!row.isHeader) {
                adapter.getOnItemClickListener().onItemClick(adapter, grid, i);
                picked.add(row.t.getId());
            }
        }
        // The latest toast comes from the fifth click, so the cap is four.
        assertEquals("最多选择4个", ShadowToast.getTextOfLatestToast());
        category.findViewById(R.id.tv_save).performClick();

        Store.User u = support.store().user(id);
        // A non-empty ProfessionalTypeList is taken to mean the save has reached the backend.
        ZpTestSupport.waitUntil(() -> ZpEndpoints.profile(support.store(), u)
                .getAsJsonArray("ProfessionalTypeList").size() > 0);
        JsonArray saved = ZpEndpoints.profile(support.store(), u).getAsJsonArray("ProfessionalTypeList");
        assertEquals(4, saved.size());
        for (int i = 0; i < 4; i++) {
            // The saved ids keep the order in which the cells were clicked.
            assertEquals((int) picked.get(i), saved.get(i).getAsInt());
        }
    }

    /** Both saved job types (操作工 102, 普工 101) show as picked; tapping the 普工 chip removes 普工. */
    @Test
    public void savedTypesArePickedAndChipRemovesItsOwnType() {
        UserRes user = support.login("13812345678");
        // Stored as 102 then 101; the chip list below starts with 普工 (101), so it does not follow
        // the stored order.
        user.setProfessionalTypeList(new ArrayList<>(Arrays.asList(102, 101)));
        UserSpUtils.setUserInfoBean(RuntimeEnvironment.getApplication(), user);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("type", 0)).setup().get();
        ZpTestSupport.waitUntil(() -> category.findViewById(R.id.tv_save) != null);
        BaseQuickAdapter grid = (BaseQuickAdapter) ((RecyclerView) category.findViewById(R.id.recyclerview_secondary)).getAdapter();
        List<Integer> picked = new ArrayList<>();
        for (Object row : grid.getData()) {
            if (!((CategorySection) row).isHeader && ((CategorySection) row).t.isSelect()) {
                picked.add(((CategorySection) row).t.getId());
            }
        }
        // The ids are collected in grid order, so the expected list is 101, 102 even though the
        // bean held 102 first.
        assertEquals(Arrays.asList(101, 102), picked);

        RecyclerView top = category.findViewById(R.id.recycleTop);
        BaseQuickAdapter chips = (BaseQuickAdapter) top.getAdapter();
        assertEquals("普工", ((CategorySelect) chips.getData().get(0)).getName());
        // Clicking chip 0 removes that chip only, leaving 操作工 as the single chip.
        chips.getOnItemClickListener().onItemClick(chips, top, 0);
        assertEquals(1, chips.getData().size());
        assertEquals("操作工", ((CategorySelect) chips.getData().get(0)).getName());
    }
}
