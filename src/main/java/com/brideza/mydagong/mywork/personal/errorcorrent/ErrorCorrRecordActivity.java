/*
 * Shows a paged list of correction records that an injected presenter fetches, with
 * pull-to-refresh, load-more and a retry screen for when there is no network. initViews binds the
 * views and builds the list and adapter, initData asks for the first page, and onRecordsLoaded is
 * the callback that fills the list. The page field acts as an offset: after each load it is set to
 * the number of records held. The server's total count stops load-more. showState switches between
 * the list, empty and network-error layouts, and tapping a record opens the job detail screen.
 */
package com.brideza.mydagong.mywork.personal.errorcorrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.ErrorCorrAdapter;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.bean.ErrorCorrModel;
import com.brideza.mydagong.mywork.bean.UgcFeedBackReqBean;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 纠错记录界面
 */
public class ErrorCorrRecordActivity extends BaseMvpActivity<ErrorCorrContract.ErrorCorrPresenter> implements ErrorCorrContract.ErrorCorrView { 
    private WdToolBar toolBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * initViews replaces this with an ArrayList, which is passed to ErrorCorrAdapter; after each
     * change the activity calls notifyDataSetChanged.
     */
    private List<ErrorCorrModel> records = Collections.emptyList();
    private ErrorCorrAdapter adapter;
    /**
     * page is the offset sent with each request and equals records.size() after a load; totalCount
     * is the server's total, used to end load-more.
     */
    private int page,totalCount;

    //提示没网页面
    private RelativeLayout noNetLayout;
    private LinearLayout hasDataLayout;
    private RelativeLayout noDataLayout;
    private Button refreshNetButton;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Dagger builds the component with this activity given twice to ErrorCorrModule, and
        // inject fills the presenter field that requestRecords uses.
        DaggerErrorCorrComponent.builder()
                .activityModule(activityModule)
                .errorCorrModule(new ErrorCorrModule(this, this))
                .build()
                .inject(this);
        return true;
    }
    /**
     * Sends a load for the current offset; the result comes back through onRecordsLoaded, which
     * also hides the loading dialog.
     */
    private void requestRecords(boolean needShowLoading) {
        if(needShowLoading){
            showLoading();
        }
        presenter.loadRecords(page);
    }

    @Override
    protected void initListeners() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a network, end the load-more animation at once so the footer does not
                // keep spinning.
                if (!checkNetwork()) {
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // For example, with totalCount 25 and 25 records held, no request is sent and the
                // user is told there is no more data.
                if(records.size() >= totalCount){
                    ToastUtils.show("没有更多数据了");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                requestRecords(false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!checkNetwork()) {
                    refreshLayout.finishRefresh(0);
                    return;
                }
                // A refresh resets the offset and empties the list so the first page replaces the
                // rows that were shown.
                page = 0;
                records.clear();
                adapter.notifyDataSetChanged();
                requestRecords(false);

            }
        });
        adapter.setListener((recruitId, value) -> {
            // Any JobDetailActivity already on the stack is finished before a new one is opened
            // with this recruit id and a go flag of 1.
            Activity it=ActivityStack.getInstance().findActivity(JobDetailActivity.class);
            if(null != it)
                ActivityStack.getInstance().finishActivity(it);
            Intent intentDetail = new Intent();
            intentDetail.putExtra("go",1);
            intentDetail.putExtra("RecruitId", recruitId);
            // The tapped record's name is stored in AppSettings before launch, for the detail
            // screen to read.
            AppSettings.saveRecruitName(value);
            openActivity(JobDetailActivity.class, intentDetail);
        });
        toolBar.setLeftButtonOnClickLinster(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                closeActivity(ErrorCorrRecordActivity.this);
            }
        });
        refreshNetButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Retry only reloads from offset 0 when connected; otherwise the network-error
                // layout stays up.
                if(NetworkUtils.isConnected(getBaseContext())) {

                    page = 0;
                    requestRecords(true);
                }
                else{
                    showState(3);
                    ToastUtils.show("网络连接失败");
                }

            }
        });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        noNetLayout = findViewById(R.id.no_net);
        refreshNetButton = findViewById(R.id.btn_refresh_net);
        hasDataLayout = findViewById(R.id.has_data);
        noDataLayout = findViewById(R.id.no_data);
        refreshLayout = findViewById(R.id.srl_refresh);
        loadingDialog = new LoadingDialog(this);
        toolBar = findViewById(R.id.tb_error_record);
        recyclerView = findViewById(R.id.recycler_error_record);
        records = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ErrorCorrAdapter(this, records);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The list layout shows first, before any data arrives.
        showState(1);

    }

    @Override
    protected void initData() {
        // With no network at startup, no request is sent and the error layout is shown instead.
        if(checkNetwork()) {
            page=0;
            requestRecords(true);
        }
        else {
            showState(3);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_corr_record;
    }
    // 1: list, 2: empty, 3: network error
    public void showState(int state){
        hasDataLayout.setVisibility(state== 1?View.VISIBLE:View.GONE);
        noDataLayout.setVisibility(state==2?View.VISIBLE:View.GONE);
        noNetLayout.setVisibility(state==3?View.VISIBLE:View.GONE);
        if (state==3) {
            ToastUtils.show("网络连接失败");
        }

    }

    @Override
    public void onRecordsLoaded(UgcFeedBackReqBean errorCorrModels) {
        hideLoading();
        // Both indicators are finished because this callback serves refresh, load-more and the
        // first load alike.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
        totalCount = errorCorrModels.getISumFeeBackInfoNum();
        // On the first page, rows left over from earlier are dropped before the new ones are
        // added.
        if(page <=0){
            records.clear();
        }
        // A null or empty array switches to the empty layout; otherwise each item is wrapped in an
        // ErrorCorrModel and appended.
        if(errorCorrModels.getIFeeBackInfoRecArr() == null || errorCorrModels.getIFeeBackInfoRecArr().size() <= 0){
            showState(2);

        }else {
            showState(1);
            for (UgcFeedBackReqBean.IFeeBackInfoRecArrBean o: errorCorrModels.getIFeeBackInfoRecArr()){
                records.add(new ErrorCorrModel(o));
            }
        }
        // For example, a first page of 10 sets page to 10, and a second page of 10 sets it to 20.
        page = records.size();
        adapter.notifyDataSetChanged();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking, paired with the end calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("我的上传");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("我的上传");
    }
}
