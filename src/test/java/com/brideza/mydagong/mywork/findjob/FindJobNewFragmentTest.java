package com.brideza.mydagong.mywork.findjob;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Reply;

/** Version C's find-job list shows the jobs a page of 20 at a time, each page under its marker. */
public class FindJobNewFragmentTest extends CScreenBase {

    /** 41 jobs: pulling up twice shows the last one on a third page. */
    @Test
    public void pullingUpShowsEveryJob() throws Exception {
        JsonArray jobs = new JsonArray();
        for (int i = 0; i < 41; i++) {
            JsonObject job = new JsonObject();
            job.addProperty("RecruitTmpID", 5000 + i);
            job.addProperty("RecruitName", "工厂" + i);
            jobs.add(job);
        }
        JsonObject answer = new JsonObject();
        answer.add("RecruitInfos", jobs);
        server.on("C_RecruitList", req -> Reply.ok(answer));

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        FindJobNewFragment findJob = (FindJobNewFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = findJob.getView().findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = findJob.getView().findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);

        ZpTestSupport.pullUp(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() == 42);
        ZpTestSupport.pullUp(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() == 44);
    }
}
