/*
 * Shows a paged list of questions that can be filtered by category, liked and replied to, in one
 * of two modes chosen from the launch extras. In enterprise mode it lists one enterprise's
 * questions by eid. In seeker mode it lists all questions or the user's own (question_type), and
 * tapping a row opens this screen for that row's enterprise. Page, filter and refresh state live
 * in fields: currentPage, questionType, pageCount and isRefresh. Refresh, filter taps, onResume
 * and load-more change these fields and then call initData, which asks the presenter for a page.
 * The presenter answers through setQuestionRecycleList, setUserInfo and isLogin.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.QuestionAdapter;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.PraiseInfo;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;
import com.brideza.mydagong.mywork.presenter.EnterpriseQuestionListPresenter;
import com.brideza.mydagong.mywork.presenter.impl.EnterpriseQuestionListPresenterImpl;
import com.brideza.mydagong.mywork.view.EnterpriseQuestionView;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.adapter.BGAOnItemChildClickListener;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.utils.KeyBoardUtil;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;

import rx.Observer;

/**
 * Acts as the presenter's view and as the listener for refresh, load-more, row-child taps and, in
 * seeker mode, whole-row taps, all registered on its own widgets.
 */
public class EnterpriseQuestionActivity extends BaseAppCompatActivity<EnterpriseQuestionListPresenter> implements EnterpriseQuestionView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, BGAOnItemChildClickListener, AdapterView.OnItemClickListener {

    @BindView(id = R.id.activity_enterprise_root)
    private View activity_enterprise_root;
    @BindView(id = R.id.common_swiperrefresh)
    private SwipeRefreshLayout common_swiperrefresh;
    @BindView(id = R.id.hao_recycleview)
    private HaoRecyclerView hao_recycleview;
    /**
     * Toolbar title, and also passed on to SendQuestionActivity; in seeker mode it is replaced by
     * a fixed title.
     */
    private String name;
    /**
     * Enterprise id sent with getQuestionList; it is only used in enterprise mode.
     */
    private String eid;
    private QuestionAdapter questionAdapter;
    /**
     * Row index of the last reply sent; it is only written here.
     */
    private int mPostion;
    @BindView(id = R.id.question_tv_type_bg, click = true)
    private TextView question_tv_type_bg;
    @BindView(id = R.id.question_tv_type_eat, click = true)
    private TextView question_tv_type_eat;
    @BindView(id = R.id.question_tv_type_zmz, click = true)
    private TextView question_tv_type_zmz;
    @BindView(id = R.id.question_tv_type_gz, click = true)
    private TextView question_tv_type_gz;
    @BindView(id = R.id.question_tv_type_all, click = true)
    private TextView question_tv_type_all;
    /**
     * Category filter sent with every list request: "" for all, "1" to "4" for the four type tabs
     * as set in widgetClick.
     */
    private String questionType = "";
    /**
     * 1-based page to request; reset to 1 on resume, refresh and filter change, and incremented by
     * onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Total page count last reported by the presenter; onLoadMore stops once currentPage passes
     * it.
     */
    private int pageCount;
    /**
     * When true the next result replaces the adapter data; when false it is appended.
     */
    private boolean isRefresh;

    private String userid;
    private String userName;
    private boolean isLogin;
    /**
     * Picks which presenter call initData uses and whether rows open another enterprise's list.
     */
    private boolean isSeeker;
    public static final String QUESTION_TYPE = "question_type";
    public static final String QUESTION_IS_SEEKER = "question_is_seeker";
    /**
     * QUESTION_ALL or QUESTION_ME from the extras, sent to questionGetList in seeker mode only.
     */
    private int question_type = QUESTION_ALL;
    public static final int QUESTION_ALL = 0;
    public static final int QUESTION_ME = 1;

    private LoginAndRegisterDialog loginAndRegisterDialog;
    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        eid = extras.getString("eid");
        name = extras.getString("name");
        question_type = extras.getInt(QUESTION_TYPE, QUESTION_ALL);
        isSeeker = extras.getBoolean(QUESTION_IS_SEEKER, false);

        // Only the two known list types get a fixed title; any other value keeps the "name" extra.
        if (isSeeker) {
            if (question_type == QUESTION_ALL) {
                name = "工厂百事通";
            }
            if (question_type == QUESTION_ME) {
                name = "我的提问";
            }
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enterprise_question;
    }

