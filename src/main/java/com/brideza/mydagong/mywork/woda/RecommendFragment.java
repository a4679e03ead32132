/*
 * Shows a paged list of recommendations that the user filters with three status tabs, searches by
 * keyword, refreshes, pages through and applies for. onCreateView binds the views through
 * findVies, which also creates the adapter and the two bank-card dialogs. initListener then wires
 * clicks onto those objects, so the views must be bound before listeners are set. Each list
 * request sends the current searchType, keyword, statusFilters, pageSize and pageIndex to the
 * presenter, and results return through the RecommendView callbacks into populateList. Apply
 * buttons share state through the RecommendViewCache singleton, which maps recommend ids to their
 * button TextViews and pending flags that syncApplyButtons repaints from.
 */
package com.brideza.mydagong.mywork.woda;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.easydialog.EasyDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.basetool.RecommendViewCache;
import com.brideza.mydagong.mywork.entity.BankCardResBean;
import com.brideza.mydagong.mywork.entity.BankCardResModel;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.MyRecommListBean;
import com.brideza.mydagong.mywork.entity.MyRecommendModel;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.utils.ErrorCodeUtil;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;
import com.brideza.mydagong.mywork.utils.UUIDCheck;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.ListDialogBuilder;
import com.brideza.mydagong.mywork.view.MessageDialogBuilder;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter field is typed as WodaPresenter through the base class, but initPresenter fills it
 * with a RecommendPresenter and registers this fragment as its view.
 */
public class RecommendFragment extends DgzsBaseFragment<WodaPresenter> implements RecommendView{

    private WdToolBar toolBar;              //标题栏

    /**
     * The adapter is built over this same list object, so the list is changed in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    ArrayList<MyRecommendModel> recommendList=new ArrayList<>();
    RecyclerView recyclerView;
    private MyRecommendAdapter adapter;

    private RelativeLayout emptyStateLayout;
    private LinearLayout listPanel;               //列表布局
    private RelativeLayout emptyView;                  //无数据
    private LinearLayout loadingLayout;              //加载中
    private Button searchButton;                     //重新加载

    private TextView firstTabText, secondTabText, thirdTabText;         //三个Tab文本
    private RelativeLayout firstTabLayout;         //第一个Tab
    private RelativeLayout secondTabLayout;       //第二个Tab
    private RelativeLayout thirdTabLayout;         //第三个Tab
    private ImageView firstTabIcon;          //第一个Tab的选中标识
    private ImageView secondTabIcon;        //第二个Tab的选中标识
    private ImageView thirdTabIcon;          //第三个Tab的选中标识

    private TextView titleText;                         //下拉菜单文本
    private ImageView arrowImage;                       //下拉箭头图像
    private LinearLayout dropdownLayout;              //下拉布局

    private RelativeLayout searchPanel;        //搜索布局
    private LinearLayout searchEntryLayout;         //跳转到搜索布局按钮
    private TextView clearSearchView;         //取消搜索文本
    private EditText searchInput;               //搜索输入框

    private LinearLayout filterPanel;                 //搜素过滤布局
    private SmartRefreshLayout refreshLayout;//刷新控件

    /**
     * Holds an item offset rather than a page number: populateList sets it to the number of items
     * loaded, so after a first page of 20 items the next load-more request sends 20.
     */
    private int pageIndex = 0;                          //当前页
    /**
     * Sent unchanged with every list request.
     */
    private int pageSize = 20;                          //每页大小

    /**
     * Only 0 or 1 is ever assigned: a search whose keyword CommonUtils.checkStringType rates as 1
     * sets 1, anything else sets 0, and leaving search resets it to 0.
     */
    private int searchType = 0;     //搜索方式,默认为直接展示
    /**
     * Status codes sent with each list request: the first tab and search use [9999], the second
     * tab [0, 1], the third tab [2, 3].
     */
    private ArrayList<Integer> statusFilters = new ArrayList<>();       //过滤状态
    /**
     * Chooses the rotation direction in rotateArrow: true rotates 180 to 0 degrees, false rotates
     * 0 to 180.
     */
    private boolean arrowFlipped;

