/*
 * Shows one staffing agency's detail screen: a banner carousel, rating, address and distance, VIP
 * service cards, the factories it recruits for daily, a paged list of hot factories, and a
 * horizontal strip of generated recruitment pictures grouped by city for yesterday, today or
 * tomorrow. Loading runs as a chain: initData asks the presenter for the detail, onDetailLoaded
 * renders it and then requests page 1 of the hot list and the pictures, and onHotListLoaded and
 * onPicsLoaded fill their sections. loadType, pageIndex and totalPages decide whether a list
 * result replaces or extends the data. dateType and skipCheckChange keep the date tabs and the
 * picture requests in step. Follow taps record clickedPosition and clickedDaily so the later
 * callback can update the right row.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.NoScrollListview;
import com.common.app.base.commonwidget.RecycleViewDivider;
import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.FactoryRecruitEntity;
import com.brideza.mydagong.mywork.entity.FactoryRecruitYellowEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.VipEntity;
import com.brideza.mydagong.mywork.entity.YPicInfo;
import com.brideza.mydagong.mywork.entity.YellowCityPicsEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.db.YellowPrompt;
import com.brideza.mydagong.mywork.entity.db.YellowPromptDao;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.util.DistanceCalc;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.MapNavUtil;
import com.brideza.mydagong.mywork.util.RecruitImageExporter;
import com.brideza.mydagong.mywork.widget.Kanner;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.widget.StarsView;

import e.d.a.a.footer.LoadMoreFooter;
import common.widget.refresh.spring.footer.RefreshHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人力公司详情页面
 */

