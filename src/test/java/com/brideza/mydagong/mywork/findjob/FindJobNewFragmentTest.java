/*
 * Tests version C's find-job list with the server, track and waitFor inherited from CScreenBase.
 * The first test answers every C_RecruitList request with the same 41 jobs, then counts the
 * adapter's items as the list is pulled up twice. The counts include one marker row per page. The
 * second test builds the list adapter directly and binds a single row holder to two jobs in turn,
 * checking that the second binding clears the first job's pay.
 */
package com.brideza.mydagong.mywork.findjob;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.adapter.FindJobListReAdapter;
import com.brideza.mydagong.mywork.bean.JobPack;
import com.brideza.mydagong.mywork.bean.NormalJobPack;
import com.brideza.mydagong.mywork.bean.QuoteDetailBean;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean.RecruitInfosBean;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.Reply;

/** Version C's find-job list shows the jobs a page of 20 at a time, each page under its marker. */
public class FindJobNewFragmentTest extends CScreenBase {

    /** 41 jobs: pulling up twice shows the last one on a third page. */
    @Test
    public void pullingUpShowsEveryJob() throws Exception {
        // Builds 41 jobs with ids 5000 to 5040 and names 工厂0 to 工厂40.
        JsonArray jobs = new JsonArray();
        for (int i = 0; i < 41; i++) {
            JsonObject job = new JsonObject();
            job.addProperty("RecruitTmpID", 5000 + i);
            job.addProperty("RecruitName", "工厂" + i);
            jobs.add(job);
        }
        JsonObject answer = new JsonObject();
        answer.add("RecruitInfos", jobs);
        // Every request gets the same answer, so the count below reflects how many jobs the list
        // adds per page.
        server.on("C_RecruitList", req -> Reply.ok(answer));

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The find-job fragment is taken to be the first fragment MainActivity holds.
        FindJobNewFragment findJob = (FindJobNewFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = findJob.getView().findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = findJob.getView().findViewById(R.id.refreshLayout);
        // 21 items are one page of 20 jobs plus its marker.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);

        ZpTestSupport.pullUp(refresh, list);
        // 42 items are 40 jobs plus two markers.
        waitFor(() -> list.getAdapter().getItemCount() == 42);
        ZpTestSupport.pullUp(refresh, list);
        // 44 items are all 41 jobs plus three markers: the third page holds only the last job.
        waitFor(() -> list.getAdapter().getItemCount() == 44);
    }

    /** A row bound again to a job with no quote shows none of the job before's pay. */
    @Test
    public void aRowReboundToAJobWithNoQuoteDropsTheLastPay() {
        RecruitInfosBean quoted = new RecruitInfosBean();
        quoted.setQuoteDetail(new QuoteDetailBean());
        // Only the first job has a quote detail; the second has none.
        List<JobPack> jobs = Arrays.asList(new NormalJobPack(quoted), new NormalJobPack(new RecruitInfosBean()));
        FindJobListReAdapter adapter = new FindJobListReAdapter(RuntimeEnvironment.getApplication(), jobs);
        // A single holder is created for row 0's view type and then reused for both rows, as a
        // recycled row would be.
        ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Rebinding the same holder to the job without a quote must leave the wages text empty.
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.getView(R.id.tv_wages)).getText().toString());
    }
}