    //银行卡弹窗
    ArrayList<BankCardResModel> bankCards = new ArrayList<>();
    /**
     * 0 means no card chosen; it is reset to 0 each time the card dialog is built, and the confirm
     * button refuses to submit while it is 0.
     */
    private int selectedBankAccountId;
    /**
     * Kept in step with selectedBankAccountId and passed with it to presenter.updateCardStatus.
     */
    private String selectedAccountNum;
    /**
     * Created once in findVies and reused: each showBankCardSelection call sets new buttons and a
     * new list adapter on it.
     */
    private ListDialogBuilder bankCardDialog;

    //银行卡审核中弹窗
    private MessageDialogBuilder messageDialog;

    //输入身份证弹框
    private EasyDialog popupDialog;


    //列表返回数据
    private RecommendListBean listData;

    @Override
    public void initPresenter() {
        // The view must be set before any request, because every result reaches this fragment
        // through the RecommendView callbacks.
        presenter = new RecommendPresenter();
        presenter.setView(this);
    }

    //--------------------------碎片的基本生命周期-------------------------------------------------------------------------------
    @Override
    public void initData() {

    }


    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep a destroyed
     * fragment in memory; every message, whatever its contents, calls rotateArrow.
     */
    private static class RecommendHandler extends Handler {
        private WeakReference<RecommendFragment> fragmentRef;

        RecommendHandler(RecommendFragment recommendFragment) {
            this.fragmentRef = new WeakReference<>(recommendFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RecommendFragment recommendFragment = fragmentRef.get();
            recommendFragment.rotateArrow();


        }
    }

    RecommendHandler myhandler = new RecommendHandler(this);
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Starts analytics page timing under the same label that onPause ends, so the two calls
        // must stay paired and the label strings must match.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("我的推荐");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的推荐");

    }

