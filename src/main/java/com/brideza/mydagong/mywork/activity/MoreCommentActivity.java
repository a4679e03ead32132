/*
 * Shows a paged list of replies to one question, whose id comes from the question_id extra, with
 * pull-to-refresh and load-more. MoreCommentPresenterImpl fetches pages, and they come back
 * through setCommentList. Three inherited fields carry the paging state. defaultState is the page
 * to request, and flags holds the pageSize value from the last non-empty response. loadingEnabled
 * chooses whether a response replaces the list (refresh) or is appended to it (load more).
 */
package com.brideza.mydagong.mywork.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.MoreCommentAdapter;
import com.brideza.mydagong.mywork.presenter.MoreCommentPresenter;
import com.brideza.mydagong.mywork.presenter.impl.MoreCommentPresenterImpl;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;
import com.brideza.mydagong.mywork.view.MoreCommentView;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;

/**
 * 查看更多评论Activity
 */
public class MoreCommentActivity extends BaseAppCompatActivity<MoreCommentPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        MoreCommentView, LoadMoreListener {

    public static final String QUESTION_ID_EXTRA = "question_id";

    @BindView(id = R.id.activity_more_comment_root)
    private View rootView;

    @BindView(id = R.id.hao_recycleview)
    private HaoRecyclerView recyclerView;

    @BindView(id = R.id.common_swiperrefresh)
    private SwipeRefreshLayout refreshLayout;

    private MoreCommentAdapter commentAdapter;

    private String questionId;

    @Override
    protected int getToolbarTitle() {
        return R.string.more_comment_title;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // questionId is null when the extra is missing, and it is passed unchanged to every
        // getCommentList call.
        questionId = extras.getString(QUESTION_ID_EXTRA);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_comment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getToolbar().setLeftButtonRes(R.drawable.back);
        initToolbarTitle();
        initRefreshLayout();
        showProgress();
        // The presenter must exist before the getCommentList call right after it; that first
        // request uses whatever page number defaultState holds.
        mPresenter = new MoreCommentPresenterImpl(this, this);
        mPresenter.getCommentList(questionId, defaultState);
    }

    /**
     * Sets up the list: a loading footer, the hotline footer, this activity as load-more listener,
     * a vertical layout and the adapter.
     */
    private void initToolbarTitle() {
        //添加尾部
        recyclerView.setFootLoadingView(createProgressView());
        addHotlineFooter(recyclerView);
        //设置加载更多事件
        recyclerView.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new MoreCommentAdapter(recyclerView);
        recyclerView.setAdapter(commentAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary
                , R.color.colorPrimary, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    public void setCommentList(List<QuestionReplieInfo> questionReplieInfoList, int pageSize) {
        // An empty response, on any page, stops whichever indicator is running, shows the empty
        // state and leaves flags unchanged.
        if (questionReplieInfoList.size() == 0) {
            if (loadingEnabled) {
                refreshLayout.setRefreshing(false);
            } else {
                recyclerView.loadMoreComplete();
            }
            setEmptyState(true, getString(R.string.empty_str), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            setEmptyState(false, getString(R.string.empty_str), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Stores the reported page count that onLoadMore compares against.
            flags = pageSize;
            if (loadingEnabled) {
                // A refresh replaces the adapter data and ends the spinner; a load more appends
                // and ends the footer.
                commentAdapter.setData(questionReplieInfoList);
                refreshLayout.setRefreshing(false);
            } else {
                commentAdapter.addData(questionReplieInfoList);
                recyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Marks the coming response as a later page, so setCommentList appends it.
        loadingEnabled = false;
        // Example: with flags 3, going from page 2 to 3 requests page 3, but the next call moves
        // to 4, which is above 3, so loadMoreEnd is called and nothing is requested.
        defaultState += 1;
        if (defaultState > flags) {
            recyclerView.loadMoreEnd();
        } else {
            mPresenter.getCommentList(questionId, defaultState);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1.
        defaultState = 1;
        recyclerView.refreshComplete();
        mPresenter.getCommentList(questionId, defaultState);
        // This must be true by the time setCommentList handles the response, so that page 1 replaces
        // the list instead of being appended.
        loadingEnabled = true;
    }
}