public class IntermediaryDetailActivity extends DgzsBaseActivity<IntermediaryDetailPresenter>
        implements IntermediaryDetailView, SpringView.OnRefreshListener {

    @BindView(R.id.carouselView)
    Kanner mCarouselView;

    @BindView(R.id.starsView)
    StarsView mStarsView;
    @BindView(R.id.appliedCntTextView)
    TextView mAppliedCntTextView;
    @BindView(R.id.listEmptyImageView)
    ImageView mListEmptyImageView;
    @BindView(R.id.listEmptyTitleView)
    TextView mListEmptyTitleView;
    @BindView(R.id.listProgressBar)
    ProgressBar mListProgressBar;
    @BindView(R.id.listErrorTextView)
    TextView mListErrorTextView;
    @BindView(R.id.listEmptyContentView)
    TextView mListEmptyContentView;
    @BindView(R.id.listEmptyLayout)
    RelativeLayout mListEmptyLayout;
    @BindView(R.id.listContainerFrameLayout)
    FrameLayout mListContainerFrameLayout;
    @BindView(R.id.hotRecommendListView)
    NoScrollListview mHotRecommendListView;

    @BindView(R.id.vipRecyclerView)
    RecyclerView mVipRecyclerView;

    @BindView(R.id.sp_view)
    SpringView mSpView;
    @BindView(R.id.locTextView)
    TextView mLocTextView;
    @BindView(R.id.distanceTextView)
    TextView mDistanceTextView;

    @BindView(R.id.addressLayout)
    View mAddressLayout;
    @BindView(R.id.attentionTextView)
    LinearLayout mAttentionTextView;
    @BindView(R.id.attentionTextView2)
    LinearLayout mAttentionTextView2;
    @BindView(R.id.yellowPicRecyclerView)
    RecyclerView mYellowPicRecyclerView;
    @BindView(R.id.yellowTabRadioGroup)
    RadioGroup mYellowTabRadioGroup;
    @BindView(R.id.yesterdayRadioButton)
    RadioButton mYesterdayRadioButton;
    @BindView(R.id.todayRadioButton)
    RadioButton mTodayRadioButton;
    @BindView(R.id.tomorrowRadioButton)
    RadioButton mTomorrowRadioButton;

    @BindView(R.id.pagerIndicatorView)
    ProgressStateLayout mProgressStateLayout;

    @BindView(R.id.dailyListView)
    NoScrollListview mDailyListView;
    @BindView(R.id.dailyLabelTextView)
    TextView mDailyLabelTextView;

    /**
     * One-based page of the hot list last requested; loadPage(false) resets it to 1 and onLoadMore
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Page count reported with the last successful hot-list result; onLoadMore compares pageIndex
     * against it before asking for more.
     */
    private int totalPages = 0;

    /**
     * Set before a request and read when the result arrives: 0 shows full-page loading and error
     * states, 1 refreshes without them, 2 appends to the hot list instead of replacing it.
     */
    private int loadType = 0; // 0是加载，1是刷新，2是加载更多
    /**
     * Written only by showListState; onLoadMore allows paging only while it is 2, so an empty,
     * failed or still-loading list cannot be paged.
     */
    private int listState = 1; // 列表状态 1：显示loading；2：显示recyclerView；3：显示空页面；4：显示错误提示

    private BGAAdapterViewAdapter<FactoryHotEntity> hotAdapter;
    private BGAAdapterViewAdapter<FactoryRecruitEntity> dailyAdapter;
    private BGARecyclerViewAdapter<VipEntity> vipAdapter;

    // 数据源
    private IntermediaryDetailEntity detailEntity;

    /**
     * Agency id from the launching intent, defaulting to 0; every presenter request, the prompt
     * table and the shared attention flags are keyed by it.
     */
    private long intermediaryId;
    private boolean fromSearch;
    /**
     * Set by a type 2 message and consumed by the next onActivityResult, which then reloads the
     * whole page.
     */
    private boolean needRefresh;
    private String intermediaryName;
    /**
     * Row and list of the last follow tap, recorded before the request so onAttentionChanged knows
     * which adapter item to update.
     */
    private int clickedPosition;
    private boolean clickedDaily;
    private RelativeLayout backLayout;

    private RelativeLayout attentionLayout;
    private TextView attentionTextView;
    /**
     * Created anew for each accepted picture result; refreshYellowPics later reads the generated
     * paths and city names back from it.
     */
    private RecruitImageExporter yellowPicLoader;
    private PicAdapter yellowPicAdapter;
    /**
     * 0 means no tab chosen yet, in which case the first picture result decides the tab; refresh
     * resets it to 0.
     */
    private int dateType; // 1 昨天; 2 今天; 3 明天
    /**
     * Inverted flag: while true, tab changes are handled; onPicsLoaded sets it to false before
     * checking a tab in code so the listener swallows that one change and sets it back.
     */
    private boolean skipCheckChange = true;
    /**
     * Cleared by a manual tab switch and by onStop; nothing in this class sets it back to true, so
     * after either the first picture is no longer opened automatically for the rest of this
     * activity's life.
     */
    private boolean canPrompt = true;

    /**
     * Binds the views; the back and attention views come from the included title bar rather than
     * ButterKnife, and the attention layout stays hidden until updateAttentionButton shows it with
     * loaded data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_detail_layout);
        ButterKnife.bind(this);
        backLayout = (RelativeLayout) findViewById(R.id.back_btn);
        TextView title = (TextView) findViewById(R.id.title_tv);

        attentionLayout = (RelativeLayout) findViewById(R.id.attentionLayout);
        attentionTextView = (TextView) findViewById(R.id.attention_btn_tv);


        // Subscribes to MessageEvent for onMessageEvent; onDestroy unregisters it so the bus keeps
        // no reference to a destroyed activity.
        EventBus.getDefault().register(this);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        attentionLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the launch extras; dateType 0 and loadType 0 make the first detail load use full-page
     * loading and let the server pick the picture tab.
     */
    @Override
    public void initPresenter() {
        presenter = new IntermediaryDetailPresenter2();
        presenter.setView(this);
        loadType = 0;
        intermediaryName = getIntent().getStringExtra("intermediary_name");
        intermediaryId = getIntent().getLongExtra("intermediary_lcid", 0);
        fromSearch = getIntent().getBooleanExtra("is_from_search", false);
        dateType = 0;
    }

    /**
     * Sets up pull-to-refresh in both directions, the three list adapters and the two horizontal
     * strips; the adapters are created here, so initListener must run afterwards.
     */
    @Override
    public void initView() {
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setGive(SpringView.Give.BOTH);
        mSpView.setHeader(new RefreshHeader(this));
        mSpView.setFooter(new LoadMoreFooter(this));
        mCarouselView.setScaleType(ImageView.ScaleType.FIT_XY);


        mYellowPicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mYellowPicRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1,
                12, ContextCompat.getColor(this, R.color.MyLineColor)));
        yellowPicAdapter = new PicAdapter();
        mYellowPicRecyclerView.setAdapter(yellowPicAdapter);


        // Daily rows show the factory name, applied count, price and age remarks and a follow
        // button.
        dailyAdapter = new BGAAdapterViewAdapter<FactoryRecruitEntity>(this, R.layout.item_intermediary_factory_layout) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper) {
                super.setItemChildListener(helper);
                helper.setItemChildClickListener(R.id.attention_textView);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, FactoryRecruitEntity model) {
                helper.setText(R.id.title_tv, model.getDayRecrSpEntName());

                TextView appliedCntTextView = helper.getTextView(R.id.appliedCntTextView);
                ShowUtil.setAppliedCount(appliedCntTextView, model.getLsDayTotalRecvNum());
                TextView attentionTextView = helper.getView(R.id.attention_textView);
                // Status 1 means already followed: the button is selected and disabled, so a row
                // can only be followed from here, never unfollowed.
                if (model.getStdEntAttSts() == 1) {
                    attentionTextView.setSelected(true);
                    attentionTextView.setText(getString(R.string.label_attentioned));
                    attentionTextView.setEnabled(false);
                } else {
                    attentionTextView.setSelected(false);
                    attentionTextView.setText(getString(R.string.add_attention));
                    attentionTextView.setEnabled(true);
                }
                helper.setText(R.id.labelTextView, model.getPrcRemark());
                helper.setText(R.id.ageTextView, model.getAgeRemark());
            }
        };
        mDailyListView.setAdapter(dailyAdapter);

        // Hot rows add a monthly wage range and a star rating to the same follow button behaviour
        // as the daily rows.
        hotAdapter = new BGAAdapterViewAdapter<FactoryHotEntity>(this, R.layout.item_hot_factory_layout) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper) {
                super.setItemChildListener(helper);
                // 监听点击控件的事件
                helper.setItemChildClickListener(R.id.attention_textView);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, FactoryHotEntity model) {
                helper.setText(R.id.title_tv, model.getHotPushStdEntShortName());

                TextView appliedCntTextView = helper.getTextView(R.id.appliedCntTextView);
                ShowUtil.setAppliedCount(appliedCntTextView, model.getLsDayTotalRecvNum());

                // Both wage bounds are divided by 100 and truncated, e.g. 350000 and 520000
                // produce "工资 3500-5200元/月".
                helper.setText(R.id.salaryTextView, "工资 " + (int) (model.getHotPushStdEntWageMin() / 100f)
                        + "-" + (int) (model.getHotPushStdEntWageMax() / 100f) + "元/月");

                StarsView starsView = (StarsView) helper.getView(R.id.starsView);
                starsView.setStarsCnt(model.getHotPushStdEntRatIndex());

                TextView attentionTextView = (TextView) helper.getView(R.id.attention_textView);
                if (model.getStdEntAttSts() == 1) {
                    attentionTextView.setSelected(true);
                    attentionTextView.setText(getString(R.string.label_attentioned));
                    attentionTextView.setEnabled(false);
                } else {
                    attentionTextView.setSelected(false);
                    attentionTextView.setText(getString(R.string.add_attention));
                    attentionTextView.setEnabled(true);
                }
            }
        };

        mHotRecommendListView.setAdapter(hotAdapter);

        // VIP cards are highlighted with the "on" background only when isActive is exactly 1.
        vipAdapter = new BGARecyclerViewAdapter<VipEntity>(mVipRecyclerView, R.layout.item_vip_service_layout) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, VipEntity model) {
                helper.setText(R.id.vip_name, model.getName());
                View vipButton = helper.getView(R.id.vip_btn_layout);
                vipButton.setBackgroundResource(model.getIsActive() == 1 ? R.drawable.vip_btn_bk_on : R.drawable.vip_btn_bk_off);
            }
        };
        mVipRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mVipRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1,
                DensityUtil2.dp2px(this, 12), ContextCompat.getColor(this, R.color.MyLineColor)));

        mVipRecyclerView.setAdapter(vipAdapter);
    }

    /**
     * Wires taps to their actions; follow buttons in both lists go through the login gate before a
     * request, and row taps open the factory detail screen.
     */
    @Override
    public void initListener() {
        mSpView.setListener(this);
        dailyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Follow tap on a daily row; see isLightColor for how the request is made.
                IntermediaryDetailActivity.this.isLightColor(position);
            }
        });
        hotAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                IntermediaryDetailActivity.this.toggleHotAttention(position, IntermediaryDetailActivity.this.hotAdapter.getItem(position));
            }
        });

        mDailyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FactoryRecruitEntity recruitEntity = IntermediaryDetailActivity.this.dailyAdapter.getItem(position);

                FactoryDetailActivity.start(IntermediaryDetailActivity.this, recruitEntity.getRelStdEntShortName(), recruitEntity.getRelStdEntId(), false, 1, 2);
            }
        });
        mHotRecommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final FactoryHotEntity hotEntity = IntermediaryDetailActivity.this.hotAdapter.getItem(position);
                FactoryDetailActivity.start(IntermediaryDetailActivity.this, hotEntity.getHotPushStdEntShortName(), hotEntity.getHotPushStdEntID(), false, 1, 2);
            }
        });
        // A user tab change maps the checked button to dateType 1, 2 or 3, clears the strip back
        // to placeholders and asks the presenter for that day's pictures.
        mYellowTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Swallows the single change triggered by onPicsLoaded checking a tab in code,
                // which would otherwise repeat the request that is already being answered.
                if (!skipCheckChange) {
                    skipCheckChange = true;
                    return;
                }
                switch (checkedId) {
                    case R.id.yesterdayRadioButton:
                        dateType = 1;
                        break;
                    case R.id.todayRadioButton:
                        dateType = 2;
                        break;
                    case R.id.tomorrowRadioButton:
                        dateType = 3;

                        break;
                }
                // A manual switch stops refreshYellowPics from opening the first picture
                // automatically.
                canPrompt = false;
                yellowPicAdapter.resetPlaceholders();
                presenter.updateTotal(intermediaryId, dateType);
            }
        });

        vipAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                VipEntity entity = vipAdapter.getItem(position);
                VipCardActivity.start(IntermediaryDetailActivity.this, entity.getName(),
                        entity.getCardSrvcContent());
            }
        });


        // Opens the full-screen picture dialog with all current pictures, the tapped index, the
        // tapped view's on-screen bounds and a date label.
        yellowPicAdapter.setOnPicClickListener(new PicClickListener() {
            @Override
            public void onPicClick(View view, int pos, YPicInfo info) {
                List<YPicInfo> picInfoList = yellowPicAdapter.getData();
                int[] location = new int[2];
                Rect frame = new Rect();
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // Builds the bounds from the view's screen position and size, e.g. a 140x90 view
                // at (20, 600) gives the rectangle (20, 600, 160, 690).
                frame.set(left, top, left + view.getWidth(), top + view.getHeight());

                Calendar calendar = Calendar.getInstance();
                // Moves the calendar to the day the tab shows: 1 goes back one day, 3 forward one
                // day, any other value keeps today.
                switch (dateType) {
                    case 1:
                        calendar.add(Calendar.DATE, -1);
                        break;
                    case 2:
                        break;
                    case 3:
                        calendar.add(Calendar.DATE, 1);
                        break;
                }
                // Calendar.MONTH is zero-based, so 1 is added; a month value of 0 becomes "1月".
                String dateStr = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日";
                YellowImageDialogFragment.show(getSupportFragmentManager(), frame, picInfoList, dateStr, pos);
            }
        });
        // Retry on the list error view shows the spinner and requests page 1 again without
        // reloading the detail.
        mListErrorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListState(1);
                loadPage(false);
            }
        });
    }

    /**
     * Restarts the whole page from page 1 with placeholder pictures; only the first load (loadType
     * 0) shows the full-page loading states, since a pull refresh already shows its header.
     */
    @Override
    public void initData() {
        pageIndex = 1;
        yellowPicAdapter.resetPlaceholders();
        if (loadType == 0) {
            mProgressStateLayout.showContent();
            showLoading();
            showListState(1);
        }
        presenter.loadDetail(intermediaryId, fromSearch);
    }

    /**
     * Leaving the screen disables the automatic picture preview.
     */
    @Override
    protected void onStop() {
        super.onStop();
        canPrompt = false;
    }

    /**
     * Delivered on the main thread: type 2 marks the page for a full reload on the next activity
     * result, type 7 reads the generated pictures into the strip; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 2:
                needRefresh = true;
                break;
            case 7:
                refreshYellowPics();
                break;
        }
    }

    /**
     * Follow tap on the agency itself requests the opposite of the current state, e.g.
     * hasAttention 1 sends false; when checkNetwork returns false the login screen is opened
     * instead. The address opens map navigation to the agency's coordinates.
     */
    @OnClick({R.id.attentionTextView, R.id.locTextView})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.attentionTextView: {
                if (!presenter.checkNetwork()) {
                    openActivityForResult(LoginActivity.class, 1);
                } else {
                    showLoading();
                    presenter.changeAttention(intermediaryId, !CityLookupUtils.intToBool(detailEntity.getHasAttention()),
                            fromSearch, intermediaryName);
                }
                break;
            }
            case R.id.locTextView:
                MapNavUtil.navigateTo(this, detailEntity.getLatitude(), detailEntity.getLongitude(), detailEntity.getAddress());
                break;
        }
    }

    /**
     * 列表状态
     * listState  1：显示loading；2：显示recyclerView；3：显示空页面；4：显示错误提示
     */
    private void showListState(int state) {
        // Hides all four views first so exactly one is visible afterwards; a state outside 1 to 4
        // leaves all of them hidden.
        mHotRecommendListView.setVisibility(View.GONE);
        mListEmptyLayout.setVisibility(View.GONE);
        mListErrorTextView.setVisibility(View.GONE);
        mListProgressBar.setVisibility(View.GONE);

        listState = state;

        if (state == 1) {
            mListProgressBar.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            mHotRecommendListView.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            mListEmptyLayout.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            mListErrorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the placeholders with the generated pictures, then clicks the first item to open
     * its preview when shouldShowPrompt allows it; that click is ignored if the first item has no
     * path.
     */
    private void refreshYellowPics() {
        String[][] picPatchList = yellowPicLoader.getImagePaths();
        String[] cities = yellowPicLoader.getCityNames();
        yellowPicAdapter.setPicPaths(picPatchList, cities);
        if (shouldShowPrompt(intermediaryId)) {
            mYellowPicRecyclerView.getChildAt(0).performClick();
        }
    }

    /**
     * Follows or unfollows a hot factory after the login gate, sending the opposite of its current
     * status; the position is remembered for onAttentionChanged.
     */
    private void toggleHotAttention(int position, FactoryHotEntity hotEntity) {
        if (!presenter.checkNetwork()) {
            openActivityForResult(LoginActivity.class, 1);
            showToast("请登录后再操作");
        } else {
            showLoading();
            clickedPosition = position;
            clickedDaily = false;
            presenter.requestList(hotEntity.getHotPushStdEntID(), !(hotEntity.getStdEntAttSts() == 1), fromSearch);
        }
    }

    /**
     * Same as toggleHotAttention for a daily row, with clickedDaily set so onAttentionChanged
     * updates the daily adapter.
     */
    private void isLightColor(int position) {
        if (!presenter.checkNetwork()) {
            openActivityForResult(LoginActivity.class, 1);
            showToast("请登录后再操作");
        } else {
            final FactoryRecruitEntity recruitEntity = this.dailyAdapter.getItem(position);
            showLoading();
            clickedPosition = position;
            clickedDaily = true;
            presenter.requestList(recruitEntity.getRelStdEntId(), !(recruitEntity.getStdEntAttSts() == 1), fromSearch);
        }
    }

    /**
     * On success stores the detail, renders it, requests hot-list page 1 and, when no tab has been
     * chosen yet, the pictures with dateType 0 so the server picks the day.
     */
    @Override
    public void onDetailLoaded(boolean success, String msg, int code, IntermediaryDetailEntity detailEntity) {
        mSpView.finishRefreshAndLoadMore();
        hideLoading();
        if (success) {
            this.detailEntity = detailEntity;
            showDetail(detailEntity);
            loadPage(false);
            if (dateType == 0) {
                presenter.updateTotal(intermediaryId, dateType);
            }
        } else {
            // Only the first load replaces the page with an error state; a 500 gets a retry that
            // reruns initData, other codes show the message. A failed refresh keeps the old
            // content and only shows the toast.
            if (loadType == 0) {
                if (code == 500) {
                    mProgressStateLayout.showStateByCode(code, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntermediaryDetailActivity.this.initData();
                        }
                    });
                } else {
                    mProgressStateLayout.showErrorWithMessage(msg, null);
                }
            }
            showToast(msg);
        }
    }

    /**
     * true means load-more: loadType becomes 2 and the already advanced pageIndex is kept; false
     * restarts from page 1. Both send pageIndex to the presenter.
     */
    public void loadPage(boolean showProgressDialog) {
        if (showProgressDialog) {
            loadType = 2;
        } else {
            pageIndex = 1;
        }
        presenter.updatePageCount(intermediaryId, pageIndex);
    }

    /**
     * On success writes the new agency follow state into the detail and the button, and records it
     * in the shared secondary flags under intermediaryId.
     */
    @Override
    public void onListLoaded(boolean success, boolean attention, String msg, int code) {
        showToast(msg);
        hideLoading();
        if (success) {
            detailEntity.setHasAttention(CityLookupUtils.boolToInt(attention));
            updateAttentionButton(detailEntity);
            AppStateHolder.getInstance().getSecondaryFlags().put(intermediaryId, attention);
        }
    }

    /**
     * Only when the first flag is true does it write the result into the row recorded by
     * clickedDaily and clickedPosition and into the shared primary flags under that factory's id.
     */
    @Override
    public void onAttentionChanged(boolean attention, boolean result, String msg, int code) {
        showToast(msg);
        hideLoading();
        if (attention) {
            if (clickedDaily) {
                FactoryRecruitEntity recruitEntity = dailyAdapter.getItem(clickedPosition);
                recruitEntity.setStdEntAttSts(result ? 1 : 0);
                dailyAdapter.notifyDataSetChanged();
                AppStateHolder.getInstance().getPrimaryFlags().put(recruitEntity.getRelStdEntId(), result);
                return;
            }
            FactoryHotEntity hotEntity = hotAdapter.getItem(clickedPosition);
            hotEntity.setStdEntAttSts(result ? 1 : 0);
            hotAdapter.notifyDataSetChanged();
            AppStateHolder.getInstance().getPrimaryFlags().put(hotEntity.getHotPushStdEntID(), result);
        }
    }

    /**
     * Applies a picture result only if it matches the current tab; the first result after a load
     * or refresh (dateType 0) picks the tab from its timeRemark instead.
     */
    @Override
    public void onPicsLoaded(boolean success, String msg, int code, YellowPicsEntity result) {
        if (result == null) {
            return;
        }
        RadioButton allowTab = null;
        switch (result.getTimeRemark()) {
            case 1:
                allowTab = mYesterdayRadioButton;
                break;
            case 2:
                allowTab = mTodayRadioButton;
                break;
            case 3:
                allowTab = mTomorrowRadioButton;
                break;
        }
        // Checking the tab here fires the change listener, so skipCheckChange is cleared first to
        // make the listener ignore it; the tab is checked only when it is not already.
        if (allowTab != null && dateType == 0) {
            if (!allowTab.isChecked()) {
                skipCheckChange = false;
                allowTab.setChecked(true);
            }
            dateType = result.getTimeRemark();
        } else {
            // A result for another day is dropped, e.g. a late answer for day 1 after the user
            // switched to day 3.
            if (result.getTimeRemark() != dateType) {
                return;
            }
        }
        if (result.getAns() == null || result.getAns().size() == 0) {
            return;
        }
        // Builds parallel lists, one picture group and one city name per answer, plus the total
        // entry count handed to the exporter.
        List<List<FactoryRecruitYellowEntity>> groups = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        List<YellowCityPicsEntity> answers = result.getAns();
        int totalCnt = 0;
        for (YellowCityPicsEntity cityPicsEntity : answers) {
            List<FactoryRecruitYellowEntity> cityData = cityPicsEntity.getData();
            // A city with no data still gets an empty group so group and city indices stay
            // aligned.
            if (cityData == null) {
                cityData = new ArrayList<>();
            }
            groups.add(cityData);
            totalCnt += cityData.size();
            cities.add(cityPicsEntity.getCity());
        }
        yellowPicLoader = new RecruitImageExporter(this);
        yellowPicLoader.generateImages(groups, cities, totalCnt);
    }


    /**
     * Allows the automatic preview at most once per calendar day per agency, and only while
     * canPrompt is true.
     */
    private boolean shouldShowPrompt(long intermediaryId) {
        YellowPromptDao mYellowPromptDao = WodedagongApp.getInstance().getDaoSession().getYellowPromptDao();
        List<YellowPrompt> promptList = mYellowPromptDao.queryBuilder().where(
                YellowPromptDao.Properties.IntermediaryId.eq(intermediaryId)).list();
        boolean needShow = true;
        YellowPrompt yellowPrompt = new YellowPrompt();
        yellowPrompt.setIntermediaryId(intermediaryId);
        yellowPrompt.setTime(System.currentTimeMillis());
        // With a stored record, shows only if its time is before today's midnight, e.g. a record
        // from yesterday evening allows it and one from this morning does not; with no record it
        // shows.
        if (promptList != null && promptList.size() > 0) {
            yellowPrompt = promptList.get(0);
            long time = yellowPrompt.getTime();
            // 每天提示一次
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long tBegin = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, (0 + 24));
            long tEnd = calendar.getTimeInMillis();
            needShow = time < tBegin;
            yellowPrompt.setTime(System.currentTimeMillis());
        }
        // The current time is stored on every call, whether or not the prompt is shown.
        mYellowPromptDao.insertOrReplace(yellowPrompt);
        return needShow && canPrompt;
    }

    /**
     * Empty data shows the empty view and clears the list; otherwise load-more appends and any
     * other load type replaces.
     */
    @Override
    public void onHotListLoaded(boolean success, String msg, int code, List<FactoryHotEntity> data, int totalPages) {
        mSpView.finishRefreshAndLoadMore();
        if (success) {
            this.totalPages = totalPages;
            if (data == null || data.size() == 0) {
                showListState(3);
                hotAdapter.clear();
            } else {
                if (loadType != 2) {
                    hotAdapter.setData(data);
                } else {
                    hotAdapter.addMoreData(data);
                }
                showListState(2);
            }
        } else {
            // A failed first load shows the error view with retry; a failed load-more undoes the
            // page advance, e.g. pageIndex 3 goes back to 2 so the next pull asks for 3 again.
            if (loadType == 0) {
                showListState(4);
            } else if (loadType == 2) {
                pageIndex--;
            }
        }
    }

    @Override
    public void showLoading(boolean active) {
    }

    /**
     * Fills the header from the detail; the VIP strip is hidden when there are no cards.
     */
    @SuppressLint("SetTextI18n")
    private void showDetail(IntermediaryDetailEntity entity) {
        setToolbarTitle(entity.getLaborShorName());

        if (entity.getVips() != null && entity.getVips().size() != 0) {
            vipAdapter.setData(entity.getVips());
        } else {
            mVipRecyclerView.setVisibility(View.GONE);
        }
        // The factories the store recruits for today (SpentFinals) fill the daily list.
        dailyAdapter.setData(entity.getFactories());

        if (!TextUtils.isEmpty(entity.getAddress())) {
            mLocTextView.setText(entity.getAddress());
        } else {
            mLocTextView.setVisibility(View.INVISIBLE);
        }
        mDistanceTextView.setText(ShowUtil.formatDistance(DistanceCalc.getDistance(entity.getLatitude(), entity.getLongitude())));
        List<String> picUrls = new ArrayList<>();
        // Comma-separated picture URLs feed the carousel, e.g. "a.jpg,b.jpg" gives two slides;
        // single-picture mode is on only for exactly one URL, and with no pictures one local
        // placeholder is shown.
        if (!TextUtils.isEmpty(entity.getPics())) {
            String[] urls = entity.getPics().split(",");
            picUrls.addAll(Arrays.asList(urls));
            mCarouselView.setSiglePic(picUrls.size() == 1);
            mCarouselView.setImagesUrl(picUrls, R.drawable.place_holder_banner, R.drawable.place_holder_banner);
        } else {
            int[] localPics = new int[]{R.drawable.place_holder_banner};
            mCarouselView.setSiglePic(localPics.length == 1);
            mCarouselView.setImagesRes(localPics);
        }
        mStarsView.setStarsCnt(entity.getStars());
        ShowUtil.setAppliedCount(mAppliedCntTextView, entity.getAppliedCnt());

        updateAttentionButton(entity);
    }

    /**
     * Any hasAttention other than 1 counts as not followed and shows "+关注"; 1 shows "取消关注" with
     * the cancel background.
     */
    private void updateAttentionButton(IntermediaryDetailEntity data) {
        attentionLayout.setVisibility(View.VISIBLE);
        if (data.getHasAttention() != 1) {
            mAttentionTextView.setVisibility(View.VISIBLE);
            mAttentionTextView2.setVisibility(View.GONE);
            attentionTextView.setText("+关注");
            attentionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.button_layout));
        } else {
            mAttentionTextView.setVisibility(View.GONE);
            mAttentionTextView2.setVisibility(View.VISIBLE);
            attentionTextView.setText("取消关注");
            attentionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.button_layout_cancel));
        }
    }

    /**
     * Pull-down refresh reloads everything without full-page states; dateType 0 lets the next
     * picture result choose the tab again.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        dateType = 0;
        initData();
    }

    /**
     * Paging is allowed only while the list is shown; at the last page, e.g. pageIndex 3 of 3, it
     * shows a tip and stops the footer.
     */
    @Override
    public void onLoadMore() {
        if (listState != 2) {
            mSpView.finishRefreshAndLoadMore();
        } else {
            if (pageIndex < totalPages) {
                pageIndex++;
                loadType = 2;
                loadPage(true);
            } else {
                showToast(getString(R.string.load_more_tip));
                mSpView.finishRefreshAndLoadMore();
            }
        }
    }

    /**
     * A pending full reload takes precedence over everything else; request code 2 instead merges
     * follow changes made elsewhere into the hot list and the agency button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (needRefresh) {
            needRefresh = false;
            loadType = 1;
            initData();
            return;
        }
        if (requestCode == 2) {
            List<FactoryHotEntity> hotData = hotAdapter.getData();
            AttentionUtil.applyFactoryChanges(hotData);
            hotAdapter.notifyDataSetChanged();
            boolean lastAttention = detailEntity.getHasAttention() == 1;
            detailEntity.setHasAttention(AttentionUtil.getIntermediaryAttention(intermediaryId, lastAttention) ? 1 : 0);
            updateAttentionButton(detailEntity);
        }
    }

    /**
     * Returns the launching intent as an OK result.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * Tap callback for a picture in the strip, given the tapped view, its index and its info.
     */
    private interface PicClickListener {
        void onPicClick(View view, int pos, YPicInfo info);
    }

    /**
     * Adapter for the picture strip; it starts with three empty placeholders, and setPicPaths
     * replaces them with one item per generated picture.
     */
    private class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {

        private List<YPicInfo> picInfos = new ArrayList<>();
        private PicClickListener clickListener;
        private int itemWidth, itemHeight;

        /**
         * Item size is fixed at 140x90 dp, converted once here.
         */
        PicAdapter() {
            itemWidth = DensityUtil2.dp2px(getBaseContext(), 140);
            itemHeight = DensityUtil2.dp2px(getBaseContext(), 90);
            fillPlaceholders();
        }

        private void fillPlaceholders() {
            picInfos.clear();
            for (int i = 0; i < 3; i++) {
                YPicInfo yPicInfo = new YPicInfo();
                picInfos.add(yPicInfo);
            }
        }
        /**
         * Used whenever new pictures are requested, so the strip shows placeholders until they
         * arrive.
         */
        public void resetPlaceholders() {
            fillPlaceholders();
            notifyDataSetChanged();
        }

        /**
         * Each item is a bare ImageView sized to the fixed item dimensions.
         */
        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getBaseContext());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            return new PicViewHolder(imageView);
        }

        /**
         * An empty path shows the placeholder drawable without background; otherwise the file is
         * shown directly, with ImageLoader as the fallback if that throws.
         */
        @Override
        public void onBindViewHolder(PicViewHolder holder, final int position) {
            YPicInfo info = picInfos.get(position);
            if (TextUtils.isEmpty(info.getPath())) {
                holder.picView.setImageResource(R.drawable.jpg_yellow_head_holder);
                holder.picView.setBackground(null);
            } else {
                try {
                    holder.picView.setImageURI(Uri.fromFile(new File(info.getPath())));
                } catch (Exception e) {
                    ImageLoader.load(getBaseContext(), new File(info.getPath()), holder.picView);
                }
                holder.picView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.bg_yellow_image));
            }
            // Placeholders ignore taps: only an item with a path reaches the listener.
            holder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        YPicInfo info = picInfos.get(position);
                        if (!TextUtils.isEmpty(info.getPath())) {
                            clickListener.onPicClick(v, position, picInfos.get(position));
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return picInfos.size();
        }

        /**
         * Flattens the groups in order, e.g. [[a,b],[c]] with cities [X,Y] gives three items: X
         * index 0 and 1 of 2, then Y index 0 of 1; cities must have an entry for each group.
         */
        public void setPicPaths(String[][] gPaths, String[] cities) {
            picInfos.clear();
            for (int i = 0; gPaths != null && i < gPaths.length; i++) {
                String[] cPaths = gPaths[i];
                for (int j = 0; cPaths != null && j < cPaths.length; j++) {
                    YPicInfo info = new YPicInfo();
                    info.setCity(cities[i]);
                    info.setIndex(j);
                    info.setPath(cPaths[j]);
                    info.setTotalPages(cPaths.length);
                    picInfos.add(info);
                }
            }
            notifyDataSetChanged();
        }

        public List<YPicInfo> getData() {
            return picInfos;
        }

        public void setOnPicClickListener(PicClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
    }

    /**
     * Holder whose item view is the ImageView itself.
     */
    private class PicViewHolder extends RecyclerView.ViewHolder {

        private ImageView picView;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView;
        }
    }
}
