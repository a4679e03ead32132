/*
 * Shows a paged, refreshable list of questions and lets the user praise, reply to and open
 * comments from each row. The arguments decide the mode. With the seeker flag false, the presenter
 * loads one enterprise's questions. Otherwise it loads community questions or the user's own
 * questions, and the own-questions list first requires a verified seeker. QuestionListPresenter
 * reports back through the QuestionListView methods with pages, seeker info and verification. The
 * page, totalPages and isRefresh fields are shared by the refresh, load-more and load callbacks
 * and decide whether results replace or extend the adapter data. Login and logout events from
 * RxBus re-check seeker status and reload.
 */
package com.brideza.mydagong.mywork.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dodola.rocoo.Hack;
import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.QuestionAdapter;
import com.brideza.mydagong.mywork.activity.MoreCommentActivity;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.QuestionListPresenter;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.PraiseInfo;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;
import com.brideza.mydagong.mywork.view.QuestionListView;

import frame.havery.com.ui.adapter.BGAOnItemChildClickListener;
import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.KeyboardUtils;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;

import rx.Subscriber;

public class EnterpriseQuestionListFragment extends BaseLazyFragment<QuestionListPresenter> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, QuestionListView, BGAOnItemChildClickListener, LoadMoreListener {
    /**
     * True means the next delivered page replaces the adapter data; false means it is appended.
     * Set by onRefresh and onLoadMore.
     */
    private boolean isRefresh = true;
    /**
     * page counts from 1. totalPages comes from the last onQuestionsLoaded call and is 0 until one
     * arrives.
     */
    private int page = 1, totalPages;
    @BindView(id = R.id.common_swiperrefresh)
    private SwipeRefreshLayout refreshLayout;
    @BindView(id = R.id.hao_recycleview)
    private HaoRecyclerView recyclerView;
    @BindView(id = R.id.common_loading)
    private View loadingView;
    @BindView(id = R.id.common_message)
    private View emptyView;

    private QuestionAdapter adapter;

    //问答类型
    public static final int TYPE_FACTORY = 0;  //社区问答
    public static final int TYPE_MY_QUESTION = 1;//我的问答

    private int questionType = TYPE_FACTORY;

    public static final String KEY_QUESTION_TYPE = "question_type";

    public static final String KEY_QUESTION_IS_SEEKER = "question_is_seeker";

    private boolean isSeeker;
    /**
     * Set only through setSeekerVerified. It gates the own-questions list, praising and replying.
     */
    private boolean seekerVerified;

    //问题分类 默认为全部分类
    private String questionClass = "";
    public static final String KEY_QUESTION_CLASS = "question_class";

    private LoginAndRegisterDialog loginDialog;

    private String seekerId;
    private String seekerName;

    /**
     * Records the row whose reply was last sent.
     */
    private int clickedPosition;

    private String enterpriseId;
    private String title;

