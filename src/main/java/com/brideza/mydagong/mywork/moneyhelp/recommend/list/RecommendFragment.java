/*
 * Shows a paged list of the user's recommendations, filtered by a status tab or searched by
 * keyword, plus a ranking list, and lets a row apply for a subsidy. Requests go out through the
 * presenter from requestPage and refreshData, and results come back through the RecommendView
 * callbacks showRecommendList, showRankingList, showApplySuccess and showError. pageOffset, the
 * search snapshot (pageKeyword, pageSearchType) and statusFilter are shared by the request side
 * and bindRecommendList. bindRecommendList clears the list only at offset 0 and then moves the
 * offset to the loaded count. An RxBus subscription made in initView reloads everything on each
 * RequestSubsidyBus event and is dropped in onDestroyView.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.list;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.LastMonthAdapter;
import com.brideza.mydagong.mywork.adapter.MyRecommendAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.LastMonthModle;
import com.brideza.mydagong.mywork.bean.MyRecommListBean;
import com.brideza.mydagong.mywork.bean.MyRecommendModel;
import com.brideza.mydagong.mywork.bean.RankingListBean;
import com.brideza.mydagong.mywork.bean.RecommendListBean;
import com.brideza.mydagong.mywork.domain.event.RequestSubsidyBus;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;
import com.brideza.mydagong.mywork.moneyhelp.recommend.single.RecommendFriendFragment;
import com.brideza.mydagong.mywork.utils.InputUtils;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.PullUpDragLayout;
import com.brideza.mydagong.mywork.view.WdToolBar;
import com.brideza.mydagong.mywork.view.receivedialog.ReceiveDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * desc 我的推荐Fragment
 */
public class RecommendFragment extends BaseNoPagerFragment<MoneyHelpContract.RecommendPresenter> implements MoneyHelpContract.RecommendView {


    /**
     * Ranking rows, backed by lastMonthList through lastMonthAdapter; showRankingList appends to
     * that list and notifies the adapter.
     */
    RecyclerView lastMonthRecycler;
    /**
     * Recommendation rows, backed by myRecommendList; the adapter holds that same list, so the
     * code changes the list in place and then calls notifyDataSetChanged.
     */
    RecyclerView myRecommendRecycler;

    // 排名布局
    private RelativeLayout rankShowLayout, bootLayout;
    private Button refreshNetButton, goMyRecommendButton;
    private ImageView unworkIcon, ivWorked;
    private ImageView allIcon;
    private LinearLayout radioGroupLayout, notNetLayout, selectedLayout;
    private RelativeLayout noWorkedLayout, startSearchLayout;
    // 上拉刷新
    private SmartRefreshLayout refreshLayout;
    // 标题筛选功能
    private TextView allTextView, workedTextView, noWorkTextView;
    private TextView selectFunctionFlag, searchCancelView;
    private LinearLayout selectedSearchLayout;
    private EditText searchEdit;
    private ImageView selectFunctionIcon;
    // 选择筛选功能
    private RelativeLayout selectAllLayout, selectNoWorkLayout, selectWorkedLayout;
    /**
     * Footer entry that opens the recommend-a-friend screen; shown and hidden together with the
     * list by showEmptyState.
     */
    RelativeLayout goOnLayout;
    private RelativeLayout lastRankLayout;
    /**
     * Placeholder shown by showEmptyState(true) when there is nothing to list.
     */
    LinearLayout noDataLayout;
    private LinearLayout searchLayout;
    // 标题栏
    private WdToolBar toolBar;
    private LastMonthAdapter lastMonthAdapter;
    private MyRecommendAdapter myRecommendAdapter;
    // 数据
    ArrayList<LastMonthModle> lastMonthList = new ArrayList<>();
    ArrayList<MyRecommendModel> myRecommendList = new ArrayList<>();