    @Override
    public void onInviteFeeResult(boolean isSuccess, int recommendId, String message, int errorCode) {
        // Failure removes the pending flag for this id, so the next syncApplyButtons finds no
        // state and turns the button back into "申请". Success instead calls removeById and does not
        // sync, so the button keeps the disabled applying look set in applyForRecommend.
        hideLoading();
        if(!isSuccess){
            RecommendViewCache.getInstance().getStates().remove(recommendId);
            syncApplyButtons();
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(errorCode,message));
        }else {
            RecommendViewCache.getInstance().removeById(recommendId);
            RunUIToastUtils.setToast("申请成功");
        }

    }

    @Override
    public void onRecommendsResult(boolean isSuccess, RecommendListBean dataBean, String errorMsg, int errorCode) {
        // On failure both finish calls use a 0 delay so the refresh header and load-more footer
        // stop at once. On success the bean is kept in listData and handed to populateList, which
        // also finishes both.
        hideLoading();
        if (!isSuccess) {
            refreshLayout.finishRefresh(0);
            refreshLayout.finishLoadMore(0);
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(errorCode,errorMsg));
        } else {
            refreshLayout.finishRefresh();
            listData = dataBean;
            populateList(dataBean);
        }

    }

    @Override
    public void onUuidCheckResult(boolean isSuccess, boolean isPass,int recommendId,TextView view,int errorcode) {
        // Nothing happens when isSuccess is false. Otherwise errorcode 0 means the ID was not
        // found and only a toast is shown; a passing check applies directly, and a failing one
        // asks for the full ID number.
        if(isSuccess){
            if(errorcode==0){
                RunUIToastUtils.setToast("宝宝~查不到你的身份证，请重新输入哦~");
            }else {
                if(isPass){
                    applyForRecommend(recommendId,view);
                }else {
                    showFullIdCardInput(recommendId,view);
                }
            }

        }

    }



    @Override
    public void onBankCardsResult(boolean isSuccess, BindingBankCardsList dataBean, boolean isSuccess2, int recommendId, String errorMsg, int errorCode) {
        // On success the card list, the flag for a card under review, and the recommend id all go
        // to showBankCardSelection; on failure only an error toast is shown.
        hideLoading();
        if (isSuccess) {
            showBankCardSelection(dataBean, isSuccess2,recommendId);
        } else {
            RunUIToastUtils.setToast(ErrorCodeUtil.createdErrorMsg(errorCode,errorMsg));
        }
    }

    private void rotateArrow() {

        // Rotates around the image centre, because both pivots are RELATIVE_TO_SELF 0.5, over 300
        // ms at constant speed; setFillAfter keeps the end angle after the animation finishes.
        RotateAnimation rotateAnimation = null;
        if (arrowFlipped) {//向上的箭头
            rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {//向下的箭头
            rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(RotateAnimation.REVERSE);
        rotateAnimation.setFillAfter(true);
    }

    /**
     * tabType is 1, 2 or 3. The matching tab shows its marker and theme colour, the others are
     * hidden and use the main text colour; any other value hides all three markers.
     */
    private void selectTab(int tabType) {
        //是否选中
        firstTabIcon.setVisibility(tabType == 1 ? View.VISIBLE : View.GONE);
        secondTabIcon.setVisibility(tabType == 2 ? View.VISIBLE : View.GONE);
        thirdTabIcon.setVisibility(tabType == 3 ? View.VISIBLE : View.GONE);
        //设置字体颜色
        firstTabText.setTextColor(tabType == 1 ? ContextCompat.getColor(getActivity(), R.color.common_theme_color) : ContextCompat.getColor(getActivity(), R.color.common_main_txt_color));
        secondTabText.setTextColor(tabType == 2 ? ContextCompat.getColor(getActivity(), R.color.common_theme_color) : ContextCompat.getColor(getActivity(), R.color.common_main_txt_color));
        thirdTabText.setTextColor(tabType == 3 ? ContextCompat.getColor(getActivity(), R.color.common_theme_color) : ContextCompat.getColor(getActivity(), R.color.common_main_txt_color));
    }

    //------------------------互动部分-------------------------------------------------

    @Override
    public void initListener() {
        //重新加载控件点击事件
        searchButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // reloadList(true) resets the offset and shows the loading indicator, so the retry
                // button restarts the list from its first item.
                if (checkNetwork())
                    reloadList(true);
            }
        });

        // The back button closes the whole host activity, not just this fragment.
        toolBar.getmLeftButton().setOnClickListener(v -> getActivity().finish());

        //tab选项卡点击事件
        firstTabLayout.setOnClickListener(v -> {
            selectTab(1);
            // collapseFilter always plays the arrow-down animation, even when the filter panel is
            // already closed.
            collapseFilter();
            titleText.setText(R.string.wd_unrecommend);
            filterPanel.setVisibility(View.GONE);
            statusFilters.clear();
            statusFilters.add(9999);
            // Offset 0 makes populateList replace the list instead of appending to it;
            // loadList(true) shows the loading indicator.
            pageIndex = 0;
            loadList(true);
            // These two lines run before the response arrives, so they show the old list and its
            // empty state until populateList updates both.
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(recommendList.size() <= 0 ? View.VISIBLE : View.GONE);

        });
        //第二个选项卡
        secondTabLayout.setOnClickListener(v -> {
            selectTab(2);
            collapseFilter();
            titleText.setText(R.string.wd_my_recommend);
            filterPanel.setVisibility(View.GONE);
            statusFilters.clear();
            // The second tab requests status codes 0 and 1 together.
            statusFilters.add(0);
            statusFilters.add(1);
            pageIndex = 0;
            loadList(true);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(recommendList.size() <= 0 ? View.VISIBLE : View.GONE);
        });
        //第三个选项卡
        thirdTabLayout.setOnClickListener(v -> {
            selectTab(3);
            collapseFilter();
            titleText.setText(R.string.wd_unjoined_recommend);
            filterPanel.setVisibility(View.GONE);
            statusFilters.clear();
            // The third tab requests status codes 2 and 3 together.
            statusFilters.add(2);
            statusFilters.add(3);
            pageIndex = 0;
            loadList(true);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(recommendList.size() <= 0 ? View.VISIBLE : View.GONE);
        });

        //展开下拉菜单事件
        dropdownLayout.setOnClickListener((v) -> {
            // The panel's visibility is toggled first, so expandFilter below reads the new state
            // and plays its arrow-up animation only on clicks that have just hidden the panel.
            filterPanel.setVisibility(filterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_theme_color));
            arrowImage.setImageResource(R.mipmap.ic_down_black);
            expandFilter();
            // Opening the filter dropdown closes any open search panel.
            searchPanel.setVisibility(View.GONE);
        });

        //跳转到搜索
        searchEntryLayout.setOnClickListener(v -> {
                // The first tab and its filter are taken; the list is left as it is until a search
                // or reload runs.
                searchPanel.setVisibility(View.VISIBLE);
                listPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                // The input gets focus before the keyboard is requested, because showSoftInput
                // acts on the focused view; showKeyboard is called for the bar, the panel and the
                // input in turn.
                searchInput.setFocusable(true);
                searchInput.requestFocus();
                showKeyboard(getActivity(), searchEntryLayout);
                showKeyboard(getActivity(), searchPanel);
                showKeyboard(getActivity(), searchInput);
                //切换到第一个选项卡
                selectTab(1);
                statusFilters.clear();
                statusFilters.add(9999);
                titleText.setText(R.string.wd_unrecommend);
                titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_theme_color));
                // The list itself is not cleared here, so the empty view reflects whatever items
                // are already loaded.
                emptyView.setVisibility(recommendList.size() > 0 ? View.GONE : View.VISIBLE);
        });

        //退出搜索状态
        clearSearchView.setOnClickListener((v) -> {
            // Leaving search restores the list panel and clears the input. loadList sends the
            // keyword from the input, so the reload runs with an empty keyword, searchType 0 and
            // offset 0.
            listPanel.setVisibility(View.VISIBLE);
            searchPanel.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            searchInput.setText("");
            searchType = 0;
            pageIndex = 0;
            loadList(true);
        });


        //搜索键盘Action事件绑定
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed, so input that is only spaces counts as empty: it
                // performs no search and only hides the keyboard.
                String keyword = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Old results are cleared before the request so they are not shown under the
                    // new keyword while it loads.
                    recommendList.clear();
                    listPanel.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    int checkType = CommonUtils.checkStringType(keyword);
                    //根据输入类型设置搜索方式
                    searchType = checkType == 1 ? 1 : 0;
                    pageIndex = 0;
                    //搜索需要弹出加载框
                    loadList(true);
                }
                OtherAPPWODAUtils.hideInput(getActivity(),searchInput);
                // Returning true consumes the search action; other IME actions return false so the
                // default handling still runs.
                return true;
            }
            return false;
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends the current pageIndex, which populateList left at the number of items
                // loaded, so the next page follows the last item.
                loadList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from offset 0, so populateList replaces the list; no
                // loading dialog is shown because the refresh header already shows progress.
                pageIndex = 0;
                loadList(false);
            }
        });

        adapter.setApplyCallback(new MyRecommendAdapter.ApplyCallback() {
            @Override
            public void onApply(int recommendId,TextView view) {
                // With a stored ID check (checkUUID true), the apply goes straight ahead;
                // otherwise the user must first enter the last four characters of the ID card.
                if(UUIDCheck.checkUUID()){
                    applyForRecommend(recommendId,view);
                }else {
                    showIdCardInput( recommendId,view);
                }
            }
        });

        //设置银行卡弹窗的关闭监听
        bankCardDialog.setOnDismissListener(dialog->{
            // Closing the card dialog repaints every cached button, so buttons without a pending
            // flag go back to "申请" when the dialog is closed without a submission.
            syncApplyButtons();
        });
        //设置银行卡审核中弹窗的关闭监听
        messageDialog.setOnDismissListener(dialog->syncApplyButtons());

    }

    /**
     * 申请的工具方法
     * @param recommendId
     * @param view
     */
    private void applyForRecommend( int recommendId,TextView view){
        // Without a network nothing happens and the button keeps its current state. Otherwise the
        // button is registered in the cache under its id so later syncs can reach it, shown as
        // applying, and presenter.requestRecommendList is called with the id.
        if(checkNetwork()){
            RecommendViewCache.getInstance().getTextViews().put(recommendId,view);
            setApplyingState(view);
            showLoading();
            presenter.requestRecommendList(recommendId);
        }
    }

    /**
     * 网络请求失败出现再次重新加载
     */
    @Override
    public void loadData() {
        // With a network connection the list reloads from offset 0. Without one, the retry layout
        // is shown while the loading layout and list are hidden.
        if (checkNetwork()) {
            loadingLayout.setVisibility(View.GONE);
            pageIndex = 0;
            reloadList(true);
        } else {
            emptyStateLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_woda_reclib, container, false);
            // The offset is reset so a recreated view starts its list from the first item.
            pageIndex = 0;
            findVies(view);
        return view;
        }

        /**
         * Binds every view and sets the opening state: the first tab, filter [9999], an up arrow,
         * and the list hidden by setListVisible(true) until data arrives. It also creates the
         * adapter and both dialogs that initListener later attaches listeners to.
         */
        private void findVies(View view){
            emptyStateLayout = view.findViewById(R.id.reclib_network_not_work);
            firstTabIcon = view.findViewById(R.id.first_tab_iv);
            secondTabIcon = view.findViewById(R.id.second_tab_iv);
            thirdTabIcon = view.findViewById(R.id.third_tab_iv);
            refreshLayout = view.findViewById(R.id.smartrefreshlayout);
            listPanel = view.findViewById(R.id.ll_list_panel);
            emptyView = view.findViewById(R.id.rl_empty);
            loadingLayout = view.findViewById(R.id.ll_loading);
            searchButton =  view.findViewById(R.id.btn_search);
            thirdTabText = view.findViewById(R.id.tv_third_tab);
            secondTabText = view.findViewById(R.id.tv_second_tab);
            firstTabText = view.findViewById(R.id.tv_first_tab);
            arrowImage = view.findViewById(R.id.iv_arrow);
            titleText = view.findViewById(R.id.tv_filter_dropdown);
            searchPanel = view.findViewById(R.id.rl_search_layout);
            searchEntryLayout =  view.findViewById(R.id.ll_intent_search_bar);
            dropdownLayout =  view.findViewById(R.id.ll_dropdown_layout);
            clearSearchView =  view.findViewById(R.id.tv_to_search_list);
            searchInput =  view.findViewById(R.id.et_search_input);
            filterPanel =  view.findViewById(R.id.ll_filter);
            recyclerView = view.findViewById(R.id.rcv);
            firstTabLayout = view.findViewById(R.id.ll_first_tab);
            secondTabLayout = view.findViewById(R.id.ll_second_tab);
            thirdTabLayout = view.findViewById(R.id.ll_third_tab);
            toolBar = view.findViewById(R.id.title_tool_bar);
            //初始化列表进入页面布局
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
            statusFilters.clear();
            statusFilters.add(9999);
            selectTab(1);
            arrowImage.setImageResource(R.mipmap.ic_up_black);
            titleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_main_txt_color));

            //设置适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter shares recommendList with this fragment, so populateList can change the
            // list directly and then notify the adapter.
            adapter=new MyRecommendAdapter(getActivity(), recommendList);
            recyclerView.setAdapter(adapter);


            setListVisible(true);
            // Both dialogs are created here once, so their dismiss listeners set in initListener
            // persist across every later show.
            bankCardDialog =  new ListDialogBuilder(getActivity());
            messageDialog = new MessageDialogBuilder(getActivity());
            refreshLayout.d(true);
            refreshLayout.e(true);
        }

    /**
     * 同步列表中申请按钮的状态
     */
    private void syncApplyButtons() {
        //如果缓存中状态集合为空，则重置所有申请按钮
        if(RecommendViewCache.getInstance().getStates().isEmpty()){
            // With no pending flags at all, every cached button is reset.
            for(int id : RecommendViewCache.getInstance().getTextViews().keySet()){
                TextView view=RecommendViewCache.getInstance().getTextViews().get(id);
                resetApplyButton(view);
            }
        }else { //如果状态集合不为空，根据状态集合中的数据设置按钮
            // Otherwise each cached button follows its flag: true shows applying, while false or
            // no entry resets it. For example, buttons {5, 7} with flags {5: true} leave 5
            // applying and reset 7.
            for(Integer key:RecommendViewCache.getInstance().getTextViews().keySet()){
                if(RecommendViewCache.getInstance().getStates().containsKey(key)){
                    // get is reached only after containsKey succeeds for the key, so the key has
                    // an entry here.
                    boolean state=RecommendViewCache.getInstance().getStates().get(key);
                    if(state){ //申请中
                        setApplyingState(RecommendViewCache.getInstance().getTextViews().get(key));
                    }else {  //非申请中
                        resetApplyButton(RecommendViewCache.getInstance().getTextViews().get(key));
                    }
                }else {
                    resetApplyButton(RecommendViewCache.getInstance().getTextViews().get(key));
                }
            }
        }

    }

    /**
     * 设置申请中的状态
     */
    private void setApplyingState(TextView view) {
        view.setText("申请中");
        // Disabling the button blocks a second apply for the same id while the first is pending.
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.red_stroke_white_bg_4dp);
    }

    private void resetApplyButton(TextView view) { //重置申请按钮的状态
        view.setText("申请");
        view.setEnabled(true);
        // Enabling the button again allows a new apply.
        view.setBackgroundResource(R.drawable.theme_color_btn);
    }

    /**
     * 显示软键盘
     *
     * @param context
     * @param view
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the keyboard request is skipped.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 重新加载列表
     */
    private void reloadList(boolean isLoading) {
        // Without a network nothing is requested. Otherwise the offset goes back to 0, the loading
        // indicator is optionally shown, and loadList(false) is called so the indicator is not
        // shown a second time.
        if (checkNetwork()) {
            pageIndex = 0;
            if (isLoading)
                showLoading();
            loadList(false);
        }
    }

    /**
     * 加载列表
     */
    private void loadList(boolean isCheck) {
        if (checkNetwork()) {

            // isCheck only controls the loading indicator; the request is the same either way.
            if (isCheck) {
                showLoading();
            }

            // Arguments in order: search type, trimmed keyword, status codes, page size, item
            // offset.
            presenter.submitBankCard(searchType, searchInput.getText().toString().trim(), statusFilters, pageSize, pageIndex);
        }
    }

    /**
     * 填充列表
     *
     * @param listBean 推荐库列表实体
     */
    private void populateList(RecommendListBean listBean) {
        // Both the refresh and load-more animations stop before the result is applied, whatever
        // the result is.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // Offset 0 marks a first page, so the old items are replaced; any other offset appends to
        // them.
        if (pageIndex == 0) {
            recommendList.clear();
        }
        if (listBean != null) {
            if (listBean.getMyRecommList() != null && listBean.getMyRecommList().size() > 0) {
                List<MyRecommListBean> itemList = listBean.getMyRecommList();
                //将实体列表转换为视图列表
                for (MyRecommListBean item : itemList) {
                    recommendList.add(new MyRecommendModel(item));
                }
                adapter.notifyDataSetChanged();
                // A non-empty page shows the list and hides both the empty and no-network layouts.
                setListVisible(false);
                emptyView.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.GONE);

            } else {
                //查询结果为空时的处理
                if (listBean.getRecordCount() == 0) {
                    setListVisible(true);
                    emptyStateLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    //第一页无数据时显示无数据布局
                    if (pageIndex <= 0) {
                        emptyStateLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //返回数据为空
            setListVisible(true);
            emptyStateLayout.setVisibility(View.GONE);
        }

        //如果实体列表不为空，设置pageIndex的值
        if (recommendList.size() > 0) {
            pageIndex = recommendList.size();
        }
    }

    /**
     * 设置列表的可见性
     *
     * @param isVisible 为true时隐藏列表
     */
    public void setListVisible(boolean isVisible) {
        // The loading layout is hidden in both cases, so this call also ends the initial loading
        // state.
        loadingLayout.setVisibility(View.GONE);
        if (isVisible) {
            listPanel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            listPanel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展开
     */
    private void expandFilter() {
        // The arrow-up animation plays only while the filter panel is not visible; setFillAfter
        // keeps the arrow turned after it ends.
        if (filterPanel.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.arrow_up);
            anim.setFillAfter(true);
            arrowImage.startAnimation(anim);
        }
    }

    /**
     * 收起
     */
    private void collapseFilter() {
        // Plays without checking the panel's state, so repeated calls replay the arrow-down
        // animation.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.arrow_down);
        anim.setFillAfter(true);
        arrowImage.startAnimation(anim);
    }


    /**
     * 展示选择银行卡弹框
     *
     * @param bindingBankCardsList 银行卡列表实体
     * @param isSuccess2           是否有审核中的银行卡
     * @param recommendId          推荐库id
     */
    private void showBankCardSelection(BindingBankCardsList bindingBankCardsList, boolean isSuccess2,int recommendId) {
        //默认银行卡未选择
        selectedBankAccountId = 0;

        // The list is rebuilt from this response only, so cards from an earlier dialog do not
        // remain.
        bankCards.clear();
        if (bindingBankCardsList != null && bindingBankCardsList.getBankCards() != null && bindingBankCardsList.getBankCards().size() > 0) {
            List<BankCardResBean> bankCardResBeans = bindingBankCardsList.getBankCards();

            if (bankCardResBeans != null && bankCardResBeans.size() > 0) {

                for (BankCardResBean bean : bankCardResBeans) {
                    // Each card model carries the same notice text that is also set as the dialog
                    // title below.
                    BankCardResModel m = new BankCardResModel(bean, "推荐费审核中银行卡不能删除");
                    bankCards.add(m);
                }
                //若只有一张银行卡，默认选择此银行卡
                if (bankCardResBeans.size() == 1) {
                    selectedBankAccountId = bankCardResBeans.get(0).getBankAccountId();
                    bankCards.get(0).setDefault(true);
                    selectedAccountNum = bankCards.get(0).getCard().getAccountNum();
                }

                // There are two buttons: "确定" submits with the chosen card, and "更换银行卡" only
                // closes the dialog and shows a toast.
                bankCardDialog.contentGravity(Gravity.CENTER).btnNum(2)
                        .isTitleShow(false)
                        .btnText(new String[]{"确定", "更换银行卡"})
                        .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.common_yellow), ContextCompat.getColor(getActivity(), R.color.common_yellow)})
                        .cornerRadius(10f)
                        .setOnBtnClickL(new OnBtnClickL[]{
                                //选择银行卡，确定提交申请
                                () -> {
                                    // While no card is chosen the dialog stays open and only a
                                    // toast is shown.
                                    if (selectedBankAccountId == 0) {
                                        RunUIToastUtils.setToast("请选择银行卡");
                                    } else {
                                        bankCardDialog.dismiss();
                                        // If the network or ID check fails here, nothing is sent
                                        // and no flag is stored, so the dismiss listener's sync
                                        // resets the button.
                                        if(checkNetwork()&& UUIDCheck.checkUUID()){
                                            presenter.updateCardStatus(recommendId,selectedBankAccountId,selectedAccountNum);
                                            // The pending flag true keeps this button in the
                                            // applying state through later syncs until
                                            // onInviteFeeResult removes it on failure.
                                            RecommendViewCache.getInstance().getStates().put(recommendId,true);

                                        }
                                    }
                                },
                                //更换银行卡，提示联系经纪人
                                () -> {
                                    bankCardDialog.dismiss();
                                    RunUIToastUtils.setToast("宝宝，联系经纪人上传银行卡哦~");                                },
                        });

                bankCardDialog.show();
                bankCardDialog.setTitle("推荐费审核中银行卡不能删除");
                RecyclerView recyclerView = bankCardDialog.getRecyclerView();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new SelectCardAdapter is created over bankCards each time the dialog is shown.
                SelectCardAdapter adapter = new SelectCardAdapter(getActivity(), bankCards);
                recyclerView.setAdapter(adapter);

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The list height is 95 dp per card for at most 3 cards. For example, 5 cards give
                // 285 dp and the list scrolls, while 2 cards give 190 dp.
                int size = bankCards.size()>3?3:bankCards.size();
                linearParams.height = DensityUtil.dip2px(WodedagongApp.getInstance(), 95f)*size;// 每条95dp，最多显示3条
                recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

                // Only the tapped position keeps its default flag; the chosen id and that card's
                // account number replace the earlier choice.
                adapter.setDefaultCardCallback((position, id, name,card) -> {
                    //选择默认银行卡
                    for (int index = 0; index<bankCards.size(); ++index) {
                        if (index == position)
                            bankCards.get(index).setDefault(true);
                        else
                            bankCards.get(index).setDefault(false);
                    }

                    adapter.notifyDataSetChanged();
                    selectedBankAccountId = id;
                    selectedAccountNum=bankCards.get(position).getCard().getAccountNum();
                });
            }

        } else {
            //有审核中的银行卡时弹窗提示
            if (isSuccess2) {
               messageDialog.content("宝宝, 银行卡审核通过就可以领了~").cornerRadius(10f).btnNum(1).btnText(new String[]{getString(R.string.common_operate_confirm)})
                        .contentGravity(Gravity.CENTER).isTitleShow(false).btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.common_yellow)})
                        .setOnBtnClickL(new OnBtnClickL[]{
                                () -> messageDialog.dismiss()
                        });

                messageDialog.show();
            } else {
                RunUIToastUtils.setToast("宝宝，联系经纪人上传银行卡");
                syncApplyButtons();
            }
        }
    }

    /**
     * 展示输入身份证后四位弹框
     */
    private void showIdCardInput(int recommendId,TextView view) {
        // The layout is inflated without a parent and becomes the content of the dialog built
        // below.
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.item_idcard_input, null);
        ImageView cleaImageView= (ImageView) parent.findViewById(R.id.iv_clear);
        TextView commitView= (TextView) parent.findViewById(R.id.tv_commit);
        TextView cancleView= (TextView) parent.findViewById(R.id.tv_cancel);
        TextView inputOne= (TextView) parent.findViewById(R.id.tv_idcard_input_one);
        TextView inputTwo= (TextView) parent.findViewById(R.id.tv_idcard_input_two);
        TextView inputThree= (TextView) parent.findViewById(R.id.tv_idcard_input_three);
        TextView inputFour= (TextView) parent.findViewById(R.id.tv_idcard_input_four);
        EditText idcardInput= (EditText) parent.findViewById(R.id.et_idcard_four);
        idcardInput.requestFocus();
        idcardInput.setFocusable(true);
        idcardInput.setFocusableInTouchMode(true);
        idcardInput.requestFocus();
        // Four TextViews show the typed characters one per box, while the hidden-style EditText
        // holds the real value.
        ArrayList<TextView> editTexts=new ArrayList<>();
        editTexts.add(inputOne);
        editTexts.add(inputTwo);
        editTexts.add(inputThree);
        editTexts.add(inputFour);

        idcardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取字符串的长度
                int len=s.length();
                //获取TextView的长度
                int tvLen=editTexts.size();
                //客户端输入值
                for(int i=0;i<len;i++){
                    char temp=s.charAt(i);
                    TextView view=editTexts.get(i);
                    view.setText(String.valueOf(temp));

                }

                //空值
                int n=tvLen-len;
                for(int i=0;i<n;i++){
                    TextView view=editTexts.get(i+len);
                    view.setText("");

                }

            }
        });
        // The back key can close the dialog, but a touch outside it cannot.
        EasyDialog.Builder<EasyDialog> builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(parent, false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false);
        popupDialog = builder.create();
        //点击事件
        cleaImageView.setOnClickListener(v -> popupDialog.dismiss());

        commitView.setOnClickListener( v->{
            String key = idcardInput.getText().toString().trim();
            // Exactly four characters after trimming are required; any other length keeps the
            // dialog open and shows a toast.
            if(key.length()!=4){
                RunUIToastUtils.setToast("输入身份证后四位");
            }else {
                popupDialog.dismiss();
                // The trimmed entry, the recommend id and the button are passed on, so a later
                // callback can still reach this row's button.
                presenter.applyRecommend(idcardInput.getText().toString().trim(),recommendId,view);
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog.
                popupDialog.dismiss();
            }
        });

        // popupDialog is replaced on every call, so it always refers to the dialog shown most
        // recently.
        popupDialog.show();
    }

    /**
     * 展示输入完整身份证号弹框
     */
    private void showFullIdCardInput(int recommendId,TextView view) {
        // Same dialog flow as the four-character version, but it collects the whole ID number in
        // one EditText.
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.item_idcard_all_input, null);
        ImageView cleaImageView= (ImageView) parent.findViewById(R.id.iv_clear);
        TextView commitView= (TextView) parent.findViewById(R.id.tv_commit);
        TextView cancleView= (TextView) parent.findViewById(R.id.tv_cancel);
        EditText all_input= (EditText) parent.findViewById(R.id.et_idcard_all);

        EasyDialog.Builder<EasyDialog> builder = new EasyDialog.Builder<>(getContext());
        builder.setCustomView(parent, false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false);
        popupDialog = builder.create();
        //点击事件
        cleaImageView.setOnClickListener(v -> popupDialog.dismiss());

        commitView.setOnClickListener( v->{
            String key = all_input.getText().toString().trim();
            // Only lengths 15 or 18 after trimming are accepted; any other length keeps the dialog
            // open and shows a toast.
            if(key.length()!=15&&key.length()!=18){
                RunUIToastUtils.setToast("请输入完整身份证号");
            }else {
                popupDialog.dismiss();
                // Sent through the same presenter.applyRecommend call as the four-character entry,
                // with the full trimmed number.
                presenter.applyRecommend(all_input.getText().toString().trim(),recommendId,view);
            }

        });


        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        popupDialog.show();
    }

}