    public EnterpriseQuestionListFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * In seeker mode the title is replaced by a fixed string for the community or own-questions
     * type, so the passed name is kept only in enterprise mode. questionClass has no default here,
     * so a missing key gives null instead of the empty all-classes string.
     */
    protected void readArguments(Bundle bundle) {
        enterpriseId = bundle.getString("eid", "");
        title = bundle.getString("name", "");
        questionType = bundle.getInt(KEY_QUESTION_TYPE, TYPE_FACTORY);
        questionClass = bundle.getString(KEY_QUESTION_CLASS);
        isSeeker = bundle.getBoolean(KEY_QUESTION_IS_SEEKER, false);
        if (isSeeker) {
            if (questionType == TYPE_FACTORY) {
                title = "工厂百事通";
            }
            if (questionType == TYPE_MY_QUESTION) {
                title = "我的提问";
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_recyclerview_list;
    }

    protected void initListener() {

    }

    protected void initEvent() {

    }

    protected void initOther() {

    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }


    @Override
    protected void initViewsAndEvents() {
        // With no arguments the field defaults hold: community type, all classes and seeker false.
        // The list then loads enterprise questions with a null enterprise id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            readArguments(bundle);
        }
        initView();
    }


    @Override
    public void showLoginDialog() {
        // Each call builds a new dialog; the field simply points at the latest one.
        loginDialog = new LoginAndRegisterDialog(mContext);
        loginDialog.show();
    }

    //初始化数据
    private void initView() {

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);

        //加载更多的加载布局
        recyclerView.setFootLoadingView(createProgressView());
        recyclerView.setLoadMoreListener(this);
        addHotlineFooter(recyclerView);

        adapter = new QuestionAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // The presenter is created here, so loadData, the event handler and the click handlers all
        // depend on initView having run first.
        mPresenter = new QuestionListPresenter(this, mContext);
        // The seeker state comes back through setSeekerInfo and setSeekerVerified.
        mPresenter.checkSeekerStatus();

        // The loading view stays visible until onQuestionsLoaded hides it. onLoadFailed does
        // nothing with it.
        showLoading();
        loadData();
        // On login or logout, the seeker status is rechecked and the list reloaded at the current
        // page and class. Enterprise mode reloads the enterprise's own questions.
        addViewSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Subscriber<Object>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onNext(Object o) {
                handleEvent((MessageEventEntity) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            // Reloads at the current page, not page 1, and leaves isRefresh as the last refresh or
            // load-more set it. The result therefore replaces or appends according to that last
            // action.
            public void handleEvent(MessageEventEntity event) {

                if (event.getEventName().equals("event_login") || event.getEventName().equals("event_login_out")) {
                    mPresenter.checkSeekerStatus();
                    if (!isSeeker) {
                        mPresenter.loadEnterpriseQuestions(enterpriseId, page, questionClass);
                    } else {
                        mPresenter.loadQuestions(questionType, page, questionClass);
                    }
                }
            }
        }));
    }


    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void loadData() {
        // Enterprise mode loads with no login check. Seeker mode needs a verified seeker only for
        // the own-questions list, and otherwise shows the login dialog without loading.
        if(!isSeeker){
            mPresenter.loadEnterpriseQuestions(enterpriseId, page, questionClass);
        }else{
            if (questionType == TYPE_MY_QUESTION) {
                if (!seekerVerified) {
                    showLoginDialog();
                    return;
                }
            }

            mPresenter.loadQuestions(questionType, page, questionClass);
            // Row clicks, which open a subsidy list, are wired only in seeker mode and only after
            // a load is requested. Repeated calls set the same listener again.
            recyclerView.setOnItemClickListener(this);

        }
    }

    @Override
    public void onQuestionsLoaded(List<QuestionInfo> questionInfoList, int totalPages) {
        // The total is overwritten on every delivery, so onLoadMore compares against the newest
        // count.
        this.totalPages = totalPages;
        hideLoading();
        // After a pull to refresh, for example, page 1 replaces all rows and the spinner stops.
        // After a load-more, the next page is appended and the footer is told that loading has
        // finished.
        if (isRefresh) {
            adapter.setData(questionInfoList);
            refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(questionInfoList);
            recyclerView.loadMoreComplete();
        }
        // The empty view is shown only while the list holds no items.
        if (adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void setSeekerInfo(String seekerId, String name) {
        this.seekerId = seekerId;
        this.seekerName = name;
        adapter.setUserName(seekerId);

    }


    @Override
    public void setSeekerVerified(boolean verified) {
        seekerVerified = verified;
    }

    @Override
    public void onLoadMore() {
        // Marks the result for appending before the bounds check. For example, with totalPages 3
        // and page 3, page becomes 4, exceeds the total, and the footer shows its end state
        // without a request; page stays at 4.
        isRefresh = false;
        page++;
        if (page > totalPages) {
            recyclerView.loadMoreEnd();
            return;
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page before reloading. isRefresh is set after loadData
        // returns.
        page = 1;
        recyclerView.refreshComplete();
        loadData();
        isRefresh = true;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Ignores positions past the last data item. For example, with 5 items, any position of 5
        // or more returns early.
        if(position > adapter.getData().size()-1){
            return;
        }

        QuestionInfo questionInfo = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("subsidy_type", 4);
        // Passes the row's enterprise id and name under the same "eid" and "name" keys this
        // fragment reads from its own arguments.
        bundle.putString("name",questionInfo.getEnterpriseName());
        bundle.putString("eid",questionInfo.getEnterpriseID());
        readyGo(SubsidyListActivity.class, bundle);

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // Taps that FastClickUtils reports as too quick are ignored entirely.
        if (!FastClickUtils.isFastClick()) {
            QuestionInfo questionInfo = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item_enterprise_forum_tv_comment_num:  //查看全部评论
                    // Opening all comments needs no login check, unlike praising and replying.
                    Intent intent = new Intent(getContext(), MoreCommentActivity.class);
                    intent.putExtra("question_id",adapter.getItem(position).getOid());
                    startActivity(intent);
                    break;

                case R.id.item_enterprise_forum_tv_see_comment:
                    if (!seekerVerified) {
                        showLoginDialog();
                        return;
                    }
                    // Praise is shown locally before the request. The seeker is added at the head
                    // of the praise list, and the count string in Filed2 goes up by one: empty
                    // becomes "1" and "4" becomes "5". Then praiseQuestion is sent.
                    PraiseInfo praiseInfo = new PraiseInfo();
                    praiseInfo.SeekerID = seekerId;
                    praiseInfo.SeekerName = seekerName;
                    questionInfo.getPraiseList().add(0, praiseInfo);
                    if (TextUtils.isEmpty(questionInfo.getFiled2())) {
                        questionInfo.setFiled2("1");
                    } else {
                        questionInfo.setFiled2(String.valueOf(Integer.parseInt(questionInfo.getFiled2()) + 1));
                    }
                    adapter.notifyDataSetChanged();
                    mPresenter.praiseQuestion(questionInfo.getOid());
                    break;

                case R.id.item_enterprise_forum_send_btn:  //发送
                    if (!seekerVerified) {
                        showLoginDialog();
                        return;
                    }
                    // The reply is shown at once at the top of the reply list, using the seeker's
                    // name and the typed comment. Then the input row is toggled, the request is
                    // sent and the keyboard is hidden.
                    clickedPosition = position;
                    questionInfo.setShowSend(!questionInfo.isShowSend());
                    QuestionReplieInfo questionReplieInfo = new QuestionReplieInfo();
                    questionReplieInfo.setTrueName(seekerName);
                    questionReplieInfo.setReplie(questionInfo.getComment());
                    questionInfo.getReplieList().add(0, questionReplieInfo);
                    adapter.notifyDataSetChanged();
                    mPresenter.replyQuestion(questionInfo.getOid(), questionInfo.getComment());
                    KeyboardUtils.hideSoftInput(view);
                    break;

                case R.id.item_enterprise_forum_view_view:
                    // Toggles the input row and clears any typed comment. Only this row is redrawn
                    // before the keyboard is toggled.
                    questionInfo.setShowSend(!questionInfo.isShowSend());
                    questionInfo.setComment("");
                    adapter.notifyItemChanged(position);
                    KeyboardUtils.toggleSoftInput(view);
                    break;

                case R.id.item_enterprise_forum_comment_view_tv:
                    // Toggles the input row without clearing the comment, and redraws the whole
                    // list.
                    questionInfo.setShowSend(!questionInfo.isShowSend());
                    adapter.notifyDataSetChanged();
                    break;
            }


        }

    }

}