    /**
     * Offset sent with the next page request, equal to the number of rows already loaded. Callers
     * set it to 0 to start a fresh query. For example, a first page of 20 rows moves it to 20, and
     * a following page of 5 moves it to 25.
     */
    private int pageOffset = 0;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    /**
     * 1 while a subsidy application is in flight, otherwise 0. showError uses it to tell apply
     * failures from list failures, and every new list or refresh request resets it to 0.
     */
    private int applying;
    private Subscription busSubscription;
    /**
     * Collapsible panel holding the list; its expand and collapse callbacks drive isPulledUp.
     */
    private PullUpDragLayout dragLayout;
    private boolean isPulledUp;
    /**
     * Apply button of the row whose application is in flight. It stays disabled until showError or
     * showApplySuccess enables it again.
     */
    private TextView pendingView;
    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment
     * alive.
     */
    WeakHandler handler = new WeakHandler(this);
    /**
     * Search mode chosen from the typed keyword when the search action fires (1 or 0, from
     * InputUtils.getInputType). It is read only when a fresh query starts.
     */
    private int searchType = 0;
    /**
     * Keyword and mode snapshotted at offset 0 and reused by every later page of the same query,
     * so paging is unaffected by later edits to the search box.
     */
    private String pageKeyword = "";
    private int pageSearchType = 0;
    /**
     * Status codes sent with each list request, rebuilt by selectTab.
     */
    private ArrayList<Integer> statusFilter = new ArrayList<>();
    /**
     * Last list response, kept after binding.
     */
    private RecommendListBean recommendData;

