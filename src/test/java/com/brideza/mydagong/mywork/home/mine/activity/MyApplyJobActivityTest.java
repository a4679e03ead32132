/*
 * Seeds an application in the backend's per-user state and checks that the applied-jobs screen
 * lists it. The state is written before the activity is built, so it is already there when the
 * screen asks for its list.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.networklib.pojo.zxzp.res.ApplyJobRes;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplyJobActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** The jobs the user applied for are listed. */
    @Test
    public void listsAppliedJobs() {
        Store.User u = support.store().user(support.login("13812345678").getId());
        // state(key, supplier) is used as get-or-create for the list under zp.applied; 1002 is the
        // id the listed row must report as its enterprise id.
        u.<List<Integer>>state("zp.applied", ArrayList::new).add(1002);
        MyApplyJobActivity mine = Robolectric.buildActivity(MyApplyJobActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.contentRecycleView);
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // The adapter is a raw BaseQuickAdapter, so getData is typed to the row class only through
        // this assignment.
        List<ApplyJobRes.RecordListDTO> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals(1002, rows.get(0).getEnterpriseId());
    }
}
