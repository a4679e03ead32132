/*
 * Runs a job-listing screen with a banner, a horizontal row of work-type categories, a sort row
 * plus a second copy that appears after scrolling, a search box and a paged job list. Refresh and
 * load-more both rebuild one shared WorkListReq from fragment state (search text, chosen category
 * id, sortType, stored location and saved filter tips) and pass it to the presenter's getWorkList.
 * The results come back through the view callbacks getWorkListSuccess and getDataFaild. These
 * merge pages into tempData and redraw through initWorkDataList. Most user actions only change
 * that shared state and call autoRefresh, which starts a fresh first page. EventBus messages,
 * received after the registration in beforeInitialize, re-run chosen init steps by message code
 * and then refresh.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.mydagong.mywork.home.work.adapter.ContentAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.ExpectAdapter;
import com.brideza.mydagong.mywork.home.work.adapter.FilterAdapter;
import com.brideza.mydagong.mywork.home.work.bean.CurrentSelectFilter;
import com.brideza.mydagong.mywork.home.work.bean.FilterItem;
import com.brideza.mydagong.mywork.home.work.presenter.WorkFragmentPresenter;
import com.brideza.mydagong.mywork.home.work.view.WorkFragmentView;
import com.brideza.mydagong.mywork.ui.view.MarqueeTextView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.networklib.pojo.zxzp.req.AvdListReq;
import com.brideza.networklib.pojo.zxzp.req.PersonalApplyRecruitReq;
import com.brideza.networklib.pojo.zxzp.req.WorkListReq;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WorkFragmentView so the presenter built in createPresenter can deliver list results,
 * failures and other responses back to this screen.
 */
public class WorkFragment extends BaseMvpFragment<WorkFragmentView, WorkFragmentPresenter> implements WorkFragmentView {