    @Override
    public void onDestroyView() {
        // The subscription was made in initView, so it is dropped here with the view; otherwise an
        // event after teardown would call refreshData on destroyed views.
        super.onDestroyView();
        unsubscribe(busSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported with the same name so the analytics session pairs up;
        // onPause must keep the matching string.
        MobclickAgent.onPageStart("我的推荐");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的推荐");
    }

    @Override
    public void showError(int error, String desc) {
        super.showError(error, desc);
        // An apply is in flight, so this error belongs to it. For the listed codes the server
        // message is shown; any other code gets a generic apply-failure text. The flag is then
        // cleared and the disabled button is enabled again so the user can retry.
        if (applying == 1) {
            if (error == 61702 || error == 61703 || error == 61704 || error == 61709) {
                ToastUtils.show(desc);
            } else {
                ToastUtils.show("申请错误");
            }
            refreshLayout.p();
            applying = 0;
            if (pendingView != null) {
                pendingView.setFocusable(true);
                pendingView.setClickable(true);
            }
        } else {
            // Any other error, such as a failed list or ranking request, shows the server message
            // as-is.
            ToastUtils.show(desc);
        }
    }

    @Override
    public void showApplySuccess() {
        // Re-enables the button disabled in onApplyClick. applying is not reset here; the next
        // list request or refresh resets it.
        if (pendingView != null) {
            pendingView.setFocusable(true);
            pendingView.setClickable(true);
        }
        ToastUtils.show("申请成功");
    }


    @Override
    public void showRankingList(RankingListBean bean) {
        //去掉Loading动画
        hideLoading();
        // The ranking may arrive as the answer to a pull refresh, so the refresh header is closed
        // immediately.
        refreshLayout.finishRefresh(0);
        // Rows are appended, not replaced. Only refreshData and initView clear lastMonthList, so
        // every reload must go through refreshData, or a second response would duplicate the
        // ranking.
        if (bean != null) {
            List<RankingListBean.RankList> list = bean.getRankLists();
            if (list != null && list.size() > 0) {
                for (RankingListBean.RankList rankList : list) {
                    lastMonthList.add(new LastMonthModle(rankList));
                }
            }
        }
        lastMonthAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendList(RecommendListBean bean) {
        hideLoading();
        // Every list response clears the search box and resets searchType. The next fresh
        // requestPage (filter change, refresh) is therefore built with an empty keyword and
        // searchType 0; paging keeps those of the query it continues.
        searchEdit.setText("");
        searchType = 0;
        refreshLayout.l();
        recommendData = bean;
        // Stores the response, then hands it to bindRecommendList, which decides between append,
        // replace and the empty layouts.
        bindRecommendList(recommendData);
    }

    /**
     * Picks the arrow rotation from isPulledUp: 180 to 0 degrees after the panel expands, 0 to 180
     * after it collapses. Each turns around the view's centre over 300 ms with linear speed and
     * keeps its end pose.
     */
    private void createArrowAnimation() {
        RotateAnimation animation;
        if (isPulledUp)
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        else
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
    }


    /**
     * Tabs are 1 = all, 2 = not yet working, 3 = working. Any other id hides every icon, greys
     * every label and empties statusFilter. The All tab sets the one-element filter {9999}. The
     * other tabs set {0, 1} and {2, 3}.
     */
    private void selectTab(int id) {
        allIcon.setVisibility(id == 1 ? View.VISIBLE : View.GONE);
        unworkIcon.setVisibility(id == 2 ? View.VISIBLE : View.GONE);
        ivWorked.setVisibility(id == 3 ? View.VISIBLE : View.GONE);
        // The selected tab's label is blue and the other two are grey; for an unknown id all three
        // are grey.
        allTextView.setTextColor(id == 1 ? ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30) : ContextCompat.getColor(getActivity(), R.color.deep_gray_text_color_77));
        noWorkTextView.setTextColor(id == 2 ? ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30) : ContextCompat.getColor(getActivity(), R.color.deep_gray_text_color_77));
        workedTextView.setTextColor(id == 3 ? ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30) : ContextCompat.getColor(getActivity(), R.color.deep_gray_text_color_77));
        statusFilter.clear();
        if (id == 1) {
            statusFilter.add(9999);
        } else if (id == 2) {
            statusFilter.add(0);
            statusFilter.add(1);
        } else if (id == 3) {
            statusFilter.add(2);
            statusFilter.add(3);
        }
    }


    @Override
    protected void initData() {
        //加载数据
        boolean state = NetworkUtils.isConnected(getActivity());
        // No stored token: ranking and boot areas are hidden and the empty placeholder is shown.
        if (TextUtils.isEmpty(SpUtils.getString("Token", ""))) {
            rankShowLayout.setVisibility(View.GONE);
            bootLayout.setVisibility(View.GONE);
            showEmptyState(true);
        }
        if (state) {
            notNetLayout.setVisibility(View.GONE);
            pageOffset = 0;
            refreshData(true);
        } else {
            rankShowLayout.setVisibility(View.GONE);
            bootLayout.setVisibility(View.GONE);
            notNetLayout.setVisibility(View.VISIBLE);
            myRecommendRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds the Dagger component from the activity's module and a RecommendModule built with
        // this fragment, then injects into this fragment.
        DaggerRecommendComponent.builder()
                .activityModule(activityModule)
                .recommendModule(new RecommendModule(this, this))
                .build()
                .inject(this);
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View view) {
        // Starts at offset 0 so the first response replaces rather than appends.
        pageOffset = 0;
        loadingDialog = new LoadingDialog(getActivity());
        lastMonthRecycler = (RecyclerView) view.findViewById(R.id.recycler_recommend_last_month);
        rankShowLayout = (RelativeLayout) view.findViewById(R.id.rl_rank_show);
        bootLayout = (RelativeLayout) view.findViewById(R.id.rl_boot);
        allIcon = (ImageView) view.findViewById(R.id.iv_item_all);
        unworkIcon = (ImageView) view.findViewById(R.id.iv_item_unwork);
        ivWorked = (ImageView) view.findViewById(R.id.iv_item_worked);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl3q);
        radioGroupLayout = (LinearLayout) view.findViewById(R.id.rg_se);
        noWorkedLayout = (RelativeLayout) view.findViewById(R.id.rl_no_worked);
        notNetLayout = (LinearLayout) view.findViewById(R.id.ll_not_net);
        refreshNetButton = (Button) view.findViewById(R.id.btn_refresh_net);
        workedTextView = (TextView) view.findViewById(R.id.function_name_worked);
        noWorkTextView = (TextView) view.findViewById(R.id.function_name_nowork);
        allTextView = (TextView) view.findViewById(R.id.function_name_all);
        selectFunctionIcon = (ImageView) view.findViewById(R.id.select_function_icon);
        selectFunctionFlag = (TextView) view.findViewById(R.id.select_function_flag);

        startSearchLayout = (RelativeLayout) view.findViewById(R.id.rl_start_search);
        searchLayout = (LinearLayout) view.findViewById(R.id.rb_show_search);
        selectedLayout = (LinearLayout) view.findViewById(R.id.rb_show_selected);
        searchCancelView = (TextView) view.findViewById(R.id.tv_search_cancel);
        searchEdit = (EditText) view.findViewById(R.id.ed_recommend_search);
        selectedSearchLayout = (LinearLayout) view.findViewById(R.id.ll_selected_search);
        myRecommendRecycler = (RecyclerView) view.findViewById(R.id.recycler_my_recommend);
        goOnLayout = (RelativeLayout) view.findViewById(R.id.rl_go_on_recommend);

        dragLayout = (PullUpDragLayout) view.findViewById(R.id.drag_list);
        lastRankLayout = (RelativeLayout) view.findViewById(R.id.last_rank);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data);

        selectAllLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_select_all);
        selectNoWorkLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_select_nowork);
        selectWorkedLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_select_worked);
        goMyRecommendButton = (Button) view.findViewById(R.id.btn_go_my_recommend);
        toolBar = (WdToolBar) view.findViewById(R.id.tb_feedback);

        //设置刷新 Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //设置加载 Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //设置初始状态
        selectTab(1);
        selectFunctionIcon.setImageResource(R.mipmap.icon_all);
        selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(), R.color.deep_gray_text_color_77));

        //推荐列表
        dragLayout.offsetTopAndBottom(-dragLayout.getMeasuredHeight());
        dragLayout.reset();
        myRecommendRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRecommendAdapter = new MyRecommendAdapter(getActivity(), myRecommendList);
        myRecommendRecycler.setAdapter(myRecommendAdapter);
        // 上月排名显示
        lastMonthRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        lastMonthAdapter = new LastMonthAdapter(getActivity(), lastMonthList);
        lastMonthRecycler.setAdapter(lastMonthAdapter);
        // The placeholder stays up until the first non-empty response calls showEmptyState(false).
        showEmptyState(true);
        // Each subsidy event reloads from offset 0 with the loading dialog, re-fetching both list
        // and ranking.
        busSubscription = RxBus.getInstance().toObservable(RequestSubsidyBus.class).subscribe(requestSubsidyBus -> {
            //收到申请补贴事件后刷新
            pageOffset = 0;
            refreshData(true);
        });
        lastMonthList.clear();
    }

    @Override
    protected void initListener() {
        // The retry button goes through refreshData only when checkNetwork passes;
        // SafeClickListener handles the click.
        refreshNetButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //重新加载网络
                if (checkNetwork()) {
                    refreshData(true);
                }
            }
        });

        goMyRecommendButton.setOnClickListener(v -> goRecommendFriend());

        toolBar.getmLeftButton().setOnClickListener((v) -> goBack());

        // 筛选所有
        selectAllLayout.setOnClickListener(view -> {
            selectTab(1);
            playSelectCollapseAnimation();
            selectFunctionFlag.setText(R.string.all);
            selectedSearchLayout.setVisibility(View.GONE);
            pageOffset = 0;
            requestPage(true);
            myRecommendAdapter.notifyDataSetChanged();
            noWorkedLayout.setVisibility(myRecommendList.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // 筛选未打工
        selectNoWorkLayout.setOnClickListener(view -> {
            selectTab(2);
            playSelectCollapseAnimation();
            selectFunctionFlag.setText(R.string.un_offer);
            selectedSearchLayout.setVisibility(View.GONE);
            pageOffset = 0;
            requestPage(true);
            myRecommendAdapter.notifyDataSetChanged();
            noWorkedLayout.setVisibility(myRecommendList.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // 筛选已打工
        selectWorkedLayout.setOnClickListener(view -> {
            selectTab(3);
            playSelectCollapseAnimation();
            selectFunctionFlag.setText(R.string.already_offer);
            selectedSearchLayout.setVisibility(View.GONE);
            pageOffset = 0;
            requestPage(true);
            myRecommendAdapter.notifyDataSetChanged();
            noWorkedLayout.setVisibility(myRecommendList.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // title栏的筛选
        selectedLayout.setOnClickListener(v -> {
            selectedSearchLayout.setVisibility(selectedSearchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30));
            selectFunctionIcon.setImageResource(R.mipmap.icon_all_selected);
            playSelectExpandAnimation();
            startSearchLayout.setVisibility(View.GONE);
        });
        // 点击搜索
        searchLayout.setOnClickListener(view -> {
            startSearchLayout.setVisibility(View.VISIBLE);
            radioGroupLayout.setVisibility(View.GONE);
            selectedSearchLayout.setVisibility(View.GONE);
            searchEdit.setFocusable(true);
            searchEdit.requestFocus();
            showSoftInput(getActivity(), searchLayout);
            showSoftInput(getActivity(), startSearchLayout);
            showSoftInput(getActivity(), searchEdit);
            selectTab(1);
            selectFunctionFlag.setText(R.string.all);
            selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30));
            noWorkedLayout.setVisibility(myRecommendList.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // 搜索取消
        searchCancelView.setOnClickListener(view -> {
            radioGroupLayout.setVisibility(View.VISIBLE);
            startSearchLayout.setVisibility(View.GONE);
            selectedSearchLayout.setVisibility(View.GONE);
            searchEdit.setText("");
            searchType = 0;
            pageOffset = 0;
            requestPage(true);
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the keyboard's search action is handled; other actions return false and go to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchString = searchEdit.getText()
                        .toString()
                        .trim();
                // A blank or whitespace-only keyword sends nothing and only hides the keyboard.
                if (!TextUtils.isEmpty(searchString)) {
                    // The old rows are dropped at once. The response would clear them anyway at
                    // offset 0; this just removes them earlier.
                    myRecommendList.clear();
                    radioGroupLayout.setVisibility(View.VISIBLE);
                    startSearchLayout.setVisibility(View.GONE);
                    selectedSearchLayout.setVisibility(View.GONE);
                    // The keyword's kind picks the search mode. requestPage snapshots it together
                    // with the keyword because pageOffset is reset to 0 just below.
                    if (InputUtils.getInputType(searchString) == 1) {
                        searchType = 1;
                    } else {
                        searchType = 0;
                    }
                    pageOffset = 0;
                    requestPage(true);
                }
                PhoneUtils.hideKeyboard(getActivity(), searchEdit);
                handled = true;
            }
            return handled;
        });

        // Each state change first stores the new pulled-up state and then posts message 0; the
        // handler reads isPulledUp to choose the rotation, so the flag must be set before the
        // message.
        dragLayout.setOnStateListener(new PullUpDragLayout.OnStateListener() {
            @Override
            public void onExpanded() {
                isPulledUp = true;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onCollapsed() {
                isPulledUp = false;
                handler.sendEmptyMessage(0);
            }
        });

        // The panel toggles only when there are rows to show.
        lastRankLayout.setOnClickListener(v -> {
            if (myRecommendList.size() != 0) {
                dragLayout.toggle();
            }
        });

        // 添加新的推荐
        goOnLayout.setOnClickListener(view -> goRecommendFriend());

        //设置刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 上拉加载
                if (NetworkUtils.isConnected()) {
                    requestPage(false);
                } else {
                    refreshLayout.finishLoadMore(0);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull refresh restarts the list at offset 0 without the loading dialog, since the
                // header already shows progress. Unlike refreshData, it does not reload the
                // ranking.
                if (NetworkUtils.isConnected()) {
                    pageOffset = 0;
                    requestPage(false);
                } else {
                    refreshLayout.finishRefresh(0);
                }
            }
        });

        rankShowLayout.setOnClickListener(v -> {
            // Opens a dialog over the current ranking rows; data is passed after show().
            ReceiveDialog receiveDialog = new ReceiveDialog(getActivity());
            receiveDialog.init();
            receiveDialog.show();
            receiveDialog.setData(lastMonthList);
        });

        myRecommendAdapter.setClickListener(new MyRecommendAdapter.RecommendActionListener() {
            @Override
            public void onApplyClick(int position, TextView pendingView) {
                // Only a certified user may apply; otherwise a prompt is shown and nothing is
                // sent. On send, the row's button is disabled and remembered so showError or
                // showApplySuccess can enable it again.
                if (NetworkUtils.isCertified()) {
                    presenter.applySubsidy(position);
                    applying = 1;
                    pendingView.setClickable(false);
                    pendingView.setFocusable(false);
                    RecommendFragment.this.pendingView = pendingView;
                } else {
                    ToastUtils.show("请先完成认证");
                }
            }
        });
    }

    private void goRecommendFriend() {
        // No stored token opens the login screen. Otherwise the existing recommend-friend fragment
        // is reused by its tag, or a new one is made, and it replaces the content of fl_recommend.
        // No back-stack entry is added.
        if (TextUtils.isEmpty(SpUtils.getString("Token", ""))) {
            //未登陆就跳转登陆页面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
        } else {
            RecommendFriendFragment fragment = (RecommendFriendFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(RecommendFriendFragment.class.getName());
            if (fragment == null) {
                fragment = new RecommendFriendFragment();
            }

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one)
                    .replace(R.id.fl_recommend, fragment, RecommendFriendFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Asks the input service to show the keyboard for the view; does nothing if the service is
     * missing.
     */
    public static void showSoftInput(Context ctx, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Full reload. It resets the offset, empties the ranking before re-fetching it
     * (showRankingList only appends), requests the first list page and clears the in-flight apply
     * flag. loading only controls the dialog. The list request also needs
     * NetworkUtils.isConnected, while the ranking request needs only checkNetwork.
     */
    private void refreshData(boolean loading) {
        if (checkNetwork()) {
            pageOffset = 0;
            lastMonthList.clear();
            lastMonthAdapter.notifyDataSetChanged();
            if (loading) {
                showLoading();
            }
            if (NetworkUtils.isConnected()) {
                // Passes false because the dialog, if wanted, was already shown above.
                requestPage(false);
            }
            dragLayout.setBottomHeight(DensityUtils.dp2px(getActivity(), 0f));
            applying = 0;
            presenter.loadRankingList();
        }
    }

    /**
     * b only controls the loading dialog. A fresh query (pageOffset 0) takes the current searchType
     * and trimmed keyword, which later pages reuse; the request uses the current statusFilter,
     * pageSize and pageOffset, and resets applying.
     */
    private void requestPage(boolean b) {
        if (checkNetwork()) {
            if (b) {
                showLoading();
            }
            applying = 0;
            if (pageOffset == 0) {
                pageKeyword = searchEdit.getText().toString().trim();
                pageSearchType = searchType;
            }
            presenter.loadRecommendList(pageSearchType, pageKeyword, statusFilter, pageSize, pageOffset);
        }
    }

    private void bindRecommendList(RecommendListBean recommendList) {
        // Both refresh and load-more indicators are closed, since this can answer either one.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // Offset 0 marks a fresh query, so old rows are replaced; any other offset appends the new
        // page.
        if (pageOffset == 0) {
            myRecommendList.clear();
        }
        dragLayout.setBottomHeight(DensityUtils.dp2px(getActivity(), 0f));
        if (recommendList != null) {
            // Non-empty page: rows are appended and the list views are shown.
            if (recommendList.getMyRecommList() != null && recommendList.getMyRecommList().size() > 0) {
                for (MyRecommListBean myRecommListBean : recommendList.getMyRecommList()) {
                    myRecommendList.add(new MyRecommendModel(myRecommListBean));
                }
                myRecommendAdapter.notifyDataSetChanged();
                showEmptyState(false);
                dragLayout.refreshState();
                noWorkedLayout.setVisibility(View.GONE);
            } else if (recommendList.getRecordCount() == 0) {
                showEmptyState(true);
                rankShowLayout.setVisibility(View.GONE);
                bootLayout.setVisibility(View.GONE);
                noWorkedLayout.setVisibility(View.GONE);
            } else {
                if (pageOffset <= 0) {
                    rankShowLayout.setVisibility(View.GONE);
                    bootLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noWorkedLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showEmptyState(true);
            rankShowLayout.setVisibility(View.GONE);
            bootLayout.setVisibility(View.GONE);
        }

        // Moves the offset to the loaded count for the next load-more. For an empty result with no
        // rows, it stays where it was, normally 0.
        if (myRecommendList.size() > 0) {
            pageOffset = myRecommendList.size();
        }
    }

    /**
     * notNetLayout is hidden in both cases, so calling this also leaves the offline state.
     */
    public void showEmptyState(boolean showEmpty) {
        notNetLayout.setVisibility(View.GONE);
        if (showEmpty) {
            noDataLayout.setVisibility(View.VISIBLE);
            radioGroupLayout.setVisibility(View.GONE);
            myRecommendRecycler.setVisibility(View.GONE);
            goOnLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            radioGroupLayout.setVisibility(View.VISIBLE);
            myRecommendRecycler.setVisibility(View.VISIBLE);
            goOnLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the arrow only while the dropdown is not visible. The title click toggles the dropdown
     * first, so the turn plays on clicks that close it.
     */
    private void playSelectExpandAnimation() {
        if (selectedSearchLayout.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_center_180_shun);
            animation.setFillAfter(true);
            selectFunctionIcon.startAnimation(animation);
        }
    }

    /**
     * Plays the reverse turn unconditionally; each filter row calls it when it closes the
     * dropdown.
     */
    private void playSelectCollapseAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_center_180_ni);
        animation.setFillAfter(true);
        selectFunctionIcon.startAnimation(animation);
    }

    /**
     * Relays drag-panel state changes to createArrowAnimation. Any message does the same thing,
     * and if the fragment has been collected the message is dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<RecommendFragment> fragmentRef;

        WeakHandler(RecommendFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RecommendFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.createArrowAnimation();
            }
        }
    }
}
