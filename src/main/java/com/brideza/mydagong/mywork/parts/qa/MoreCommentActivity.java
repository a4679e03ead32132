/*
 * Shows the paged list of replies for one question, whose id arrives in the starting intent.
 * Pull-to-refresh and scroll-to-end both go through loadComments to CommentPresenter, which
 * answers through onCommentsLoaded. The refreshing flag, set before each request, decides whether
 * that answer replaces the list or is appended to it. pageNum and pageCount hold the paging state
 * these callbacks share, and the loading and message overlays report the state of the first page.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.common.BaseActivity;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.widget.loading.ProgressView;

import java.util.List;

public class MoreCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener,CommentView{


    private CommentPresenter presenter;

    private String questionId;

    @BindView(R.id.common_swiperrefresh)
    SwipeRefreshLayout common_swiperrefresh;

    @BindView(R.id.hao_recycleview)
    HaoRecyclerView hao_recycleview;

    MoreCommentAdapter adapter;

    @BindView(R.id.activity_more_comment_root)
    View activity_more_comment_root;

    @BindView(R.id.common_loading)
    View common_loading;

    @BindView(R.id.common_message)
    View common_message;


    //当前页码
    protected int pageNum = 1;
    //总页数
    protected int pageCount = 0;

    //正在刷新
    protected boolean refreshing = true;


    /**
     * Entry point for other screens. The question id is wrapped in a Bundle stored under
     * "extra_bundle", and initData and readArguments read it back with the same keys, so both
     * sides must change together.
     */
    public static void launch(Context context, String question_id) {
        Bundle bundle = new Bundle();
        bundle.putString("question_id", question_id);
        Intent intent = new Intent(context, MoreCommentActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here. The presenter and questionId must exist before loadComments runs.
     * initViews uses the bound views, so the ButterKnife binding in onCreate must already have
     * run. refreshing starts true, so this first load shows the loading overlay and its result
     * replaces the list.
     */
    @Override
    protected void initData() {
        presenter = new CommentPresenter(this, this);
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        readArguments(bundle);
        initViews();
        loadComments();

    }


    protected void afterInit() {

    }

    /**
     * Expects a non-null bundle, which holds when the activity is started through launch.
     */
    protected void readArguments(Bundle bundle) {
        questionId = bundle.getString("question_id");
    }

    protected void initViews() {
        setupRecyclerView();
        setupSwipeRefresh();
    }

    /**
     * Only full refreshes show the overlay; load-more requests leave it hidden and use the footer
     * view set in setupRecyclerView.
     */
    private void loadComments() {
        if (refreshing) {
            showLoading();
        }
        presenter.loadComments(questionId,pageNum);
    }

    private void setupRecyclerView() {
        hao_recycleview.setFootLoadingView(createFootLoadingView());
        addFootEndView(hao_recycleview);
        hao_recycleview.setLoadMoreListener(this);
        hao_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MoreCommentAdapter(hao_recycleview);
        hao_recycleview.setAdapter(adapter);
    }

    protected void addFootEndView(HaoRecyclerView rv) {
        TextView textView = new TextView(this);
        textView.setText("免费热线:4000-000-000~");
        rv.setFootEndView(textView);
    }


    /**
     * 创建正在加载更多布局
     */
    protected ProgressView createFootLoadingView() {
        ProgressView progressView = new ProgressView(this);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(this, R.color.primary));

        return progressView;
    }

    /**
     * The same color is passed four times so every step of the spinner's color cycle uses it.
     */
    private void setupSwipeRefresh() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary_qa);
        common_swiperrefresh.setColorSchemeColors(color, color, color, color);
        common_swiperrefresh.setOnRefreshListener(this);

    }

    /**
     * Hiding the message here means a refresh that succeeds with rows leaves the empty or error
     * text hidden, because onCommentsLoaded only ever makes it visible.
     */
    private void showLoading() {
            common_loading.setVisibility(View.VISIBLE);
            common_message.setVisibility(View.GONE);
    }

    private void hideLoading() {
            common_loading.setVisibility(View.GONE);
    }

    private void showEmptyMessage() {
            common_message.setVisibility(View.VISIBLE);
            TextView mTvInfo = (TextView) common_message.findViewById(R.id.message_info);
            mTvInfo.setText(R.string.qa_empty);
    }

    private void showErrorMessage() {
        common_message.setVisibility(View.VISIBLE);
        TextView mTvInfo = (TextView) common_message.findViewById(R.id.message_info);
        mTvInfo.setText(R.string.qa_error);
    }

    /**
     * There are four outcomes. A successful refresh replaces the data and shows the empty text
     * when the list is null or empty. A successful load-more appends. A failed refresh clears the
     * rows and shows the error text. A failed load-more only ends the footer state and steps
     * pageNum back. pageCount is taken only from successful answers.
     */
    @Override
    public void onCommentsLoaded(boolean success, List<QuestionReplieInfo> list, int pageCount) {
        hideLoading();
        if (success){
            this.pageCount = pageCount;
            if (refreshing){
                adapter.setData(list);
                common_swiperrefresh.setRefreshing(false);
                if (list==null||list.size()==0){
                    showEmptyMessage();
                }
            }else{
                adapter.addData(list);
                hao_recycleview.loadMoreComplete();
            }
        }else{
            if (refreshing){
                adapter.clear();
                common_swiperrefresh.setRefreshing(false);
                showErrorMessage();
            }else{
                hao_recycleview.loadMoreComplete();
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again. For example, if page 3 fails, pageNum returns to 2 and the next
                // onLoadMore requests 3.
                pageNum--;
            }
        }

    }

    @Override
    public void showToast(String content) {
        Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
    }



    /**
     * Suppose pageCount is 2 after the first load. The first scroll raises pageNum to 2 and loads
     * it. The next raises it to 3, which exceeds 2, so the list is told loading has ended. Before
     * any successful load pageCount is 0, so a scroll ends at once.
     */
    @Override
    public void onLoadMore() {
        refreshing = false;
        pageNum++;
        if(pageNum > pageCount) {
            hao_recycleview.loadMoreEnd();
        } else {
            loadComments();
        }
    }

    /**
     * Resets to page 1 and sets refreshing so the result replaces the list instead of being
     * appended; pageNum may have run past pageCount during load-more.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        hao_recycleview.refreshComplete();
        refreshing = true;
        loadComments();
    }



}