    @Override
    protected View getLoadingTargetView() {
        return common_swiperrefresh;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the foreground, for example
        // after returning from SendQuestionActivity.
        currentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        showProgress();
        // Each tab sets its filter code, and initTitleType then recolours the tabs and reloads
        // page 1.
        switch (v.getId()) {
            case R.id.question_tv_type_all:
                questionType = "";
                initTitleType();
                break;
            case R.id.question_tv_type_bg:
                questionType = "1";
                initTitleType();
                break;
            case R.id.question_tv_type_eat:
                questionType = "2";
                initTitleType();
                break;
            case R.id.question_tv_type_gz:
                questionType = "3";
                initTitleType();
                break;
            case R.id.question_tv_type_zmz:
                questionType = "4";
                initTitleType();
                break;
        }
    }

    /**
     * Resets all five tabs to grey, then highlights the one matching questionType. Any value other
     * than "1" to "4" highlights "all". Note that gz maps to "3" and zmz to "4".
     */
    private void initTitleType() {
        question_tv_type_all.setTextColor(getResources().getColor(R.color.colorText666));
        question_tv_type_bg.setTextColor(getResources().getColor(R.color.colorText666));
        question_tv_type_eat.setTextColor(getResources().getColor(R.color.colorText666));
        question_tv_type_zmz.setTextColor(getResources().getColor(R.color.colorText666));
        question_tv_type_gz.setTextColor(getResources().getColor(R.color.colorText666));

        if (questionType.equals("1")) {
            question_tv_type_bg.setTextColor(getResources().getColor(R.color.primary));
        } else if (questionType.equals("2")) {
            question_tv_type_eat.setTextColor(getResources().getColor(R.color.primary));
        } else if (questionType.equals("3")) {
            question_tv_type_gz.setTextColor(getResources().getColor(R.color.primary));
        } else if (questionType.equals("4")) {
            question_tv_type_zmz.setTextColor(getResources().getColor(R.color.primary));
        } else {
            question_tv_type_all.setTextColor(getResources().getColor(R.color.primary));
        }


        showProgress();
        currentPage = 1;
        initData();
        isRefresh = true;

    }


    @Override
    public void rightClick() {
        super.rightClick();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("eid", eid);
        readyGo(SendQuestionActivity.class, bundle);

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getIncludeToolBar().setLeftButtonRes(R.drawable.back);
        setToolbarTitle(name);
        initSwipeRefresh();
    }

