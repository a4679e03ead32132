/*
 * Shows the paged list of workers the user has recommended and lets the user request a withdrawal
 * of the recommendation fee for one row. initViewsAndEvents sets up the list and pull-to-refresh,
 * creates the presenter and asks it for page 1. The presenter answers through showRecommendList,
 * showWithdrawTip and onApplyFailed. onRefresh, onLoadMore and showRecommendList share the paging
 * fields: a refresh replaces the rows and a load-more appends them. A row click stores
 * selectedPosition and recommendId, which the event handler, share success and apply results reuse
 * later.
 */
package com.brideza.mydagong.mywork.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.RecommendAdapter;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.presenter.RecommendPresenter;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;
import com.brideza.mydagong.mywork.other.ShareHelper;
import com.brideza.mydagong.mywork.view.RecommendView;

import frame.havery.com.ui.adapter.BGAOnItemChildClickListener;
import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.ImageHelper;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;

import rx.Subscriber;

/**
 * 我推荐的工友 碎片
 */

public class MyRecommendListFragment extends BaseLazyFragment<RecommendPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        RecommendView,ShareHelper.ShareListener,BGAOnItemChildClickListener,LoadMoreListener{
    /**
     * Tells the next showRecommendList whether to replace the rows or append to them. It starts
     * true so the first page replaces the empty adapter.
     */
    private boolean isRefresh = true;
    /**
     * page counts from 1. totalPage comes from the last list response and stays 0 until one
     * arrives.
     */
    private int page = 1, totalPage;

    @BindView(id=R.id.fragment_my_recommend_list_root)private View rootView;
    @BindView(id=R.id.common_swiperrefresh)private SwipeRefreshLayout refreshLayout;
    @BindView(id=R.id.hao_recycleview)private HaoRecyclerView recyclerView;
    @BindView(id=R.id.fragment_my_recommend_list_loading)private View loadingView;
    @BindView(id=R.id.fragment_my_recommend_list_empty)private View emptyView;

    private ImageHelper imageLoader;

    private RecommendAdapter adapter;

    private String requestTag;

    private EasyDialog.Builder dialogBuilder;

    /**
     * Only onItemChildClick sets recommendId and selectedPosition. They are read later by the bus
     * handler, onShareSuccess and updateApplyStatus.
     */
    private String recommendId;
    private ShareHelper shareHelper;
    private int selectedPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_recommend_list;
    }

    @Override
    protected void initViewsAndEvents() {
        imageLoader=ImageHelper.getInstance(mContext);
        // The list and refresh layout are built before any request, because showRecommendList
        // writes into adapter.
        initRecyclerView();
        initRefreshLayout();
        shareHelper=new ShareHelper();
        shareHelper.setShareListener(this);

        // The loading view stays up until the first showRecommendList hides it.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // 初始化Presenter
        mPresenter = new RecommendPresenter(this,getContext());
        mPresenter.loadRecommendList(page);
        mPresenter.loadData();

        addViewSubscription(RxBus.getDefault()
                .take(MessageEventEntity.class)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onEventMessage((MessageEventEntity) o);
                    }
                    public void onEventMessage(MessageEventEntity messageEvent) {
                        // Events can arrive after the fragment is detached, and views or the
                        // presenter must not be touched then.
                        if(!isAdded()){
                            return;
                        }
                        // A withdraw event reloads the data and resends the withdrawal for the
                        // recommendId stored by the last row click.
                        if (messageEvent.getEventName().equals("event_withdraw_recommend")) {
                            mPresenter.loadData();
                            mPresenter.applyWithdraw(recommendId);
                        }else if(messageEvent.getEventName().equals("event_assis_refresh")){
                        }
                    }
                }));
    }

    protected void initListener() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    public void showRecommendList(List<RecommendDetailEntity> entities,int totalPage) {
        // Both spinners stop first, so the pull-to-refresh and footer indicators end whichever way
        // the request started.
        this.totalPage = totalPage;
        refreshLayout.setRefreshing(false);
        recyclerView.loadMoreComplete();
        if (isRefresh) {
            adapter.setData(entities);
        } else {
            adapter.addData(entities);
        }
        loadingView.setVisibility(View.GONE);
        // The empty view depends only on this response's size, not on the adapter's total row
        // count.
        if(entities.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWithdrawTip() {
        // Marks the row chosen in onItemChildClick as applied (1) before the dialog opens, so the
        // list updates even if the dialog is dismissed.
        updateApplyStatus(1);
        new EasyDialog.Builder<>(mContext)
                .title("提示")
                .content("请核对你的提现资料！\n温馨提示:你申请的推荐费，将根据实际在职情况，在上传提现资料并审核通过后 7个工作日之内将费用转入到你指定的银行卡。 提供考勤或者打卡记录会加速审核哦！")
                .positiveText("核对提现资料")
                .negativeText("知道了")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        openSubsidyList();
                    }
                }).show();
    }

    public void openSubsidyList(){
        Bundle bundle = new Bundle();
        // Uses the same subsidy_type extra and value as MySingleFragment's modify item.
        bundle.putInt("subsidy_type",2);
        readyGo(SubsidyListActivity.class,bundle);
    }

    @Override
    public void onApplyFailed() {
        updateApplyStatus(0);
    }

    /**
     * Called with 1 after a successful application and 0 after a failed one. In both cases the row
     * also gets isEntry 1 and status 0. A null item at selectedPosition is skipped.
     */
    private void updateApplyStatus(int isApplyed) {
        RecommendDetailEntity entity = adapter.getItem(selectedPosition);
        if(entity!=null){
            entity.setIsApply(isApplyed);
            entity.setIsEntry(1);
            entity.setStatus(0);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // The footer progress view shows while the next page loads. The hotline footer is added
        // before the adapter is attached.
        recyclerView.setFootLoadingView(createProgressView());
        addHotlineFooter(recyclerView);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecommendAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        if (page > totalPage) {
            recyclerView.loadMoreEnd();
        } else {
            mPresenter.loadRecommendList(page);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode, so the response overwrites all rows loaded so far.
        isRefresh = true;
        page = 1;
        recyclerView.refreshComplete();
        mPresenter.loadRecommendList(page);
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
        // Repeated taps inside the fast-click window are ignored, which keeps one row from sending
        // duplicate withdrawal requests.
        if (!FastClickUtils.isFastClick()) {
            RecommendDetailEntity entity = adapter.getItem(i);
            // Only rows with isEntry 1 and isApply 0 can apply. The position and id are stored for
            // the result callbacks and the bus handler.
            if(entity.getIsEntry()==1&&entity.getIsApply()==0){
                selectedPosition = i;
                recommendId=entity.getbRid();
                mPresenter.applyWithdraw(recommendId);
            }
        }
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA share_media) {
        // A completed share resends the withdrawal for the row clicked last.
        mPresenter.applyWithdraw(recommendId);
    }

    @Override
    public void onShareFailed(SHARE_MEDIA share_media) {
        showToast("分享失败");
    }

}