    @BindView(R.id.banner)
    public BGABanner mBanner;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.clearEdit)
    public ImageView mClearEdit;
    @BindView(R.id.ll_choise_addr)
    public LinearLayout mLlChoiseAddr;
    @BindView(R.id.tv_choise_addr)
    public MarqueeTextView mTvChoiseAddr;
    @BindView(R.id.bt_search)
    public TextView mBtSearch;
    @BindView(R.id.rlSearch)
    public RelativeLayout mRlSearch;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.iv_close_addr)
    public ImageView iv_close_addr;
    @BindView(R.id.ll_nodata)
    public LinearLayout mLlNodata;
    @BindView(R.id.V_Line)
    public View V_Line;
    @BindView(R.id.tv_open_permission)
    public TextView tv_open_permission;
    @BindView(R.id.ll_location)
    public LinearLayout mLlLocation;
    @BindView(R.id.rv_gw)
    public RecyclerView mRvGw;
    @BindView(R.id.tv_add_gw)
    public TextView mTvAddGw;
    @BindView(R.id.rv_filter)
    public RecyclerView mRvFilter;
    @BindView(R.id.tv_filter)
    public TextView mTvFilter;
    @BindView(R.id.rv_filter2)
    public RecyclerView mRvFilter2;
    @BindView(R.id.tv_filter2)
    public TextView mTvFilter2;
    @BindView(R.id.nscrollview)
    public NestedScrollView mNscrollview;
    @BindView(R.id.contentRecycleView)
    public RecyclerView mContentRecycleView;
    @BindView(R.id.namelistRefreshLayout)
    public SmartRefreshLayout mNamelistRefreshLayout;
    @BindView(R.id.ll_filtertype)
    public LinearLayout mLlFiltertype;
    @BindView(R.id.ll_filtertype2)
    public LinearLayout mLlFiltertype2;
    @BindView(R.id.ll_worktype)
    public LinearLayout mLlWorktype;
    @BindView(R.id.imgSearch)
    public ImageView mImgSearch;
    @BindView(R.id.callbyboss)
    public TextView mCallbyboss;

    /**
     * The same list object that expectAdapter shows; the category click handler changes its
     * checked flags in place and hands it back to the adapter.
     */
    ArrayList<FilterItem> filterItems;
    ExpectAdapter expectAdapter;
    /**
     * A value of 0 means no category filter: getRequest then sends an empty professional id list
     * instead of a one-element list.
     */
    int filterItemId;//工种id
    ContentAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Scroll position from the previous scroll event; the sticky-row decision reads this value
     * rather than the current one.
     */
    int lastScrollY = 0;
    int mScrollY = 0;
    /**
     * 186dp turned into pixels with the system display metrics, e.g. 558px at density 3; past this
     * scroll distance the second sort row is shown.
     */
    int scrollThreshold = (int) AppUtils.dp2px(Resources.getSystem(), 186f);
    /**
     * Kept across rebuilds so initTopCategoryData can restore the checked category; it drops back
     * to 0 when the rebuilt list is shorter.
     */
    int currentSelectWorkType = 0; //当前工种选中的position

    /**
     * One request object reused for every call; getRequest overwrites every field it sets, so no
     * value from an earlier request carries over.
     */
    WorkListReq workListReq = new WorkListReq();
    /**
     * Every row loaded since the last refresh; it is the list the content adapter shows and the
     * one its click listeners index into.
     */
    List<WorkListRes.RecordListDTO> tempData = new ArrayList<>();

    /**
     * Page size; a reply with fewer rows than this marks the end of the data.
     */
    int recordSize = 10;
    /**
     * Offset of the last page received: 0 after a refresh, then 10, 20 as load-more pages arrive.
     */
    int recordIndex = 0;
    /**
     * Set by the refresh listener before each request and read by getWorkListSuccess to choose
     * between replacing and appending rows.
     */
    boolean isRefresh = true;
    int sortType = 1;//排序，1-距离最近，2-最新更新，4-包住

    @Override
    protected void beforeInitialize() {
        super.beforeInitialize();
        // The subscriber is sticky, so a matching event posted before this call is delivered to
        // onGetMessage right away.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only when nothing is loaded yet, so rows already on screen and the
        // scroll position are kept.
        if (tempData == null || tempData.size() == 0) {
            mNamelistRefreshLayout.autoRefresh();
        }
    }

    public void showLocationView(int isshow) {
        // Any non-zero value shows the location hint bar; only 0 hides it.
        if (isshow != 0) {
            mLlLocation.setVisibility(View.VISIBLE);
        } else {
            mLlLocation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initialize() {
        mBtSearch.setText("求职助手");
        mEtSearch.setHint("搜服务业岗位");
        // initRefreshView runs last and reads tempData, which is still empty here, so the no-data
        // view shows until the first page arrives.
        initDefaultView();
        initTopQWRecycleView();
        initFilterRecycleView();
        initBanner();
        initScrollListener();
        initRefreshView();
    }

    /**
     * 组装岗位列表请求参数
     */
    private WorkListReq getRequest(int recordIndex) {
        // Fills the shared request for the page at the given offset; empty or blank search text is
        // sent as an empty string.
        workListReq.setSearchName(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim());
        workListReq.setAreaId(0);
        // A single selected category is wrapped by Arrays.asList into a fixed-size list.
        if (filterItemId == 0) {
            workListReq.setProfessionalIds(new ArrayList<>());
        } else {
            workListReq.setProfessionalIds(Arrays.asList(filterItemId));
        }

        workListReq.setIndustryId(0);
        workListReq.setSalaryRoundId(0);
        workListReq.setSortType(sortType);
        // Coordinates and town id come from the stored location; getRequest reads the location
        // bean and its entity without a null check.
        workListReq.setLng(CommonSpUtils.getBaiduLongi(getActivity()));
        workListReq.setLat(CommonSpUtils.getBaiduLati(getActivity()));
        workListReq.setRecordIndex(recordIndex);
        workListReq.setRecordSize(recordSize);
        workListReq.setVirtualLng(0.0);
        workListReq.setVirtualLat(0.0);
        workListReq.setPneumonia(0);
        workListReq.setTownId(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getTownId());
        // Salary range and distance are reset to 0 first, so a filter removed since the last
        // request no longer applies.
        workListReq.setMinMoney(0);
        workListReq.setMaxMoney(0);
        workListReq.setDistance(0);
        // Each saved tip with a comma is a salary range, e.g. "3000,5000" gives min 3000 and max
        // 5000. A tip without one is a distance, e.g. "5" gives 5. A comma tip that does not split
        // into exactly two parts is ignored. Later tips overwrite earlier ones of the same kind.
        // Every part goes through new Integer, so it must be a plain integer string.
        ArrayList<CurrentSelectFilter> selectFilterItems = CommonSpUtils.getSelectFilterItems(getActivity());
        if (selectFilterItems != null && selectFilterItems.size() > 0) {
            for (int i = 0; i < selectFilterItems.size(); i++) {
                if (selectFilterItems.get(i).getTips().contains(",")) {
                    String[] split = selectFilterItems.get(i).getTips().split(",");
                    if (split.length == 2) {
                        workListReq.setMinMoney(new Integer(split[0]));
                        workListReq.setMaxMoney(new Integer(split[1]));
                    }
                } else {
                    workListReq.setDistance(new Integer(selectFilterItems.get(i).getTips()));
                }
            }
        }
        return workListReq;
    }

    /**
     * 初始化定位等默认数据
     */
    private void initDefaultView() {

        try {
            // The most specific non-empty place name wins: town over district over city. With city
            // "A", an empty district and town "B", the label reads "B".
            BaiduLocalEntity localBean = CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity();
            String city = localBean.getCity();
            String district = localBean.getDistrict();
            String town = localBean.getTown();
            mTvChoiseAddr.setText("未获取到定位");
            if (!TextUtils.isEmpty(city)) {
                mTvChoiseAddr.setText(city);
            }

            if (!TextUtils.isEmpty(district)) {
                mTvChoiseAddr.setText(district);
            }
            if (!TextUtils.isEmpty(town)) {
                mTvChoiseAddr.setText(town);
            }
        } catch (Exception e) {
            // Any exception while reading the stored location, such as a missing bean, leaves the
            // fallback label.
            mTvChoiseAddr.setText("未获取到定位");
        }

        // The clear icon follows the text: hidden when the trimmed text is empty, shown otherwise.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void afterTextChanged(Editable editValue) {

                if ("".equals(editValue.toString().trim()) || editValue.toString().trim().length() == 0) {
                    mClearEdit.setVisibility(View.GONE);
                } else {
                    mClearEdit.setVisibility(View.VISIBLE);
                }

            }
        });

        // Only the keyboard's search action is consumed, by returning true; it hides the keyboard
        // and starts a refresh that reads the new text in getRequest.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mEtSearch.clearFocus();
                ((MainActivity) getActivity()).hideKeyboard(mEtSearch);
                mNamelistRefreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
        mTvNodata.setText("获取数据中……");
        // Both filter labels, the inline one and the sticky one, show the same saved filter_count,
        // or plain "筛选" when none is saved.
        mTvFilter.setText(TextUtils.isEmpty(SharedPreferencesUtils.getString(getActivity(), "filter_count", "")) ? "筛选" : "筛 选 · " + SharedPreferencesUtils.getString(getActivity(), "filter_count", ""));
        mTvFilter2.setText(!TextUtils.isEmpty(SharedPreferencesUtils.getString(getActivity(), "filter_count", "")) ? "筛 选 · " + SharedPreferencesUtils.getString(getActivity(), "filter_count", "") : "筛选");
    }

    /**
     * 监听滚动
     */
    private void initScrollListener() {
        // The on-screen position and the sticky row's height are read only for logging; the
        // show/hide logic uses scrollThreshold alone.
        int[] location = new int[2];
        mLlFiltertype.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        ViewGroup.LayoutParams layoutParams = mLlFiltertype2.getLayoutParams();
        int height = layoutParams.height;

        KLog.i(TAG, x, y, height, scrollThreshold);
        // The listener is attached only from API 23; on older versions the sticky sort row keeps
        // its initial visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    KLog.i(TAG, scrollThreshold, scrollY, oldScrollY);
                    // The previous position decides. With a threshold of 558, moving from 500 to
                    // 600 keeps the row hidden and stores the clamped 558. The next event at 620
                    // finds 558, which is not below the threshold, so the row is shown and 620 is
                    // stored.
                    if (lastScrollY < scrollThreshold) {
                        scrollY = Math.min(scrollThreshold, scrollY); // 滚动距离最大只统计到 scrollThreshold
                        mScrollY = (scrollY > scrollThreshold) ? scrollThreshold : scrollY;
                        mLlFiltertype2.setVisibility(View.GONE);
                    } else {
                        mLlFiltertype2.setVisibility(View.VISIBLE);
                    }
                    // At the very top the sticky row is always hidden, whatever the previous
                    // position was.
                    if (scrollY == 0) {
                        mLlFiltertype2.setVisibility(View.GONE);
                    }
                    lastScrollY = scrollY;
                }
            });
        }
    }

    /**
     * 下拉刷新。上拉加载
     */
    private void initRefreshView() {
        // Sets the first state of the list area; this method runs again on event code 2000, when
        // rows may already be loaded.
        if (tempData == null || tempData.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mContentRecycleView.setVisibility(View.GONE);
        } else {
            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }

        // The layout manager is created once, so a second call keeps the existing manager and its
        // scroll state.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mContentRecycleView.setLayoutManager(layoutManager);
        }

        mNamelistRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first refresh turns it on, so no page past offset 0 is
        // requested before page one.
        mNamelistRefreshLayout.setEnableLoadMore(false);
        mNamelistRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = false;
                // The next page is requested one page past recordIndex: 0, then 10, then 20.
                // recordIndex advances only when that page arrives; onRefresh sets it back to 0.
                getPresenter().getWorkList(getRequest(recordIndex + recordSize));

                // Ends the footer animation right after the request is sent, not when the page
                // arrives.
                mNamelistRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mTvNodata.setText("获取数据中……");
                isRefresh = true;
                mNamelistRefreshLayout.setEnableLoadMore(true);  //重新开启
                //从第一条数据重新获取接口数据
                recordIndex = 0;
                // recordIndex is reset just above, so the first page is requested at offset 0.
                getPresenter().getWorkList(getRequest(recordIndex));
                // Ends the refresh animation right after the request is sent; rows appear later
                // through getWorkListSuccess.
                mNamelistRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 数据填充
     */
    private void initWorkDataList(List<WorkListRes.RecordListDTO> recordList) {
        // A null or empty list shows the "空空如也" placeholder in place of the list.
        if (recordList == null || recordList.size() == 0) {
            mLlNodata.setVisibility(View.VISIBLE);
            mTvNodata.setText("空空如也");
            mContentRecycleView.setVisibility(View.GONE);
        } else {

            mLlNodata.setVisibility(View.GONE);
            mContentRecycleView.setVisibility(View.VISIBLE);
        }
        // The adapter and its listeners are created on the first call only. getWorkListSuccess
        // always passes tempData, so the recordList captured by the listeners is that same growing
        // list, and positions stay valid after later pages are appended.
        if (adapter == null) {
            adapter = new ContentAdapter(recordList);
            mContentRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Row type picks the target: 1 opens the manufacturing zone, 2 opens the
                // questionnaire (login required), any other type opens the job detail page.
                if (recordList.get(position).getType() == 1) {
                    //特殊跳转制造业
                    jumpManufactureZone();
                } else if (recordList.get(position).getType() == 2) {
                    //意向问卷
                    getPresenter().saveEventPoint();
                    if (!UserSpUtils.isLogined(getActivity())) {
                        ARouter.getInstance().build("/APP/LOGIN").navigation();
                    } else {
                        // Coordinates are added to the questionnaire params only when both
                        // latitude and longitude are non-zero by isZero.
                        if (!isZero(CommonSpUtils.getBaiduLati(getActivity())) && !isZero(CommonSpUtils.getBaiduLongi(getActivity()))) {
                            jumpUrl(recordList.get(position).getJumpUrl(), "意向测评问卷", "&isAndroidApp=true&latitude=" + CommonSpUtils.getBaiduLati(getActivity()) + "&longitude=" + CommonSpUtils.getBaiduLongi(getActivity()));
                        } else {
                            jumpUrl(recordList.get(position).getJumpUrl(), "意向测评问卷", "&isAndroidApp=true");
                        }
                    }
                } else {
                    // Detail params are built as "?id&lng&lat"; e.g. record 57 at lng 120.1, lat
                    // 30.2 gives "?57&120.1&30.2".
                    jumpUrl("https://jobs.example/detailForApp", "岗位详情", "?" + recordList.get(position).getRecordId() + "&" + CommonSpUtils.getBaiduLongi(getActivity()) + "&" + CommonSpUtils.getBaiduLati(getActivity()));
                }
            });
            adapter.setOnItemChildClickListener((adapter, view, position) -> {

                // Only the call button is handled. Type 2 rows record an event point even before
                // the login check, then open the questionnaire with no extra params once logged
                // in.
                if (view.getId() == R.id.ll_callphone) {
                    if (recordList.get(position).getType() == 2) {
                        getPresenter().saveEventPoint();
                    }
                    if (!UserSpUtils.isLogined(getActivity())) {
                        ARouter.getInstance().build("/APP/LOGIN").navigation();
                    } else {
                        if (recordList.get(position).getType() == 2) {
                            jumpUrl(recordList.get(position).getJumpUrl(), "意向测评问卷", "");
                        } else {
                            // For ordinary rows an application record (way type 2, platform 4,
                            // current coordinates as strings, stored address) is sent through
                            // CommonUtils before the dialer opens.
                            PersonalApplyRecruitReq req = new PersonalApplyRecruitReq();
                            req.setRecruitId(recordList.get(position).getRecordId());
                            req.setWayType(2);
                            req.setPlatform(4);
                            req.setLat(CommonSpUtils.getBaiduLati(getActivity()) + "");
                            req.setLng(CommonSpUtils.getBaiduLongi(getActivity()) + "");
                            req.setAddress(CommonSpUtils.getBaiduLocalBean(getActivity()).getBaiduLocalEntity().getAddrStr());
                            CommonUtils.personApplyRecruit(req);

                            // The contact person's phone is used when present; otherwise the row's
                            // telephone field is used.
                            if (!TextUtils.isEmpty(recordList.get(position).getContactsPhone())) {
                                AppUtils.copyPhoneToDial(getActivity(), recordList.get(position).getContactsPhone());
                            } else {
                                AppUtils.copyPhoneToDial(getActivity(), recordList.get(position).getTelephone());
                            }
                        }

                    }
                }
            });
        } else {
            // Later calls only swap the data; the listeners set on the first call stay in place.
            adapter.setNewData(recordList);
        }
    }

    /**
     * 特殊处理制造业
     */
    private void jumpManufactureZone() {
        // Shared target for type-1 rows and for every banner click.
        ARouter.getInstance().build("/MANUFACTURING/ZONE").navigation();
    }

    /**
     * 跳转页面
     */
    private void jumpUrl(String path, String title, String data) {
        KLog.i(TAG, path, title, data);
        // Opens the web view route with title, page path and a params string that the callers have
        // already formatted, e.g. "?id&lng&lat" or "&isAndroidApp=true...".
        ARouter.getInstance().build("/BASE/WEBVIEW").withString("title", title).withString("path", path).withString("params", data).navigation();
    }

    /**
     * 初始化顶部banner
     */
    private void initBanner() {
        // Two fixed image URLs; the same list feeds setData and the per-position lookup in
        // fillBannerItem.
        List<String> bannerUrls = Arrays.asList("http://media-test.example/tmp/202307170913164465banner11111.jpg", "http://media.example/tmp/202302161140271722zz1.gif");
        mBanner.setData(R.layout.view_bannercontent, bannerUrls, null);
        mBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageView img = itemView.findViewById(R.id.iv_banner);
                // A ".gif" suffix, checked case-insensitively (so ".GIF" also matches), makes
                // Glide decode an animation. Both branches show the same placeholder and error
                // image.
                if (bannerUrls.get(position).toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    Glide.with(getContext())
                            .asGif().load(bannerUrls.get(position)).placeholder(R.mipmap.ic_pic_def)
                            .error(R.mipmap.ic_pic_def).into(img);
                } else {
                    Glide.with(getContext())
                            .load(bannerUrls.get(position)).placeholder(R.mipmap.ic_pic_def)
                            .error(R.mipmap.ic_pic_def).into(img);
                }
            }
        });
        // Every banner item opens the manufacturing zone, whichever position is tapped.
        mBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                jumpManufactureZone();
            }
        });
    }

    private void initTopQWRecycleView() {

        // Rebuilds the category list each call. Event codes 2000 and 3000 call this again so that
        // changed user categories appear.
        filterItems = initTopCategoryData();//顶部岗位分类数据初始化
        // The adapter and layout manager are created once; later calls only replace the data.
        if (expectAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRvGw.setLayoutManager(layoutManager);
            expectAdapter = new ExpectAdapter(filterItems);//顶部岗位分类
            mRvGw.setAdapter(expectAdapter);
        } else {
            expectAdapter.setNewData(filterItems);
        }

        // The click listener is set again on each call and captures the filterItems field, so it
        // always reads the newest list.
        expectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Exactly one item ends up checked; the clicked position and its id are stored before
            // the refresh so getRequest sends that category.
            for (int i = 0; i < filterItems.size(); i++) {
                if (position == i) {
                    currentSelectWorkType = position;
                    filterItems.get(i).setChecked(true);
                } else {
                    filterItems.get(i).setChecked(false);
                }
            }
            expectAdapter.setNewData(filterItems);
            mRvGw.scrollToPosition(position);
            filterItemId = filterItems.get(position).getId();
            mNamelistRefreshLayout.autoRefresh();
        });
    }

    /**
     * 顶部岗位分类列表数据
     */
    private ArrayList<FilterItem> initTopCategoryData() {

        ArrayList<FilterItem> list = new ArrayList<>();
        //缓存或 asset 本地工种数据
        String workType = SharedPreferencesUtils.getString(getActivity(), "work_type", "");
        // Work-type data comes from the cached "work_type" JSON string when one is saved, else
        // from the bundled workType.json asset.
        WorkTypeListRes workTypeListRes = GsonUtils.jsonStrToBean(TextUtils.isEmpty(workType) ? GsonUtils.getJsonStrFormFile(getActivity(), "workType.json") : workType, WorkTypeListRes.class);
        //登录存储用户数据
        UserRes userBean = UserSpUtils.getUserBean(getActivity());
        ArrayList<Integer> professionalTypeList = new ArrayList<>();
        // Without a logged-in user or saved professional types, the row holds only the "全部岗位"
        // entry, and the selection resets to position 0 with id 0.
        if (userBean != null && userBean.getProfessionalTypeList() != null && userBean.getProfessionalTypeList().size() != 0) {
            professionalTypeList = userBean.getProfessionalTypeList();
        } else {
            //全部数据
            list.add(new FilterItem(0, "全部岗位", true));
            currentSelectWorkType = 0;
            filterItemId = 0;
            return list;
        }

        list.add(new FilterItem(0, "全部岗位", true));

        // Keeps every professional whose id appears in the user's list, in the order of the
        // work-type data rather than the user's list. list.contains, which uses FilterItem's
        // equals, keeps one entry per match.
        for (int i = 0; i < workTypeListRes.getRecordList().size(); i++) {
            for (int j = 0; j < workTypeListRes.getRecordList().get(i).getProfessionals().size(); j++) {
                for (int k = 0; k < professionalTypeList.size(); k++) {
                    if (professionalTypeList.get(k).intValue() == workTypeListRes.getRecordList().get(i).getProfessionals().get(j).getProfessional_id()) {
                        FilterItem filterItem = new FilterItem(workTypeListRes.getRecordList().get(i).getProfessionals().get(j).getProfessional_id(), workTypeListRes.getRecordList().get(i).getProfessionals().get(j).getProfessional_name(), false);
                        if (!list.contains(filterItem)) {
                            list.add(filterItem);
                        }
                    }
                }
            }
        }

        int size = list.size();
        // Restores the earlier selection when it still fits. If position 3 was chosen and the
        // rebuilt list has 3 items, it falls back to 0 ("全部岗位").
        if (currentSelectWorkType >= size) {
            currentSelectWorkType = 0;
        }
        filterItemId = list.get(currentSelectWorkType).getId();
        for (int i = 0; i < size; i++) {
            if (i == currentSelectWorkType) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }

        }
        return list;
    }

    private void initFilterRecycleView() {
        List<FilterItem> filters = new ArrayList<>();
        // Option ids 1, 2 and 4 are the sortType values sent to the server; the current sortType
        // decides which option starts checked.
        filters.add(new FilterItem(1, "距离最近", sortType == 1 ? true : false));
        filters.add(new FilterItem(2, "最新更新", sortType == 2 ? true : false));
        filters.add(new FilterItem(4, "包住", sortType == 4 ? true : false));

        // Each call makes new layout managers and adapters, replacing whatever the two rows held
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvFilter.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mRvFilter2.setLayoutManager(layoutManager2);

        // Both adapters wrap the same filters list, so one set of checked flags drives the inline
        // row and the sticky row.
        FilterAdapter filterAdapter = new FilterAdapter(filters);//排序筛选
        mRvFilter.setAdapter(filterAdapter);

        FilterAdapter filterAdapter2 = new FilterAdapter(filters);//排序筛选（吸顶）
        mRvFilter2.setAdapter(filterAdapter2);

        // The inline and sticky handlers do the same work: check the tapped option, copy its id
        // into sortType, redraw both rows and refresh.
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < filters.size(); i++) {
                if (position == i) {
                    filters.get(i).setChecked(true);
                    sortType = filters.get(i).getId();
                } else {
                    filters.get(i).setChecked(false);
                }
            }
            filterAdapter.setNewData(filters);
            filterAdapter2.setNewData(filters);
            mNamelistRefreshLayout.autoRefresh();
        });

        filterAdapter2.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < filters.size(); i++) {
                if (position == i) {
                    filters.get(i).setChecked(true);
                    sortType = filters.get(i).getId();
                } else {
                    filters.get(i).setChecked(false);
                }
            }
            filterAdapter.setNewData(filters);
            filterAdapter2.setNewData(filters);
            mNamelistRefreshLayout.autoRefresh();
        });
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_zx_work;
    }

    @Override
    protected void fetchData() {
        KLog.i(TAG, "fetchData");
        // Asks the presenter for the ad list with the stored coordinates.
        getPresenter().getAvdList(new AvdListReq(CommonSpUtils.getBaiduLongi(getActivity()), CommonSpUtils.getBaiduLati(getActivity()), 0, 10, 0));
    }

    @Override
    public void getWorkListSuccess(WorkListRes workListRes) {

        // recordList may be null; that case adds nothing and still ends paging below.
        List<WorkListRes.RecordListDTO> recordList = workListRes.getRecordList();

        // A refresh replaces the rows, also with none; a later page appends its rows.
        if (isRefresh) {
            tempData.clear();
        } else {
            // recordIndex advances only once a load-more page has arrived, so a page that never
            // arrives is requested again at the same offset next time.
            recordIndex = recordIndex + recordSize;
        }
        if (recordList != null) {
            tempData.addAll(recordList);
        }


        initWorkDataList(tempData);
        // Paging stops when a reply is null or shorter than recordSize; e.g. 7 rows with a page
        // size of 10 means no more data.
        mNamelistRefreshLayout.setNoMoreData(!(recordList != null && recordList.size() >= recordSize));
    }

    @Override
    public void getDataFaild(int code, String msg) {
        // Only code 1 updates the empty view, keeping loaded rows visible; the message is passed
        // to MainActivity for every code.
        if (code == 1) {
            if (tempData == null || tempData.size() == 0) {
                mLlNodata.setVisibility(View.VISIBLE);
                mTvNodata.setText("空空如也");
                mContentRecycleView.setVisibility(View.GONE);
            } else {
                mLlNodata.setVisibility(View.GONE);
                mContentRecycleView.setVisibility(View.VISIBLE);
            }
        }
        ((MainActivity) getActivity()).showFaild(msg);
    }

    @Override
    public WorkFragmentPresenter createPresenter() {
        return new WorkFragmentPresenter();
    }

    @Override
    protected boolean forceFetchData() {
        return true;
    }

    /**
     * Delivered on the main thread, because every branch touches views; the sticky flag also
     * delivers the last event posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventBusMessageWrap message) {
        KLog.i(TAG, message.toString());
        // Code 1000 redraws only the location label and refreshes. 2000 re-runs the full
        // initialization. 3000 rebuilds the label, categories and sort rows. 3001 only refreshes.
        if (message.getCode() == 1000) {
            initDefaultView();
            mNamelistRefreshLayout.autoRefresh();
        } else if (message.getCode() == 2000) {

            initDefaultView();
            initTopQWRecycleView();
            initFilterRecycleView();
            initBanner();
            initScrollListener();
            initRefreshView();

            mNamelistRefreshLayout.autoRefresh();
        } else if (message.getCode() == 3000) {
            initDefaultView();
            initTopQWRecycleView();
            initFilterRecycleView();
            mNamelistRefreshLayout.autoRefresh();
        } else if (message.getCode() == 3001) {
            mNamelistRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void dealClickAction(View v) {

    }
    /**
     * Null counts as zero, because Double.valueOf(0).toString() is "0.0". Any other value counts
     * as zero only when its text is exactly "0.0", so -0.0, whose text is "-0.0", does not.
     */
    public boolean isZero(Double zuobiao) {
        return zuobiao == null ? Double.valueOf(0).toString().equals("0.0") : zuobiao.toString().equals("0.0");
    }
    @OnClick({R.id.tv_open_permission, R.id.iv_close_addr, R.id.ll_choise_addr, R.id.clearEdit, R.id.tv_add_gw, R.id.tv_filter, R.id.tv_filter2, R.id.callbyboss,R.id.imgSearch})
    public void onBindClick(View view) {
        // tv_filter and tv_filter2 open the category route with type 1; tv_add_gw opens the same
        // route without that extra.
        switch (view.getId()) {
            case R.id.tv_open_permission:
                //打开其他应用权限设置说明
                ((MainActivity) getActivity()).initOtherSdkShouldPermission();
                break;
            case R.id.iv_close_addr:
                //关闭定位提示
                mLlLocation.setVisibility(View.GONE);
                break;
            case R.id.ll_choise_addr:
                //修改定位地址
                ARouter.getInstance().build("/WORK/CHOISE/ADDR").navigation();
                break;
            case R.id.clearEdit:
                // Emptying the box also hides the clear icon through the text watcher; the refresh
                // then runs with an empty search name.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                ((MainActivity) getActivity()).hideKeyboard(mEtSearch);
                mNamelistRefreshLayout.autoRefresh();
                break;
            case R.id.tv_add_gw:
                //添加岗位
                ARouter.getInstance().build("/WORK/CATEGORY").navigation();
                break;
            case R.id.tv_filter:
            case R.id.tv_filter2:
                //打开过滤页面
                ARouter.getInstance().build("/WORK/CATEGORY").withInt("type", 1).navigation();
                break;
            case R.id.callbyboss:
                ARouter.getInstance().build("/WORK/CALLMEBYBOSS").navigation();
                break;

        }
    }
}