    /**
     * Wires the swipe spinner, the load-more footer and the adapter, then creates the presenter.
     * That must happen before initData or initTitleType run, since both call mPresenter.
     */
    private void initSwipeRefresh() {

        // 进度条
        common_swiperrefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimary));
        // 绑定下拉刷新事件
        common_swiperrefresh.setOnRefreshListener(this);

        // 上拉加载进度条

        hao_recycleview.setFootLoadingView(createProgressView());
        hao_recycleview.setLoadMoreListener(this);
        addHotlineFooter(hao_recycleview);

        // recyclerview
        questionAdapter = new QuestionAdapter(hao_recycleview);
        hao_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hao_recycleview.setAdapter(questionAdapter);
        // 子控件点击事件
        questionAdapter.setOnItemChildClickListener(this);

        mPresenter = new EnterpriseQuestionListPresenterImpl(this, mContext);
        // The answer comes back through setUserInfo and isLogin, which like and reply handling
        // rely on.
        mPresenter.getUserInfo();

        showProgress();
        initData();
        initTitleType();

        // After a login or logout event, user info is fetched again so isLogin, userid and
        // userName stay current, and the list is redrawn.
        addSubscription(RxBus.getDefault().take(MessageEventEntity.class)
                .subscribe(new Observer<MessageEventEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageEventEntity messageEventEntity) {
                        if (messageEventEntity.getEventName().equals("event_login")
                                || messageEventEntity.getEventName().equals("event_login_out")) {
                            mPresenter.getUserInfo();
                            questionAdapter.notifyDataSetChanged();
                        }
                    }
                }));

    }

    /**
     * Both modes send currentPage and questionType. Only enterprise mode shows the "send question"
     * toolbar button, and only seeker mode makes whole rows clickable.
     */
    private void initData() {
        if (!isSeeker) {
            getIncludeToolBar().setRightTv("发提问");
            mPresenter.getQuestionList(eid, currentPage, questionType);
        } else {
            mPresenter.questionGetList(question_type, currentPage, questionType);
            hao_recycleview.setOnItemClickListener(this);
        }
    }


    @Override
    public void showLogin() {
        loginAndRegisterDialog = new LoginAndRegisterDialog(mContext);
        loginAndRegisterDialog.show();
    }

    @Override
    public void setQuestionRecycleList(List<QuestionInfo> questionList, int pageCount) {
        this.pageCount = pageCount;
        if (isRefresh) {
            questionAdapter.setDatas(questionList);
            common_swiperrefresh.setRefreshing(false);
        } else {
            questionAdapter.addMoreDatas(questionList);
            hao_recycleview.loadMoreComplete();
        }

        // The empty placeholder follows the size of the batch just received; its click listener
        // does nothing.
        if (questionList.size() == 0) {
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
        }
    }

    @Override
    public void sendCommendSuccess() {

    }

    @Override
    public void setUserInfo(String userId, String userName) {
        this.userid = userId;
        this.userName = userName;
        // The adapter receives the user id through setUserName.
        questionAdapter.setUserName(userId);
    }

    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Example: with pageCount 2 and currentPage 2, the page goes to 3, which is more than 2, so
     * the footer shows the end and no request is sent. The page stays at 3 until a reset.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        currentPage++;
        if (currentPage > pageCount) {
            hao_recycleview.loadMoreEnd();
        } else {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Only the recycler's own refresh state ends here; the swipe spinner stops in
        // setQuestionRecycleList.
        hao_recycleview.refreshComplete();
        initData();
        isRefresh = true;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Rapid repeated taps are dropped before any row action runs.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        QuestionInfo questionInfo = questionAdapter.getItem(position);

        switch (childView.getId()) {
            // The comment count opens the full comment list for this question's oid.
            case R.id.item_enterprise_forum_tv_comment_num:
                Intent intent = new Intent(this, MoreCommentActivity.class);
                intent.putExtra("question_id", questionAdapter.getItem(position).getOid());
                startActivity(intent);
                break;
            // A like needs login. It is shown at once: the current user is added first in the
            // praise list and the count is raised locally before the server request.
            case R.id.item_enterprise_forum_tv_see_comment:
                if (!isLogin) {
                    showLogin();
                    return;
                }
                PraiseInfo praiseInfo = new PraiseInfo();
                praiseInfo.SeekerID = userid;
                praiseInfo.SeekerName = userName;
                questionInfo.getPraiseList().add(0, praiseInfo);

                // Filed2 holds the like count, for example "4" becomes "5" and empty becomes "1".
                // Any other non-numeric text makes parseInt throw.
                if (TextUtils.isEmpty(questionInfo.getFiled2())) {
                    questionInfo.setFiled2("1");
                } else {
                    int praiseNum = Integer.parseInt(questionInfo.getFiled2());
                    questionInfo.setFiled2(String.valueOf(praiseNum + 1));
                }


                questionAdapter.notifyDataSetChanged();
                mPresenter.questionPraise(questionInfo.getOid());
                break;
            // Sending a reply needs login. It closes the input, adds the typed comment first under
            // the user's name, then posts it and hides the keyboard.
            case R.id.item_enterprise_forum_send_btn:
                if (!isLogin) {
                    showLogin();
                    return;
                }
                mPostion = position;
                questionInfo.setShowSend(!questionInfo.isShowSend());
                QuestionReplieInfo questionReplieInfo = new QuestionReplieInfo();
                questionReplieInfo.setTrueName(userName);
                questionReplieInfo.setReplie(questionInfo.getComment());
                questionInfo.getReplieList().add(0, questionReplieInfo);
                questionAdapter.notifyDataSetChanged();

                mPresenter.questionCommend(questionInfo.getOid(), questionInfo.getComment());

                KeyBoardUtil.TimerHideKeyboard(childView);

                break;
            case R.id.item_enterprise_forum_comment_view_tv:
                // Only opens or closes the reply input for this row.
                questionInfo.setShowSend(!questionInfo.isShowSend());
                questionAdapter.notifyDataSetChanged();
                break;
            case R.id.item_enterprise_forum_view_view:
                // Closes the input and discards the typed text, redrawing just this row.
                questionInfo.setShowSend(!questionInfo.isShowSend());
                questionInfo.setComment("");
                questionAdapter.notifyItemChanged(position);
                KeyBoardUtil.HideKeyboard(childView);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuestionInfo questionInfo = questionAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("name", questionInfo.getEnterpriseName());
        bundle.putString("eid", questionInfo.getEnterpriseID());
        readyGo(EnterpriseQuestionActivity.class, bundle);
    }
}
