/*
 * Shows one factory's detail page: a header carousel with videos before pictures, today's
 * recruitment rows, info sections parsed from JSON strings, and a paged list of recruiting stores.
 * loadFactoryData asks the presenter for the data, results return through FactoryDetailView
 * callbacks, and a successful detail result binds the sections before loadRecruitList fetches
 * stores. The flags todayZpLoaded, videoLoaded, hasTabs and hasMaterialInfo, shared by those
 * callbacks, decide in updateStateLayout between content and the empty page. currentPosition and
 * videoCount split topBeans into video and image pages, and enterVideoMode and restoreDetailLayout
 * switch between the full-screen player and the detail layout.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonutils.DeviceUtils;
import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.common.app.base.commonwidget.NoScrollListview;
import com.common.app.base.commonwidget.SpringView;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maiml.library.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetail;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.FactoryInfoEntity;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.brideza.mydagong.mywork.entity.FactoryPicEntity;
import com.brideza.mydagong.mywork.entity.FactoryPicGroupEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.RecruitmentTodayBean;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.TopBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.function.factoryDetail.video.VideoAdapter;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.ugc.UgcAmendActivity;
import com.brideza.mydagong.mywork.function.ugc.UgcPicUploadActivity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.qqshare.QQShareHelper;
import com.brideza.mydagong.mywork.wework.WeWorkShareHelper;
import com.brideza.mydagong.mywork.ui.EnhanceTabLayout;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.DistanceCalc;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.util.ThirdPartyAppUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.util.VideoPlayerHolder;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.utils.ThreadPool;
import com.brideza.mydagong.mywork.utils.VideoUtil;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.CustomPopup;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.brideza.mydagong.mywork.widget.StarsView;
import com.brideza.mydagong.mywork.widget.YScrollView;
import com.brideza.mydagong.mywork.widget.shadow.ShadowBuilder;
import com.brideza.mydagong.mywork.wxapi.WXShareHelper;

import app.util.ToastUtils2;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class FactoryDetailActivity extends DgzsBaseActivity<FactoryDetailPresenter>
        implements FactoryDetailView, SpringView.OnRefreshListener {
    private static final String TAG = "FactoryDetailActivity";

    /**
     * Opens the page for a result under the caller's request code. The extra keys written here are
     * the ones initPresenter reads back, and onBackPressed returns RESULT_OK with this same
     * intent. A needHide of 1 keeps the recruiting-store list hidden, and isFromSearch is handed
     * to the presenter's follow-state call.
     */
    public static void start(Activity activity, String name, long enid, boolean isFromSearch, int needHide, int requestCode) {
        Intent i = new Intent(activity, FactoryDetailActivity.class);
        i.putExtra("factory_name", name);
        i.putExtra("factory_enid", enid);
        i.putExtra("is_from_search", isFromSearch);
        i.putExtra("needHide", needHide);
        activity.startActivityForResult(i, requestCode);
    }

    String factoryName;
    long factoryId;
    private boolean isFromSearch;
    /**
     * True only when the last video/picture result carried both a non-empty video list and a
     * non-empty cover list; it decides whether video mode opens on the video tab or the image tab,
     * and which button the scroll listener selects.
     */
    private boolean hasVideo;
    /**
     * This flag and the three below are the inputs of updateStateLayout: each result callback sets
     * its own flag, and the empty page appears only while all four are false.
     */
    private boolean todayZpLoaded = false;
    private boolean videoLoaded = false;
    private boolean hasTabs = false;
    private boolean hasMaterialInfo = false;
    /**
     * Set by a MessageEvent of type 2; the next onActivityResult consumes it by reloading the
     * whole page and skipping its request-code handling.
     */
    private boolean needRefresh;
    /**
     * Set on pull-to-refresh; the next tab selection queues an extra runnable that expands the app
     * bar and clears this flag, so the expansion happens once per refresh.
     */
    private boolean needExpandAppBar;
    /**
     * Row index into intermediaryAdapter that onCollectResult uses to find the store whose
     * attention changed.
     */
    private int collectPosition;
    /**
     * Copy of the needHide extra; when it is 1 the store list and its title stay GONE in initView
     * and in every store-list result, even when rows arrive.
     */
    private int hideMode2;
    /**
     * Last successfully loaded detail. The address click, onFollowResult and the request-code-2
     * branch of onActivityResult read it directly, so they depend on a successful detail result
     * having arrived first.
     */
    FactoryDetailEntity detailEntity;

    RelativeLayout listContainer;
    EnhanceTabLayout tabLayout;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    private TextView signUpText;
    TextView titleText;
    Button scrollTopButton;
    @BindView(R.id.topView)
    View topView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout shareLayout;
    @BindView(R.id.progressStateView)
    ProgressStateLayout mProgressStateLayout;
    private RelativeLayout guideLayout;
    private LinearLayout contentContainer;
    @BindView(R.id.hotRecommendListView)
    NoScrollListview mHotRecommendListView;
    @BindView(R.id.listContainerFrameLayout)
    FrameLayout mListContainerFrameLayout;
    @BindView(R.id.listEmptyLayout)
    RelativeLayout mListEmptyLayout;
    @BindView(R.id.listEmptyContentView)
    TextView mListEmptyContentView;
    @BindView(R.id.listEmptyTitleView)
    TextView mListEmptyTitleView;
    @BindView(R.id.listEmptyImageView)
    ImageView mListEmptyImageView;
    @BindView(R.id.listProgressBar)
    ProgressBar mListProgressBar;
    @BindView(R.id.listErrorTextView)
    TextView mListErrorTextView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.bottomMenu)
    RelativeLayout bottomMenu;
    private LinearLayout agentPhoneLayout;
    private LinearLayout loginLayout;
    @BindView(R.id.basejc)
    TextView baseJc;
    @BindView(R.id.image_line)
    ImageView imageLine;
    @BindView(R.id.contractjc)
    TextView contractJc;

    private ImageView attentionIcon;
    private ImageView expandIcon;
    private RelativeLayout attentionLayout;
    private TextView attentionText;
    @BindView(R.id.attttext)
    TextView attttext;
    private RelativeLayout backLayout;

    @BindView(R.id.videoRelati)
    RelativeLayout videoRelati;
    @BindView(R.id.top_recycleView)
    RecyclerView topRecycleView;
    @BindView(R.id.detailCount)
    TextView detailCount;
    @BindView(R.id.topListLl)
    LinearLayout topListLl;
    @BindView(R.id.topLine)
    View topLine;
    @BindView(R.id.recycle)
    RecyclerView videoRecycleView;
    @BindView(R.id.seeMore)
    LinearLayout seeMore;
    @BindView(R.id.hide)
    LinearLayout hide;
    @BindView(R.id.video_back)
    ImageView videoBack;
    @BindView(R.id.videoTopBar)
    RelativeLayout videoTopBar;
    @BindView(R.id.ll_video)
    LinearLayout organgeVideo;
    @BindView(R.id.bottomoView)
    RelativeLayout bottomoView;
    private RelativeLayout contractLayout;
    private RelativeLayout jobDetailLayout;
    private RelativeLayout basicInfoLayout;
    private RelativeLayout mealsLayout;
    private LinearLayout brokerPhoneLayout;
    @BindView(R.id.line3)
    View line3;
    private AlMostRecyclerView basicRecycler;
    private AlMostRecyclerView jobRecycler;
    private AlMostRecyclerView contractRecycler;
    private AlMostRecyclerView mealsRecycler;
    @BindView(R.id.detialLl)
    LinearLayout detialLl;
    private LinearLayout enrollLayout;

    /**
     * Index into topBeans of the carousel page being acted on; values below videoCount address
     * videos, values from videoCount upward address images. Set by the scroll listener once the
     * pager settles and by the tab and button handlers.
     */
    private int currentPosition = 0;
    /**
     * Changes what a carousel tap does (pause or resume instead of entering video mode) and what
     * back does (leave video mode instead of finishing).
     */
    private boolean isVideoMode = false;
    @BindView(R.id.attentionTextView)
    LinearLayout mAttentionTextView;
    /**
     * Picture-group index sent to the upload screen and turned into a label by getPicGroupName for
     * analytics.
     */
    private int tagIndex = 0;

    /**
     * Replaced every time a carousel item attaches, so the play, pause, resume and mute calls
     * throughout the class go to the player of the item that attached last.
     */
    private VideoView videoView;
    /**
     * Which sound icon is showing; the voice button flips it and the item state listener reapplies
     * it once the user has toggled.
     */
    private boolean isMuted;
    @BindView(R.id.shareTopBar)
    RelativeLayout shareToolBar;
    /**
     * Offset for the next store-list request; reset to 0 for a fresh load and taken from the
     * adapter's row count for a load-more.
     */
    private int loadedCount = 0;
    private int totalPages = 0;
    /**
     * 0 before any refresh or load-more, 1 for a refresh, 2 for a load-more.
     * onIntermediaryListResult appends rows only when it is 2, and shows the error view on failure
     * only when it is 0.
     */
    private int loadType = 0;
    /**
     * Which of the four store-list views setListState last showed: 1 progress, 2 list, 3 empty, 4
     * error. onLoadMore only proceeds while it is 2.
     */
    private int listState = 1;
    /**
     * Starts true, so the first tap on the description header hides the description text.
     */
    private boolean descExpanded = true;

    View pendingView;
    @BindView(R.id.me_upload)
    ImageView meUpload;
    @BindView(R.id.image_text)
    TextView imageText;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.video_line)
    ImageView videoLine;
    @BindView(R.id.videoBt)
    TextView videoBt;
    @BindView(R.id.play)
    LinearLayout play;
    @BindView(R.id.videoLl)
    LinearLayout videoLl;
    @BindView(R.id.imageLl)
    LinearLayout imageLl;
    @BindView(R.id.PicBtn)
    TextView PicBtn;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.main_ll)
    LinearLayout main_ll;
    private VideoAdapter videoAdapter;
    private TopListAdapter topListAdapter;
    /**
     * Carousel items in display order: all videos first, then images, or one placeholder image
     * when the response has no picture list. Rebuilt from scratch by each successful video/picture
     * result.
     */
    private List<TopBean> topBeans = new ArrayList<>();
    boolean audioEnabled;
    int pendingIndex;
    private AudioManager audioManager;
    @BindView(R.id.downLoad)
    ImageView downLoad;
    @BindView(R.id.shareTOWx)
    ImageView shareTOWx;
    WXShareHelper wxShareHelper;
    private QQShareHelper qqShareHelper;
    private WeWorkShareHelper weWorkHelper;
    private LinearLayout descLayout;
    private AlMostRecyclerView labelRecycler;
    private LabelAdpater labelAdapter;
    /**
     * Becomes true on the first tap of the voice button and is not reset in this class; from then
     * on the state listener stops choosing mute from the network type and reapplies isMuted
     * instead.
     */
    private boolean userMuteToggled;
    Bitmap pendingBitmap = null;
    /**
     * Backing list shared with labelAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private LinearLayout brokerHintLayout;
    @BindView(R.id.physicalRequirements)
    TextView physicalRequirements;
    @BindView(R.id.postCorrection)
    TextView postCorrection;
    /**
     * Number of videos at the head of topBeans, which is also the index of the first image page.
     */
    private int videoCount = 0;
    @BindView(R.id.eat_change)
    TextView eat_change;
    @BindView(R.id.hire_change)
    TextView hire_change;
    IWXAPI wxApi;
    /**
     * All of today's recruitment rows; the top list shows only the first two until the see-more
     * button swaps this full list in.
     */
    private List<RecruitmentTodayBean> todayRecruits = new ArrayList<>();
    Bitmap shareBitmap = null;
    /**
     * Collects every RxEventBus subscription made in initListener so onDestroy can drop them in
     * one clear call.
     */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();
    private RelativeLayout materialLayout;
    /**
     * Raw recruitment response kept for the top list's click handler, which reads SpEntId and
     * SpEntName by row position; positions line up because todayRecruits is built in the same
     * order and the collapsed view shows its first rows.
     */
    private TodayZPRespBean todayZp;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.medicalExaminationInstructions)
    TextView medicalExaminationInstructions;
    @BindView(R.id.englishAlphabet)
    TextView englishAlphabet;
    @BindView(R.id.simpleArithmetic)
    TextView simpleArithmetic;
    @BindView(R.id.addressTextView)
    TextView mAddressTextView;
    @BindView(R.id.descLabel)
    TextView mDescLabel;
    @BindView(R.id.descTextView)
    TextView mDescTextView;
    private YScrollView scrollView;
    private BGAAdapterViewAdapter<IntermediaryInDetail> intermediaryAdapter;
    // 图片分组：0厂区，1吃饭，2住宿，3工资条
    private List<List<String>> picUrlGroups;
    /**
     * Same four slots as picUrlGroups, holding the picture entities rather than their URLs.
     */
    private List<List<FactoryPicEntity>> picGroups;

    /**
     * Added to each carousel player when its item attaches: at play state 2 it logs the video's
     * width and height, and at play state 5 it releases the player.
     */
    private OnVideoViewStateChangeListener videoStateListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 2) {
                int[] videoSize = videoView.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            } else if (playState == 5) {
                videoView.release();
            }
        }
    };

    // 点击标签后滚动到对应区域
    EnhanceTabLayout.OnTabSelectListener tabSelectListener = new EnhanceTabLayout.OnTabSelectListener() {
        @Override
        public void onTabSelected(String name) {
            Log.i(TAG, "Trace.onTabSelected 1106: " + name);
            AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
            int index;
            // Tab text maps to a section: basic info 0, job details 1, hiring conditions 2, stores
            // 3. Any other text yields -1 and no scroll, though the app-bar expansion below can
            // still run.
            switch (name) {
                case "在招门店":
                    index = 3;
                    break;
                case "基本情况":
                    index = 0;
                    break;
                case "岗位详情":
                    index = 1;
                    break;
                case "录用条件":
                    index = 2;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Each branch posts to its section layout so positions are read after layout,
            // collapses the app bar, then scrolls the section under the header. Basic info scrolls
            // to 0; hiring conditions subtract 28dp and stores 70dp from the target's top, e.g. at
            // 3x density a store title at 2000px scrolls to 2000 − 210 = 1790px.
            if (index == 0) {
                basicInfoLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(false, true);
                        View target = findViewById(R.id.ent_base);
                        scrollView.fling(target.getTop());
                        scrollView.scrollTo(0, 0);
                    }
                });
            } else if (index == 1) {
                jobDetailLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(false, true);
                        View target = findViewById(R.id.ent_post);
                        scrollView.fling(target.getTop());
                        scrollView.scrollTo(0, target.getTop());
                    }
                });
            } else if (index == 2) {
                materialLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(false, true);
                        View target = findViewById(R.id.hire_rl);
                        scrollView.fling(target.getTop());
                        scrollView.scrollTo(0, target.getTop() - DensityUtil2.dp2px(WodedagongApp.getInstance(), 28.0F));
                    }
                });
            } else if (index == 3) {
                listContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(false, true);
                        View target = findViewById(R.id.inter_list_title);
                        scrollView.fling(target.getTop());
                        scrollView.scrollTo(0, target.getTop() - DensityUtil2.dp2px(WodedagongApp.getInstance(), 70.0F));
                    }
                });
            }
            // Queued after the section runnable, so the app bar first collapses for the scroll and
            // then re-expands; this only happens on the first tab tap after a pull-to-refresh.
            if (needExpandAppBar) {
                appBarLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(true, true);
                        needExpandAppBar = false;
                    }
                });
            }
        }
    };

    /**
     * Returns the type with the current time in milliseconds appended, or just the milliseconds
     * when type is null; e.g. type "pic" at 1234 ms gives "pic1234". Two calls with the same type
     * in the same millisecond return equal keys.
     */
    static String makeKey(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above the layout extends under the status bar and the status-bar icons are
        // drawn dark; enterVideoMode drops the light flag for its black background and
        // restoreDetailLayout sets this pair again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_factory_detail);
        expandIcon = findViewById(R.id.iv_close_open_addr);
        wxShareHelper = WXShareHelper.getInstance(this);
        qqShareHelper = QQShareHelper.create(this);

        LinearLayout headerLayout = findViewById(R.id.detail_lll);
        backLayout = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.nameTextView);
        attentionLayout = findViewById(R.id.action_att);
        attentionText = findViewById(R.id.add_att);
        brokerPhoneLayout = findViewById(R.id.attentionTextView2);
        listContainer = findViewById(R.id.inter_list_title);

        attentionIcon = findViewById(R.id.go_hub_list);
        guideLayout = findViewById(R.id.detail_first);
        refreshLayout = findViewById(R.id.srl_refresh);
        scrollTopButton = findViewById(R.id.go_top);
        scrollView = findViewById(R.id.scroll_content);
        SpringView springView = findViewById(R.id.sp_view);
        contentContainer = findViewById(R.id.ll_mbr_login_status);
        brokerHintLayout = findViewById(R.id.default_status);

        // Binding must come before the first use of any @BindView field, such as attttext just
        // below and the views touched by setupVideoList and setupTopList.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive MessageEvents; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The scroll-to-top button and the attention action start hidden; bindAttentionState shows
        // the attention action once a detail has been bound.
        scrollTopButton.setVisibility(View.GONE);
        attentionLayout.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.enhance_tab_layout);
        signUpText = findViewById(R.id.tv_enroll_store_status);
        mealsLayout = findViewById(R.id.ent_eat);
        mealsRecycler = findViewById(R.id.recycler_ent_eat);
        jobRecycler = findViewById(R.id.recycler_ent_post);
        basicRecycler = findViewById(R.id.recycler_ent_base);
        contractRecycler = findViewById(R.id.recycler_ent_contract);
        jobDetailLayout = findViewById(R.id.ent_post);
        basicInfoLayout = findViewById(R.id.ent_base);
        contractLayout = findViewById(R.id.ent_contract);
        shareLayout = findViewById(R.id.action_share);
        TextView headerText = findViewById(R.id.add_share);
        labelRecycler = findViewById(R.id.recycler_label);
        descLayout = findViewById(R.id.ll_address);
        materialLayout = findViewById(R.id.hire_rl);
        enrollLayout = findViewById(R.id.enroll_store_status);
        agentPhoneLayout = findViewById(R.id.attentionTextView2_no);
        loginLayout = findViewById(R.id.enroll_store_status_no);


        // The agent label shows the stored broker's name only when both name and mobile are
        // present, otherwise the generic label; the RxEventBus 90022 handler in initListener
        // repeats the same rule.
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getName()) && !TextUtils.isEmpty(brokerInfo.getMobile())) {
            attttext.setText(MessageFormat.format("{0}", brokerInfo.getName()));
        } else {
            attttext.setText("经纪人");
        }

        shareLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showShareDialog();
            }
        });


        // Horizontal row of at most two factory labels, filled in onVideoImagesResult.
        labelRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdapter = new LabelAdpater((this), labels);
        labelRecycler.setAdapter(labelAdapter);
        // The carousel and the top list are wired here before any data arrives; their adapters are
        // filled later by the result callbacks.
        setupVideoList();
        setupTopList();
    }

    private void setupShadow() {
        int[] shadowColor = new int[1];
        shadowColor[0] = Color.parseColor("#ffa726");

        ShadowBuilder shadowBuilder = new ShadowBuilder();
        shadowBuilder.setShadowColor(Color.parseColor("#ffa726"));
        shadowBuilder.setRadius(DensityUtil.dip2px(this, 0.0F));
        shadowBuilder.setOffsetX(DensityUtil.dip2px(this, 0.0F));
        shadowBuilder.setOffsetY(DensityUtil.dip2px(this, -10.0F));
    }

    /**
     * Sets up today's recruitment list. A row tap logs the chosen store and its position, pauses
     * the header video, then opens a CustomPopup for that row's store.
     */
    private void setupTopList() {
        topListAdapter = new TopListAdapter(this);
        topRecycleView.setLayoutManager(new LinearLayoutManager(this));
        topRecycleView.setAdapter(topListAdapter);
        topListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SpEntID", todayZp.getRecordList().get(position).getOutApplyList().getSpEntId());
                    jsonObject.put("SpEntName", todayZp.getRecordList().get(position).getOutApplyList().getSpEntName());

                    jsonObject.put("Position", position);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactoryChoose, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Pausing first keeps the header video from playing on behind the popup.
                if (videoView != null) {
                    videoView.pause();
                }
                new CustomPopup(FactoryDetailActivity.this, todayZp, factoryName, factoryId, todayZp.getRecordList().get(position).getOutApplyList().getSpEntId(), position).show();
            }
        });
        // Both toggles stay hidden until onTodayZpResult knows how many rows there are.
        seeMore.setVisibility(View.GONE);
        hide.setVisibility(View.GONE);
    }


    /**
     * Builds the header carousel: a horizontal RecyclerView where PagerSnapHelper settles on one
     * page per swipe, child-attach hooks that bind and release players, a scroll listener that
     * updates the counter and tabs, and the click handlers of the video-mode controls.
     */
    private void setupVideoList() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        videoAdapter = new VideoAdapter(this, videoRecycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoRecycleView.setLayoutManager(layoutManager);
        videoRecycleView.setAdapter(videoAdapter);

        // 添加滑动回调
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoRecycleView);

        // Each attaching item becomes the current videoView: it gets the shared state listener,
        // starts automatically on Wi-Fi, and also starts on mobile data when VideoViewManager
        // allows playback there.
        videoRecycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                videoView = view.findViewById(R.id.video_player);

                videoView.addOnVideoViewStateChangeListener(videoStateListener);
                if (NetworkUtil.isWifiConnected(FactoryDetailActivity.this)) {
                    videoView.start();
                }
                if (VideoViewManager.instance().playOnMobileNetwork() && NetworkUtil.isMobileConnected(FactoryDetailActivity.this)) {
                    videoView.start();
                }
                //监听手机静音操作
                videoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Until the user taps the voice button, the icon and isMuted follow the
                        // connection type when play state 2 arrives, Wi-Fi one way and mobile data
                        // the other, with no change when neither is connected; after a tap, every
                        // state change reapplies the user's choice.
                        if (!userMuteToggled) {
                            if (playState == 2) {
                                if (NetworkUtil.isWifiConnected(FactoryDetailActivity.this)) {
                                    voice.setImageDrawable(getResources().getDrawable(R.mipmap.sound_on));
                                    isMuted = false;
                                    videoView.setMute(true);
                                } else if (NetworkUtil.isMobileConnected(FactoryDetailActivity.this)) {
                                    voice.setImageDrawable(getResources().getDrawable(R.mipmap.sound_off));
                                    isMuted = true;
                                    videoView.setMute(false);
                                    audioEnabled = true;
                                }
                            }
                        } else {
                            if (isMuted == true) {
                                videoView.setMute(false);
                            } else {
                                videoView.setMute(true);
                            }
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releasing the player of a page scrolled off screen leaves only attached pages
                // holding players.
                VideoView holderVideo = view.findViewById(R.id.video_player);
                if (holderVideo != null) {
                    holderVideo.release();
                }
            }
        });

        // In video mode a tap toggles pause and resume of the current player; outside it a tap
        // logs an event and switches to video mode.
        videoAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (isVideoMode) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }
            } else {
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailVideoFactory, null);
                enterVideoMode();
            }
        });

        videoRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible, lastVisible;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only once scrolling stops does the page the snap helper settled on count as
                // current.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
            }

            /**
             * 播放当前视频
             *
             */
            private void autoPlayVideo(RecyclerView recyclerView) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // After the snap settles, the first visible item is the page shown. The counter
                // reads marker, spaces, then n/total; e.g. page index 2 of 5 shows the marker
                // followed by "3/5". A position beyond topBeans blanks the counter.
                currentPosition = lm.findFirstVisibleItemPosition();
                Log.e("rowan", "autoPlayVideo: mCurrentPlayPosition" + currentPosition, null);

                if (currentPosition < topBeans.size()) {
                    detailCount.setText(topBeans.get(currentPosition).getMarker() + "       " + (currentPosition + 1) + "/" + topBeans.size());
                } else {
                    detailCount.setText("");
                }
                // A video page selects the play button and video tab; an image page, or any page
                // when there are no videos, selects the picture button and image tab.
                if (hasVideo && currentPosition < videoCount) {
                    selectPlayButton();
                    selectVideoTab();
                } else {
                    selectPicButton();
                    selectImageTab();
                }
            }
        });

        // Initial look: video tab highlighted and image tab dimmed; download, upload and share
        // only appear in video mode.
        imageLine.setBackground(null);
        videoText.setAlpha(1f);
        imageText.setAlpha(0.5f);
        videoBack.setOnClickListener(v -> restoreDetailLayout());
        downLoad.setVisibility(View.GONE);
        meUpload.setVisibility(View.GONE);
        shareTOWx.setVisibility(View.GONE);
        // Downloads what the current page shows: the video URL for a video page, otherwise the
        // image, which Glide loads as a 1080×1920 bitmap on a pool thread because get() blocks,
        // then saves. A failed or interrupted load returns without saving.
        downLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailVideoDownload, null);
                if (currentPosition < videoCount) {
                    VideoUtil.downMp4(FactoryDetailActivity.this, topBeans.get(currentPosition).getVideourl());
                } else {
                    ThreadPool.getInstance().getThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                shareBitmap = Glide.with(FactoryDetailActivity.this)
                                        .asBitmap()
                                        .load(topBeans.get(currentPosition).getImageurl()).into(1080, 1920).get();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                                return;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            ImageLoader.saveBitmap(FactoryDetailActivity.this, shareBitmap);
                        }
                    });
                }
            }
        });
        // Jumps to the first image, whose index equals videoCount, updates the counter and shows
        // the image tab.
        imageLl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                currentPosition = videoCount;
                detailCount.setText(topBeans.get(currentPosition).getMarker() + "       " + (currentPosition + 1) + "/" + topBeans.size());
                selectImageTab();
            }
        });
        // Jumps to the first page, which holds the first video when there is one.
        videoLl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                currentPosition = 0;
                detailCount.setText(topBeans.get(currentPosition).getMarker() + "       " + (currentPosition + 1) + "/" + topBeans.size());
                selectVideoTab();
            }
        });
        shareTOWx.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showVideoShareDialog();
            }
        });
        // Marks the choice as the user's so the automatic network-based muting stops, then flips
        // the icon and isMuted.
        voice.setOnClickListener(v -> {
            userMuteToggled = true;
            if (isMuted == true) {
                voice.setImageDrawable(getResources().getDrawable(R.mipmap.sound_on));
                isMuted = false;
                videoView.setMute(true);
            } else {
                voice.setImageDrawable(getResources().getDrawable(R.mipmap.sound_off));
                isMuted = true;
                videoView.setMute(false);
            }
        });
        // The picture and play buttons jump to the first image or first video the same way the tab
        // headers do.
        PicBtn.setOnClickListener(v -> {
            currentPosition = videoCount;
            selectPicButton();
        });
        play.setOnClickListener(v -> {
            currentPosition = 0;
            selectPlayButton();
        });
    }

    /**
     * Undoes enterVideoMode: pull-to-refresh and app-bar dragging come back, the header
     * re-expands, the detail sections, tabs, labels and top list reappear, the video-mode bars and
     * download/share hide, backgrounds turn white, and the status-bar flags return to their light
     * form.
     */
    private void restoreDetailLayout() {
        refreshLayout.setNestedScrollingEnabled(true);
        //下拉刷新
        refreshLayout.setEnableRefresh(true);
        //展开topBar。
        AppBarLayout mAppBarLayout = findViewById(R.id.appbar_layout);
        mAppBarLayout.setExpanded(true, true);
        // The DragCallback is replaced rather than removed, so this one must return true for the
        // app bar to be draggable again.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) findViewById(R.id.appbar_layout).getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) p.getBehavior();
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        isVideoMode = false;
        topListLl.setVisibility(View.VISIBLE);
        topLine.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        //关闭播放列表
        bottomoView.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        shareToolBar.setVisibility(View.VISIBLE);
        videoTopBar.setVisibility(View.GONE);
        detialLl.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

        main_ll.setBackgroundColor(Color.WHITE);
        commonToolbar.setBackgroundColor(Color.WHITE);

        downLoad.setVisibility(View.GONE);
        shareTOWx.setVisibility(View.GONE);
        labelRecycler.setVisibility(View.VISIBLE);
        organgeVideo.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Switches to the full-screen player: the app bar is expanded and locked by a DragCallback
     * that refuses drags, refresh is disabled so swipes go to the pager, the detail views hide,
     * backgrounds go black, the carousel is stretched to fill its parent, and the counter and
     * video bars appear.
     */
    private void enterVideoMode() {
        refreshLayout.setEnableNestedScroll(false);
        //隐藏下拉刷新
        refreshLayout.setEnableRefresh(false);
        AppBarLayout mAppBarLayout = findViewById(R.id.appbar_layout);
        mAppBarLayout.setExpanded(true, true);
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) findViewById(R.id.appbar_layout).getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) p.getBehavior();
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        isVideoMode = true;
        downLoad.setVisibility(View.VISIBLE);
        shareTOWx.setVisibility(View.VISIBLE);

        bottomoView.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        topListLl.setVisibility(View.GONE);
        topLine.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        shareToolBar.setVisibility(View.GONE);
        videoTopBar.setVisibility(View.VISIBLE);
        detialLl.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        main_ll.setBackgroundColor(Color.BLACK);
        commonToolbar.setBackgroundColor(Color.BLACK);
        labelRecycler.setVisibility(View.GONE);
        organgeVideo.setVisibility(View.GONE);
        detailCount.setVisibility(View.VISIBLE);

        // Stretching the carousel to MATCH_PARENT in both directions lets each page fill the black
        // area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // 能够充满父布局的宽度
                RelativeLayout.LayoutParams.MATCH_PARENT);

        videoRecycleView.setLayoutParams(layoutParams);
        // Without the light status-bar flag the icons are drawn light, readable on the black
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Reached from a carousel tap, so topBeans has at least one entry for currentPosition to
        // address.
        detailCount.setText(topBeans.get(currentPosition).getMarker() + "       " + (currentPosition + 1) + "/" + topBeans.size());
        // Opens on the video tab when there are videos, otherwise on the image tab.
        if (hasVideo) {
            selectVideoTab();
        } else {
            selectImageTab();
        }
    }

    /**
     * Video tab: hides upload, shows the sound button, moves the underline to the video header and
     * dims the image header, scrolls to currentPosition and resumes the current player.
     */
    private void selectVideoTab() {
        meUpload.setVisibility(View.GONE);
        voice.setVisibility(View.VISIBLE);
        videoLine.setBackground(getResources().getDrawable(R.mipmap.tab_line));
        imageLine.setBackground(null);
        videoLine.setVisibility(View.VISIBLE);
        videoText.setAlpha(1f);
        imageText.setAlpha(0.5f);
        videoRecycleView.scrollToPosition(currentPosition);
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Image tab: shows upload, hides sound, moves the underline to the image header and pauses the
     * player before scrolling, so no video plays while pictures are shown.
     */
    private void selectImageTab() {
        meUpload.setVisibility(View.VISIBLE);
        voice.setVisibility(View.GONE);
        videoLine.setBackground(null);
        imageLine.setBackground(getResources().getDrawable(R.mipmap.tab_line));
        imageLine.setVisibility(View.VISIBLE);
        videoText.setAlpha(0.5f);
        imageText.setAlpha(1f);
        if (videoView != null) {
            videoView.pause();
        }
        videoRecycleView.scrollToPosition(currentPosition);
    }

    /**
     * Play-button counterpart of selectVideoTab for the pill buttons: swaps text colours and the
     * two background drawables, shows the pause icon, resumes the player and scrolls to
     * currentPosition.
     */
    private void selectPlayButton() {
        meUpload.setVisibility(View.GONE);
        voice.setVisibility(View.VISIBLE);
        videoBt.setTextColor(Color.WHITE);
        iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.pause));
        play.setBackground(getResources().getDrawable(2131230899));
        PicBtn.setTextColor(Color.BLACK);
        PicBtn.setBackground(getResources().getDrawable(2131230901));
        if (videoView != null) {
            videoView.resume();
        }
        videoRecycleView.scrollToPosition(currentPosition);
    }

    /**
     * Picture-button counterpart of selectImageTab: the inverse colour and background swap and a
     * play icon, then pause and scroll.
     */
    private void selectPicButton() {
        meUpload.setVisibility(View.VISIBLE);
        voice.setVisibility(View.GONE);
        PicBtn.setTextColor(Color.WHITE);
        PicBtn.setBackground(getResources().getDrawable(2131230899));
        videoBt.setTextColor(Color.BLACK);
        iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.play_mark));
        play.setBackground(getResources().getDrawable(2131230901));
        if (videoView != null) {
            videoView.pause();
        }
        videoRecycleView.scrollToPosition(currentPosition);

    }

    /**
     * Opens the bottom share sheet for the factory page. Each channel button checks that its app
     * is installed, dismisses the sheet, logs the channel, then shares the title text, a fixed
     * line of text, the share link and a logo through its helper.
     */
    private void showShareDialog() {
        try {
            JSONObject j = new JSONObject();
            j.put("entName", factoryName);
            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShare, j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String shareLogoUrl = "http://img.example/web/message/1ef60cae-261a-46f8-873b-70f6e935e542.png";

        boolean yyb = CommonUtils.isAppInstalled("com.tencent.android.qqdownloader");
        boolean baidu = CommonUtils.isAppInstalled("com.baidu.appsearch");
        double latitude = DistanceUtils.getAlternateLatLng()[0];
        double longitude = DistanceUtils.getAlternateLatLng()[1];

        // The link carries the factory id, the presenter's page title as cityCode, the alternate
        // latitude and longitude, and two flags for whether two store apps are installed; it is
        // built once when the sheet opens and captured by every button.
        String weurl = "http://share.example/share/assistant-ent?entId=" + factoryId + "&cityCode=" + presenter.getPageTitle() + "&latitude=" + latitude + "&longitude=" + longitude + "&hasYYB=" + yyb + "&hasBaidu=" + baidu;
        final Dialog bottomDialog = new Dialog(this, R.style.bottom_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_xcx, null);
        LinearLayout wxfriend = contentView.findViewById(R.id.wxfriend);
        LinearLayout wxcircle = contentView.findViewById(R.id.wxcircle);
        LinearLayout qqfriend = contentView.findViewById(R.id.qqfriend);
        LinearLayout qqzone = contentView.findViewById(R.id.qq_kj);
        LinearLayout wxxcx = contentView.findViewById(R.id.wx_xcx);
        LinearLayout wx_qywx = contentView.findViewById(R.id.wx_qywx);
        bottomDialog.setContentView(contentView);
        // The inflated view only has layout params after setContentView attaches it, which is why
        // its width is set afterwards, stretched to the full screen width.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Tapping outside closes the sheet, which sits at the bottom with its own enter and exit
        // animation.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        bottomDialog.show();
        //企业微信
        wx_qywx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is fetched on tap; when its app is not installed a toast shows and
                // the sheet stays open.
                weWorkHelper = WeWorkShareHelper.getInstance(FactoryDetailActivity.this);
                if (!weWorkHelper.api.isWWAppInstalled()) {
                    Toast.makeText(FactoryDetailActivity.this, "请先安装企业微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("channel", "企业微信分享");
                    properties.put("entName", factoryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WeWorkShareHelper.WebpageContent mShareContentWebpage = weWorkHelper.createContent(titleText.getText().toString().trim(), "老铁，推荐你个不得了的工作！", weurl, shareLogoUrl);
                weWorkHelper.shareWebpage(mShareContentWebpage);
            }
        });

        //QQ好友
        qqfriend.setOnClickListener(v -> {
            if (!ThirdPartyAppUtil.isQQInstalled(this)) {
                ToastUtils2 toastUtils = null;
                toastUtils.showCustomToast(this, "请先安装QQ");
                return;
            }
            bottomDialog.dismiss();
            try {
                JSONObject properties = new JSONObject();
                properties.put("channel", "QQ好友");
                properties.put("entName", factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }

            QQShareHelper.WebPageContent mShareContentWebpage = (QQShareHelper.WebPageContent) qqShareHelper.createContent(titleText.getText().toString().trim(), "老铁，推荐你个不得了的工作！", weurl, shareLogoUrl);
            // QQ friend share passes mode 1 to shareWebPage; the zone button below passes 2 with
            // the same content.
            qqShareHelper.shareWebPage(FactoryDetailActivity.this, mShareContentWebpage, 1);
        });

        //qq zone
        qqzone.setOnClickListener(v -> {
            if (!ThirdPartyAppUtil.isQQInstalled(this)) {
                Toast.makeText(this, "请先安装QQ", Toast.LENGTH_LONG).show();
                return;
            }
            bottomDialog.dismiss();
            try {
                JSONObject properties = new JSONObject();
                properties.put("channel", "QQ好友");
                properties.put("entName", factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            QQShareHelper.WebPageContent mShareContentWebpage = (QQShareHelper.WebPageContent) qqShareHelper.createContent(titleText.getText().toString().trim(), "老铁，推荐你个不得了的工作！", weurl, shareLogoUrl);
            qqShareHelper.shareWebPage(FactoryDetailActivity.this, mShareContentWebpage, 2);
        });

        //微信好友
        wxfriend.setOnClickListener(v -> {
            if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                return;
            }

            bottomDialog.dismiss();
            try {
                JSONObject properties = new JSONObject();
                properties.put("channel", "QQ好友");
                properties.put("entName", factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WXShareHelper.ShareContentWebpage mShareContentWebPage = (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag(titleText.getText().toString().trim(), "老铁，推荐你个不得了的工作！", weurl, R.mipmap.share_thumb, null);
            // The friend button passes 0 to shareByWebchat and the timeline button below passes 1;
            // both use the share_thumb resource as the thumbnail.
            wxShareHelper.shareByWebchat(mShareContentWebPage, 0);
        });

        //微信朋友圈
        wxcircle.setOnClickListener(v -> {
            if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                return;
            }
            bottomDialog.dismiss();
            try {
                JSONObject properties = new JSONObject();
                properties.put("channel", "QQ好友");
                properties.put("entName", factoryName);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WXShareHelper.ShareContentWebpage mShareContentWebPage = (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag(titleText.getText().toString().trim(), "老铁，推荐你个不得了的工作！", weurl, R.mipmap.share_thumb, null);
            wxShareHelper.shareByWebchat(mShareContentWebPage, 1);
        });

        //微信小程序
        wxxcx.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Mini-program share goes through wxApi, which initView creates; the content
                // object supplies fixed title and text, the page link, a thumbnail from
                // share_thumb and the miniprogramType passed on to share2MiniProgram.
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(FactoryDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();
                WXShareHelper.ShareContentXcx contentXcx = new WXShareHelper.ShareContentXcx() {
                    @Override
                    public String title() {
                        return "老铁！";
                    }

                    @Override
                    public String description() {
                        return "推荐你个不得了的工作！";
                    }

                    @Override
                    public byte[] thumbData() {
                        // When the resource cannot be decoded, a two-byte array is returned in
                        // place of a thumbnail.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_thumb);
                        if (bitmap == null) {
                            return new byte[2];
                        }
                        byte[] bytes = ImageLoader.bitmapToBytes(bitmap, true);
                        return bytes;
                    }

                    @Override
                    public String getURL() {
                        return weurl;
                    }

                    @Override
                    public String userName() {
                        return "YOUR_MINIPROGRAM_ID";
                    }

                    @Override
                    public String path() {
                        return "pages/index/index?brokername=XXX&brokermobile=xxxx";
                    }

                    @Override
                    public boolean withShareTicket() {
                        return true;
                    }

                    @Override
                    public int miniprogramType() {
                        return 1;
                    }
                };
                WXShareHelper.share2MiniProgram(wxApi, FactoryDetailActivity.this, contentXcx, contentXcx.miniprogramType());
            }
        });
    }

    /**
     * Share sheet for the carousel page in video mode: only the two WeChat buttons remain and the
     * sheet is 200dp tall. A video page sends its video URL and cover, an image page sends its
     * image, and each send runs as a task on the shared pool.
     */
    private void showVideoShareDialog() {

        boolean yyb = CommonUtils.isAppInstalled("com.tencent.android.qqdownloader");
        boolean baidu = CommonUtils.isAppInstalled("com.baidu.appsearch");
        double latitude = DistanceUtils.getAlternateLatLng()[0];
        double longitude = DistanceUtils.getAlternateLatLng()[1];

        String shareUrl = "http://share.example/share/assistant-ent?entId=" + factoryId + "&cityCode=" + presenter.getPageTitle() + "&latitude=" + latitude + "&longitude=" + longitude + "&hasYYB=" + yyb + "&hasBaidu=" + baidu;

        final Dialog bottomDialog = new Dialog(this, R.style.bottom_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        LinearLayout wxfriend = contentView.findViewById(R.id.wxfriend);
        LinearLayout wxcircle = contentView.findViewById(R.id.wxcircle);
        LinearLayout qqfriend = contentView.findViewById(R.id.qqfriend);
        LinearLayout qqzone = contentView.findViewById(R.id.qq_kj);
        qqfriend.setVisibility(View.GONE);
        qqzone.setVisibility(View.GONE);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = DensityUtil.dip2px(this, 200.0F);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        bottomDialog.show();
        //微信好友
        if (currentPosition < videoCount) {
            // The URLs are read when the sheet opens, so swiping to another page while it is open
            // does not change what gets shared.
            String videourl = topBeans.get(currentPosition).getVideourl();
            String videoImg = topBeans.get(currentPosition).getVideoImg();

            wxfriend.setOnClickListener(v -> {
                if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();

                ThreadPool.getInstance().getThreadPool().execute(new ShareFactoryToSessionTask(this, videoImg, videourl));
            });

            //微信朋友圈
            wxcircle.setOnClickListener(v -> {
                if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();
                ThreadPool.getInstance().getThreadPool().execute(new ShareFactoryToTimelineTask(this, videoImg, videourl));
            });
        } else {
            // Image pages: friend shares run WeChatImageShareTask and timeline shares
            // SystemImageShareTask, each given the page's image URL.
            String imageurl = topBeans.get(currentPosition).getImageurl().toString();

            //微信好友
            wxfriend.setOnClickListener(v -> {
                if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();
                ThreadPool.getInstance().getThreadPool().execute(new WeChatImageShareTask(this, imageurl));
            });

            //微信朋友圈
            wxcircle.setOnClickListener(v -> {
                if (!ThirdPartyAppUtil.isWeChatInstalled(this)) {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                bottomDialog.dismiss();
                ThreadPool.getInstance().getThreadPool().execute(new SystemImageShareTask(this, imageurl));
            });
        }

    }


    /**
     * Stops event delivery and Rx callbacks before the views go away, then releases the current
     * carousel player and the shared VideoPlayerHolder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        busSubscriptions.clear();
        if (videoView != null) videoView.release();
        VideoPlayerHolder.getInstance().release();
    }

    /**
     * Creates the presenter and reads the launch extras written by start. A name longer than 10
     * characters after trimming drops the title to 13sp, so a 12-character name shrinks while a
     * 10-character one keeps its size. The name extra must be present, since it is trimmed
     * directly.
     */
    @Override
    public void initPresenter() {

        presenter = new FactoryDetailPresenter2();
        presenter.setView(this);
        factoryName = getIntent().getStringExtra("factory_name");
        factoryId = getIntent().getLongExtra("factory_enid", 0);
        hideMode2 = getIntent().getIntExtra("needHide", 0);
        isFromSearch = getIntent().getBooleanExtra("is_from_search", false);
        if (factoryName.trim().length() > 10) {
            titleText.setTextSize(13f);
        }
        titleText.setText(factoryName);


    }

    /**
     * Creates the WeChat API object used by the mini-program share, then wires the header and
     * bottom-bar clicks and builds the adapter for the recruiting-store rows.
     */
    @Override
    public void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Opens the full store list for this factory with request code 3 and the factory id under
        // ATT_ENT_ID.
        attentionIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailSeeStoreAll, null);
                Bundle bundle = new Bundle();
                bundle.putLong("ATT_ENT_ID", factoryId);
                openActivityForResultWithBundle(FactoryPopListActivity.class, 3, bundle);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Calls the stored broker's mobile when there is one, otherwise the consultation number;
        // devices whose brand string starts with the checked prefix get the activity as context,
        // all others the application context.
        brokerPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject j = new JSONObject();
                    j.put("entName", factoryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailBottomPhone, j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
                String devFactory = DeviceUtils.getDeviceBrand();
                if (!TextUtils.isEmpty(devFactory) && devFactory.startsWith("vivo")) { //为了兼容vivo
                    if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getMobile())) {
                        OtherAPPWODAUtils.getPhoneCall(FactoryDetailActivity.this, brokerInfo.getMobile());
                    } else {
                        OtherAPPWODAUtils.getPhoneCall(FactoryDetailActivity.this, getString(R.string.consultation_number));
                    }
                } else {
                    if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getMobile())) {
                        OtherAPPWODAUtils.getPhoneCall(getApplicationContext(), brokerInfo.getMobile());
                    } else {
                        OtherAPPWODAUtils.getPhoneCall(getApplicationContext(), getString(R.string.consultation_number));
                    }
                }

            }
        });
        // One-key login hands its request to presenter.loginWithOneKey, the SMS path opens
        // LoginActivity, and an error shows its message; every path first hides the loading
        // indicator shown here.
        loginLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLoading();
                OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                    @Override
                    public void localLogin(OneKeyReq one) {
                        hideLoading();
                        presenter.loginWithOneKey(one);
                    }

                    @Override
                    public void smsLogin() {
                        hideLoading();
                        openActivity(LoginActivity.class);
                    }

                    @Override
                    public void errMsg(String msg) {
                        hideLoading();
                        FactoryDetailActivity.this.showToast(msg);
                    }
                });
            }
        });
        // Always dials the consultation number, after logging the tap with the factory name.
        agentPhoneLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    JSONObject j = new JSONObject();
                    j.put("entName", factoryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailBottomPhone, j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonUtils.dialPhone(FactoryDetailActivity.this, getString(R.string.consultation_number));
            }
        });
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fling(0) stops any running fling before the smooth scroll back to the top.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });
        //招聘信息
        intermediaryAdapter = new BGAAdapterViewAdapter<IntermediaryInDetail>(FactoryDetailActivity.this, R.layout.list_item_intemediary2) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper) {
                super.setItemChildListener(helper);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, IntermediaryInDetail model) {

                // Binds one recruiting-store row: name, applied count, star rating, logo, a
                // distance/address line, up to three tags, an underline sized to the distance
                // text, a map link on that text and a row tap that opens the store page.
                helper.setText(R.id.nameTextView, model.getHotPushSpShortName());
                ShowUtil.setAppliedCount((TextView) helper.getView(R.id.appliedCntTextView), model.getHotPushSpTotalSend());
                StarsView starsView = helper.getView(R.id.starsView);
                RoundImageView iv = helper.getView(R.id.imageView);
                View showAll = helper.getView(R.id.show_all);
                starsView.setStarsCnt(model.getHotPushSpRateIndex());
                showAll.setVisibility(View.GONE);
                TextView distanceTextView = helper.getView(R.id.distanceTextView);
                View view_dis_line = helper.getView(R.id.view_dis_line);
                ImageView iconM = helper.getView(R.id.icon_m);
                ImageLoader.load(FactoryDetailActivity.this, model.getSpLogo(), iv);
                // The distance line and its icon show when there is a positive distance or an
                // address. With no distance only the address is shown; otherwise the formatted
                // distance, two spaces and the address.
                if (model.getDistance() > 0 || !TextUtils.isEmpty(model.getAddress())) {
                    distanceTextView.setVisibility(View.VISIBLE);
                    view_dis_line.setVisibility(View.VISIBLE);
                    iconM.setVisibility(View.VISIBLE);
                } else {
                    distanceTextView.setVisibility(View.GONE);
                    view_dis_line.setVisibility(View.GONE);
                    iconM.setVisibility(View.GONE);
                }
                if (model.getDistance() <= 0) {
                    distanceTextView.setText(MessageFormat.format("{0}", model.getAddress()));
                } else {
                    distanceTextView.setText(MessageFormat.format("{0}  {1}", ShowUtil.formatDistance((double) model.getDistance()), model.getAddress()));
                }
                AlMostRecyclerView label = helper.getView(R.id.recycler_label);
                label.setLayoutManager(new LinearLayoutManager(FactoryDetailActivity.this, RecyclerView.HORIZONTAL, false));
                List<String> recruitTagList = model.getTagList();
                // At most three tags are shown, e.g. five tags show the first three. A row without
                // tags gets a null adapter so a recycled row does not keep another store's tags.
                if (recruitTagList != null && !recruitTagList.isEmpty()) {
                    if (recruitTagList.size() > 3) {
                        List<String> strings = recruitTagList.subList(0, 3);
                        LabelAdpater labelAdapter = new LabelAdpater(FactoryDetailActivity.this, strings);
                        label.setAdapter(labelAdapter);
                    } else {
                        LabelAdpater labelAdapter = new LabelAdpater(FactoryDetailActivity.this, recruitTagList);
                        label.setAdapter(labelAdapter);
                    }
                } else {
                    label.setAdapter(null);
                }

                // measure(0, 0) measures the text unconstrained; the underline's width is then
                // read after layout in the posted runnable, when getWidth is no longer 0.
                distanceTextView.measure(0, 0);
                // 距离下划线与文字同宽
                distanceTextView.post(() -> {

                    // Underline: 0.5dp tall, as wide as the distance text, 16dp from the left and
                    // 0.5dp below the text.
                    RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    buttonLayoutParams.height = DensityUtil2.dp2px(WodedagongApp.getInstance(), 0.5F);
                    buttonLayoutParams.width = distanceTextView.getWidth();
                    buttonLayoutParams.leftMargin = DensityUtil2.dp2px(WodedagongApp.getInstance(), 16.0F);
                    buttonLayoutParams.topMargin = DensityUtil2.dp2px(WodedagongApp.getInstance(), 0.5F);

                    view_dis_line.setLayoutParams(buttonLayoutParams);
                    ((RelativeLayout.LayoutParams) view_dis_line.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.distanceTextView);

                });
                distanceTextView.setOnClickListener(v -> {
                    double latitude = model.getLatitude();
                    double longitude = model.getLongitude();
                    String address = model.getAddress();
                    CommonUtils.openMap(WodedagongApp.getInstance(), latitude, longitude, address);
                });
                // A row tap opens InterWebDetailActivity for this store with needHide 1 and
                // is_from_search false.
                helper.getConvertView().setOnClickListener(new DebouncedClickListener(500) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent i = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
                        i.putExtra("intermediary_name", model.getHotPushSpShortName());
                        i.putExtra("intermediary_lcid", model.getStoreID());
                        i.putExtra("jff_spid", model.getSpId());
                        i.putExtra("is_from_search", false);
                        i.putExtra("enrollCnt", 0);
                        i.putExtra("needHide", 1);
                        startActivity(i);
                    }
                });
            }
        };
        mHotRecommendListView.setAdapter(intermediaryAdapter);

        // With needHide 1 the store list stays hidden from the start.
        if (hideMode2 == 1) {
            mListContainerFrameLayout.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
        }
        //设置阴影
        setupShadow();
    }

    /**
     * Starts the first page load right away, sets the refresh header and footer, and registers the
     * refresh and load-more handlers, the RxEventBus subscriptions and the remaining clicks.
     */
    @Override
    public void initListener() {
        loadFactoryData();
        refreshLayout.setRefreshHeader(new ClassicsHeader(WodedagongApp.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(WodedagongApp.getInstance()));
        refreshLayout.setEnableRefresh(true);
        try {
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.e(true);
        refreshLayout.d(true);
        // A pull refreshes everything and arms needExpandAppBar; a load-more pull fetches the next
        // store page only when the network check passes.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                try {
                    showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needExpandAppBar = true;
                loadFactoryData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (checkNetwork()) {
                    loadRecruitList(true);
                }
            }
        });


        // On event 90022 the broker hint hides and the agent label is recomputed with the same
        // rule as onCreate; errors on the stream are swallowed by the empty error action.
        busSubscriptions.add(RxEventBus.getInstance().observe(90022).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                brokerHintLayout.setVisibility(View.GONE);
                BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
                if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getName()) && !TextUtils.isEmpty(brokerInfo.getMobile())) {

                    attttext.setText(MessageFormat.format("{0}", brokerInfo.getName()));

                } else {
                    attttext.setText("经纪人");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        // Event 90026 is subscribed with empty handlers.
        busSubscriptions.add(RxEventBus.getInstance().observe(90026).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        // Logs the login entrance, then either starts the login flow or, when logged in and a
        // factory id is known, opens the upload screen with tagIndex, the factory id and the name.
        meUpload.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("EntranceType", 6);
                    AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!UserSession.isLoggedIn()) {
                    showLoading();
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            FactoryDetailActivity.this.showToast(msg);
                        }
                    });

                } else {
                    if (factoryId != 0) {
                        try {
                            JSONObject j = new JSONObject();
                            j.put("type", getPicGroupName(tagIndex));
                            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailMyBiography, j);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        UgcPicUploadActivity.start(FactoryDetailActivity.this, tagIndex, factoryId, factoryName);
                    }
                }

            }
        });

        // Event 90027 shows the main content container and hides the broker hint.
        busSubscriptions.add(RxEventBus.getInstance().observe(90027).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                contentContainer.setVisibility(View.VISIBLE);
                brokerHintLayout.setVisibility(View.GONE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        // Event 90017 carries store id to attention status; every matching row in the store list
        // takes the new status, and a single notifyDataSetChanged follows. The nested loops
        // compare each map entry against each row.
        busSubscriptions.add(RxEventBus.getInstance().<Map<Long, Integer>>observe(90017).subscribe(new Action1<Map<Long, Integer>>() {
            @Override
            public void call(Map<Long, Integer> o) {
                for (Map.Entry<Long, Integer> longIntegerEntry : o.entrySet()) {
                    for (IntermediaryInDetail intermediaryInDetail : intermediaryAdapter.getData()) {
                        if (intermediaryInDetail.getSpId() == longIntegerEntry.getKey()) {
                            intermediaryInDetail.setSpAttentionSts(longIntegerEntry.getValue());
                        }
                    }
                }
                intermediaryAdapter.notifyDataSetChanged();
            }
        }));
        scrollTopButton.setVisibility(View.GONE);
        scrollView.setOnScrollListener(new FactoryScrollListener(this));
        // Toggles the factory description. The analytics event records the label before and after:
        // starting expanded, oldStatus is "展开", the text hides, and newStatus is "关闭".
        findViewById(R.id.addr_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventName = AnalyticsEvents.factoryDetailSeeFactoryIntroduce;

                String expandedLabel = "展开";
                String collapsedLabel = "关闭";
                JSONObject j = new JSONObject();
                try {
                    j.put("oldStatus", descExpanded ? expandedLabel : collapsedLabel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (descExpanded) {
                    expandIcon.setBackgroundResource(R.mipmap.collapse);
                    mDescTextView.setVisibility(View.GONE);
                } else {
                    expandIcon.setBackgroundResource(R.mipmap.ic_expand);
                    mDescTextView.setVisibility(View.VISIBLE);
                }
                descExpanded = !descExpanded;
                try {
                    j.put("newStatus", descExpanded ? expandedLabel : collapsedLabel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsEvents.logEvent(eventName, j);
                Log.i(TAG, "Trace.onClick 521: " + j.toString());
            }
        });
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
            }
        });

        // Logs the store name, distance and position, then opens the store page through
        // InterWebDetailActivity.start.
        mHotRecommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                IntermediaryInDetail item = intermediaryAdapter.getItem(i);
                try {
                    JSONObject j = new JSONObject();
                    j.put("hubName", item.getHotPushSpShortName()).put("distance", item.getDistance()).put("position", i);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailStoreListClick, j);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                InterWebDetailActivity.start(FactoryDetailActivity.this, item.getHotPushSpShortName(), item.getSpId(), item.getJFFSpID(), null, false, 0L, 1, 2);

            }
        });

        // Retry after an error: shows the progress state and restarts the list from offset 0.
        mListErrorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListState(1);
                loadRecruitList(false);
            }
        });

        // Sign-up taps go through EnterHubClickGuard, constructed with this activity and 500.
        signUpText.setOnClickListener(new EnterHubClickGuard(this, 500));
    }

    @Override
    public void initData() {
    }

    /**
     * Any one loaded part is enough to show the content; e.g. only the video result succeeding
     * still shows the page, while all four flags false shows the default empty view. Called after
     * each result that changes a flag.
     */
    public void updateStateLayout() {
        if (!todayZpLoaded && !videoLoaded && !hasTabs && !hasMaterialInfo) {
            mProgressStateLayout.showDefaultEmpty();
        } else {
            mProgressStateLayout.showContent();
        }
    }

    /**
     * Reloads everything. Without a network it shows state 500 with a retry that calls this method
     * again; with a network, loadTodayZp is called here and the follow state then the detail are
     * requested, in that order, on a pool thread.
     */
    private void loadFactoryData() {
        // The first call stores 1 under detailFirst; the guide layout is hidden on either branch.
        int first = PrefsUtil.getInt("detailFirst");
        if (first == 0) {
            PrefsUtil.putInt("detailFirst", 1);
            guideLayout.setVisibility(View.GONE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        if (checkNetwork()) {
            mProgressStateLayout.showContent();
            presenter.loadTodayZp(factoryId);

            ThreadPool.getInstance().getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    presenter.setFollowState(factoryId, isFromSearch);
                    presenter.loadFactoryDetail(factoryId);
                }
            });

        } else {
            mProgressStateLayout.showStateByCode(500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFactoryData();
                }
            });
        }
    }

    /**
     * Delivered on the main thread; a type-2 event only arms needRefresh, so the reload waits for
     * the next onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2) {
            needRefresh = true;

        }
    }

    /**
     * Handles four ButterKnife-bound clicks: the address opens a map, the agent button opens the
     * agent page or the login flow, and seeMore and hide expand or collapse today's recruitment
     * list.
     */
    @OnClick({R.id.attentionTextView, R.id.addressTextView, R.id.seeMore, R.id.hide})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.addressTextView:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("EntName", factoryName);
                    jsonObject.put("EntID", factoryId);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailAddress, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When AppStateHolder's isPermissionGranted is true, the map opens at the detail's
                // coordinates with its address; otherwise the address alone is looked up. Both
                // paths read detailEntity.
                if (AppStateHolder.getInstance().isPermissionGranted()) {
                    CommonUtils.openMap(this, detailEntity.getLatitude(), detailEntity.getLongitude(), detailEntity.getAddress());
                    break;
                }
                CommonUtils.openBaiduMapByAddress(detailEntity.getAddress(), this);
                break;
            case R.id.attentionTextView: {
                // Logged-out users get the login flow and the method returns; logged-in users have
                // the broker's name and id logged when a broker is stored, then MyAgentActivity
                // opens.
                if (!UserSession.isLoggedIn()) {
                    showLoading();
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("EntranceType", 8);
                        AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            hideLoading();
                            presenter.loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            FactoryDetailActivity.this.showToast(msg);
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
                    if (brokerInfo != null) {
                        jsonObject.put("BrokerName", brokerInfo.getName());
                        jsonObject.put("BrokerID", brokerInfo.getBrokerUserID());
                    }
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailBottomAgent, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, MyAgentActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.hide: {
                // 收起时只显示前两条
                List<RecruitmentTodayBean> luckyCodeHideList = new ArrayList<>();
                // Collapsing shows only the first two rows, or all of them when there are two or
                // fewer, and swaps which toggle is visible.
                if (todayRecruits.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        luckyCodeHideList.add(todayRecruits.get(i));
                    }
                    topListAdapter.setTopList(luckyCodeHideList);
                    topListAdapter.a(luckyCodeHideList);
                } else {
                    topListAdapter.setTopList(todayRecruits);
                    topListAdapter.a(todayRecruits);
                }
                seeMore.setVisibility(View.VISIBLE);
                hide.setVisibility(View.GONE);
                break;
            }
            // Expanding puts the full list back and shows the hide toggle instead.
            case R.id.seeMore:
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactoryMore, null);
                topListAdapter.setTopList(todayRecruits);
                topListAdapter.a(todayRecruits);
                seeMore.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Label for a picture-group index 0 to 3 in the order of picUrlGroups; any other index gives
     * an empty string.
     */
    private String getPicGroupName(int mPicGroupIndex) {
        switch (mPicGroupIndex) {
            case 0:
                return "厂区";
            case 1:
                return "吃饭";
            case 2:
                return "住宿";
            case 3:
                return "工资条";
            default:
                return "";
        }
    }

    /**
     * Example: with 20 store rows shown, a load-more sends offset 20 with loadType 2; a plain load
     * sends 0 and turns a pending load-more type back into a refresh so the result replaces the
     * rows. The third argument to the presenter is always 0 here.
     */
    public void loadRecruitList(boolean isLoadMore) {
        // On load-more the offset is the number of rows already shown; otherwise loading restarts
        // at 0, and a load after a load-more is a refresh, whose rows replace the shown ones.
        if (isLoadMore) {
            loadType = 2;
            loadedCount = intermediaryAdapter.getCount();
        } else {
            loadedCount = 0;
            if (loadType == 2) {
                loadType = 1;
            }
        }
        presenter.loadRecruitList(factoryId, loadedCount, 0);
    }

    /**
     * Fills the page from a detail entity: title, distance, the basic, contract, job and meals
     * sections parsed from three JSON strings, the tab bar, hiring materials and checkup notes,
     * description and address, attention and sign-up state, and the four picture groups.
     */
    @SuppressLint("SetTextI18n")
    private void bindFactoryDetail(final FactoryDetailEntity entity) {
        factoryName = entity.getEnterpriseShorName();
        titleText.setText(factoryName);

        // Distance is shown only when AppStateHolder's isLoaded is true, as "距你" plus the
        // formatted distance computed by DistanceCalc from the entity's coordinates.
        if (AppStateHolder.getInstance().isLoaded()) {
            double latitude = entity.getLatitude();
            double longitude = entity.getLongitude();
            double ddd = DistanceCalc.getDistance(latitude, longitude);
            String distanceStr = ShowUtil.formatDistance(ddd);


            TextView viewById = findViewById(R.id.ent_distance);
            viewById.setText("距你" + distanceStr);
            findViewById(R.id.ent_distance).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ent_distance).setVisibility(View.GONE);
        }

        //Tabs
        List<String> strings = new ArrayList<>();

        // Only text starting with "[" and ending with "]" is parsed, as a list of key/value
        // groups; other text leaves these sections as they were. The remuneration field can hold
        // both the basic-info and contract groups.
        if (!TextUtils.isEmpty(entity.getRemuneration()) && entity.getRemuneration().startsWith("[") && entity.getRemuneration().endsWith("]")) {
            Type type = new TypeToken<List<FactoryInfoEntity>>() {
            }.getType();
            Gson gson = new Gson();
            List<FactoryInfoEntity> infos = gson.fromJson(entity.getRemuneration(), type);
            FactoryItemAdapter adapter;
            ArrayList<FactoryItemInfoEntity> listTemp = new ArrayList<>();
            ArrayList<FactoryItemInfoEntity> contractTemp = new ArrayList<>();
            if (infos != null && infos.size() > 0) {
                for (FactoryInfoEntity info : infos) {
                    if (info.getKey().equalsIgnoreCase("基本情况")) {
                        List<FactoryItemInfoEntity> values = info.getValue();
                        if (values != null && values.size() > 0) {
                            for (FactoryItemInfoEntity value : values) {
                                // Entries whose value is empty after trimming are dropped, e.g. "
                                // " is skipped; a section shows, and adds its name to strings,
                                // only when some entry remains.
                                if (!TextUtils.isEmpty(value.getValue().trim())) {
                                    listTemp.add(value);
                                }
                            }
                            basicRecycler.setLayoutManager(new LinearLayoutManager(this));
                            adapter = new FactoryItemAdapter(this, listTemp);
                            basicRecycler.setAdapter(adapter);
                            if (listTemp.size() > 0) {
                                strings.add("基本情况");
                                basicInfoLayout.setVisibility(View.VISIBLE);
                            } else {
                                basicInfoLayout.setVisibility(View.GONE);

                            }
                        } else {
                            basicInfoLayout.setVisibility(View.GONE);

                        }
                    }

                    if (info.getKey().equalsIgnoreCase("合同介绍")) {
                        List<FactoryItemInfoEntity> values = info.getValue();
                        if (values != null && values.size() > 0) {
                            for (FactoryItemInfoEntity value : values) {
                                if (!TextUtils.isEmpty(value.getValue().trim())) {
                                    contractTemp.add(value);

                                }
                            }
                            contractRecycler.setLayoutManager(new LinearLayoutManager(this));
                            adapter = new FactoryItemAdapter(this, contractTemp);
                            contractRecycler.setAdapter(adapter);
                            if (contractTemp.size() > 0) {
                                strings.add("合同介绍");
                                contractLayout.setVisibility(View.VISIBLE);
                            } else {
                                contractLayout.setVisibility(View.GONE);

                            }
                        } else {
                            contractLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }
            // The edit buttons get the same filtered lists the sections display.
            baseJc.setOnClickListener(new BasicInfoClickGuard(this, 500, listTemp));

            contractJc.setOnClickListener(new ContractIntroClickGuard(this, 500, contractTemp));
        }
        //jobRecycler
        if (!TextUtils.isEmpty(entity.getJobReq()) && entity.getJobReq().startsWith("[") && entity.getJobReq().endsWith("]")) {
            Type type = new TypeToken<List<FactoryInfoEntity>>() {
            }.getType();
            Gson gson = new Gson();
            List<FactoryInfoEntity> infos = gson.fromJson(entity.getJobReq(), type);
            FactoryItemAdapter adapter;
            ArrayList<FactoryItemInfoEntity> listTemp = new ArrayList<>();
            if (infos != null && infos.size() > 0) {
                for (FactoryInfoEntity info : infos) {
                    // Only the job-status group is read from the job field; its rows feed the
                    // job-detail section.
                    if (info.getKey().equalsIgnoreCase("岗位状态")) {
                        List<FactoryItemInfoEntity> values = info.getValue();
                        if (values != null && values.size() > 0) {
                            for (FactoryItemInfoEntity value : values) {
                                if (!TextUtils.isEmpty(value.getValue().trim())) {
                                    listTemp.add(value);
                                }
                            }
                            jobRecycler.setLayoutManager(new LinearLayoutManager(this));
                            adapter = new FactoryItemAdapter(this, listTemp);
                            jobRecycler.setAdapter(adapter);
                            if (listTemp.size() > 0) {
                                strings.add("岗位详情");
                                jobDetailLayout.setVisibility(View.VISIBLE);
                            } else {
                                jobDetailLayout.setVisibility(View.GONE);

                            }
                        } else {
                            jobDetailLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }
            // For logged-in users with a known factory id, each job row becomes its own
            // single-entry map of key to value, and the list goes to the correction screen with
            // the job-status type; logged-out users get the login flow.
            postCorrection.setOnClickListener(new DebouncedClickListener(500) {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (!UserSession.isLoggedIn()) {
                        showLoading();
                        try {
                            JSONObject properties = new JSONObject();
                            properties.put("EntranceType", 7);
                            AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                            @Override
                            public void localLogin(OneKeyReq one) {
                                hideLoading();
                                presenter.loginWithOneKey(one);
                            }

                            @Override
                            public void smsLogin() {
                                hideLoading();
                                openActivity(LoginActivity.class);
                            }

                            @Override
                            public void errMsg(String msg) {
                                hideLoading();
                                FactoryDetailActivity.this.showToast(msg);
                            }
                        });

                    } else {
                        if (factoryId != 0) {
                            List<Map<String, String>> mapList = new ArrayList<>();
                            for (int i = 0; i < listTemp.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put(listTemp.get(i).getKey(), listTemp.get(i).getValue());
                                mapList.add(map);
                            }
                            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrection, null);
                            UgcAmendActivity.start(FactoryDetailActivity.this, mapList, 0, factoryId, factoryName, "岗位状态");
                        }
                    }

                }
            });

        }
        if (!TextUtils.isEmpty(entity.getRoomBoard()) && entity.getRoomBoard().startsWith("[") && entity.getRoomBoard().endsWith("]")) {
            Type type = new TypeToken<List<FactoryInfoEntity>>() {
            }.getType();
            Gson gson = new Gson();
            List<FactoryInfoEntity> infos = gson.fromJson(entity.getRoomBoard(), type);
            FactoryItemAdapter adapter;
            ArrayList<FactoryItemInfoEntity> listTemp = new ArrayList<>();
            if (infos != null && infos.size() > 0) {
                for (FactoryInfoEntity info : infos) {
                    // Only the meals group is read from the room-and-board field.
                    if (info.getKey().equalsIgnoreCase("食宿介绍")) {
                        List<FactoryItemInfoEntity> values = info.getValue();
                        if (values != null && values.size() > 0) {
                            for (FactoryItemInfoEntity value : values) {
                                if (!TextUtils.isEmpty(value.getValue().trim())) {
                                    listTemp.add(value);
                                }
                            }
                            mealsRecycler.setLayoutManager(new LinearLayoutManager(this));
                            adapter = new FactoryItemAdapter(this, listTemp);
                            mealsRecycler.setAdapter(adapter);
                            if (listTemp.size() > 0) {
                                strings.add("食宿介绍");
                                mealsLayout.setVisibility(View.VISIBLE);
                            } else {
                                mealsLayout.setVisibility(View.GONE);

                            }
                        } else {
                            mealsLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }
            eat_change.setOnClickListener(new MealsIntroClickGuard(this, 500, listTemp));
        }
        //tabs
        if (strings.size() > 0) {
            // strings only decides whether the tab bar shows; when it does, the same four tabs are
            // added whichever sections exist, e.g. a lone meals section still gives four tabs.
            hasTabs = true;
            tabLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            tabLayout.clearTabs();
            tabLayout.addTab("基本情况");
            tabLayout.addTab("岗位详情");
            tabLayout.addTab("录用条件");
            tabLayout.addTab("在招门店");
            tabLayout.setOnTabSelectListener(tabSelectListener);
        } else {
            hasTabs = false;
            tabLayout.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // Called again below, after hasMaterialInfo may have turned true.
        updateStateLayout();
        // Hiring materials are joined line by line: ID and diploma copy counts, the scan and
        // original flags, then the photo text. E.g. 2 ID copies and a required diploma original
        // give "有效二代身份证原件及复印件2张\n毕业证原件\n".
        StringBuilder stringBuilder = new StringBuilder();
        // 身份证复印件
        if (entity.getIdCardCopyCnt() != 0) {
            stringBuilder.append("有效二代身份证原件及复印件" + entity.getIdCardCopyCnt() + "张" + "\n");
        }
        // 身份证扫描件
        if (entity.getIdCardIsScanned() == 1) {
            stringBuilder.append("有效二代身份证扫描件" + "\n");
        }
        // 毕业证复印件
        if (entity.getDiplomaCopyCnt() != 0) {
            stringBuilder.append("毕业证复印件" + entity.getDiplomaCopyCnt() + "张" + "\n");
        }
        // 毕业证
        if (entity.getDiplomaIsNeeded() == 1) {
            stringBuilder.append("毕业证原件" + "\n");
        }
        // 照片要求
        if (!"".equals(entity.getPhotoReq())) {
            stringBuilder.append(entity.getPhotoReq());
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            hasMaterialInfo = true;
            material.setText(stringBuilder.toString());
        }

        if (!TextUtils.isEmpty(entity.getCheckUp())) {
            hasMaterialInfo = true;
            medicalExaminationInstructions.setText(entity.getCheckUp());
        }
        updateStateLayout();
        // The hiring-conditions block shows when either materials or checkup text was found.
        if (hasMaterialInfo) {
            materialLayout.setVisibility(View.VISIBLE);
        } else {
            materialLayout.setVisibility(View.GONE);
        }


        hire_change.setOnClickListener(new HireClickGuard(this, 500));

        // The description block hides only when both the description and the address are empty.
        if (TextUtils.isEmpty(entity.getEntDesc()) && TextUtils.isEmpty(entity.getAddress())) {
            descLayout.setVisibility(View.GONE);
        } else {
            descLayout.setVisibility(View.VISIBLE);
            mDescTextView.setText(entity.getEntDesc());
            mAddressTextView.setText(entity.getAddress());
        }
        bindAttentionState(entity);

        // An applied entity shows the applied look and disables both sign-up views; otherwise the
        // sign-up button is enabled.
        if (entity.isApply()) {
            signUpText.setBackground(ContextCompat.getDrawable(this, R.drawable.signed_up_bg));
            signUpText.setText("已报名");
            setActionEnabled(false);
        } else {
            signUpText.setBackground(ContextCompat.getDrawable(this, R.drawable.sign_up_bg));
            signUpText.setText("立即报名");
            setActionEnabled(true);
        }

        List<FactoryPicGroupEntity> showPictureGroup = entity.getShowPictureCategorys();
        picUrlGroups = new ArrayList<>();
        picGroups = new ArrayList<>();

        // Four empty slots are created first so set(index) below always hits an existing slot;
        // groups that never arrive stay empty.
        for (int i = 0; i < 4; i++) {// 0厂区，1吃饭，2住宿，3工资条
            picUrlGroups.add(new ArrayList<String>());
            picGroups.add(new ArrayList<FactoryPicEntity>());
        }

        if (showPictureGroup != null && showPictureGroup.size() > 0) {
            for (FactoryPicGroupEntity group : showPictureGroup) {
                List<FactoryPicEntity> pics = group.getPicInfoList();
                int index = -1;
                // Server categories map to slots: 1→3, 2→0, 3→2, 4→1; any other category is
                // ignored.
                switch (group.getCategory()) {
                    case 1:
                        index = 3;
                        break;
                    case 2:
                        index = 0;
                        break;
                    case 3:
                        index = 2;
                        break;
                    case 4:
                        index = 1;
                        break;
                }
                if (index != -1) {
                    // The slot takes the server's picture list itself, while its URLs are appended
                    // to the matching URL slot.
                    picGroups.set(index, pics);
                    for (FactoryPicEntity pic : pics) {
                        picUrlGroups.get(index).add(pic.getPicUrl());
                    }
                }

            }
        }
    }

    /**
     * Wraps one key/value pair in a new HashMap.
     */
    Map<String, String> buildMap(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Toggles enabled, clickable and focusable together on the sign-up container and its text, so
     * neither takes taps once applied.
     */
    private void setActionEnabled(boolean enabled) {
        enrollLayout.setEnabled(enabled);
        enrollLayout.setClickable(enabled);
        enrollLayout.setFocusable(enabled);

        signUpText.setEnabled(enabled);
        signUpText.setClickable(enabled);
        signUpText.setFocusable(enabled);
    }

    /**
     * Shows the attention action with the followed or not-followed icon for hasAttention, where 1
     * means followed, broadcasts the factory id and state as event 90021, and attaches a new click
     * guard holding this entity.
     */
    private void bindAttentionState(FactoryDetailEntity entity) {
        attentionLayout.setVisibility(View.VISIBLE);
        if (entity.getHasAttention() != 1) {
            mAttentionTextView.setEnabled(true);
            attentionText.setText("");
            Drawable drawable = getResources().getDrawable(R.mipmap.follow_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attentionText.setCompoundDrawables(null, drawable, null, null);
        } else {
            attentionText.setText("");
            Drawable drawable = getResources().getDrawable(2131623997);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attentionText.setCompoundDrawables(null, drawable, null, null);
        }
        RxEventBus.getInstance().post(90021, new FactoryDetail(factoryId, entity.getHasAttention()));
        attentionLayout.setOnClickListener(new AttentionClickGuard(this, 500, entity));
    }

    //工厂数据初步加载
    @Override
    public void onFactoryDetailResult(boolean isSuccess, String msg, int code, FactoryDetailEntity entity) {
        // On failure the refresh spinner stops and a state page for the code offers a retry of the
        // whole load. On success the entity is kept and bound, and only then is the store list
        // requested from offset 0.
        if (!isSuccess) {
            refreshLayout.finishRefresh(0);
            mProgressStateLayout.showStateByCode(code, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFactoryData();
                }
            });
        } else {
            detailEntity = entity;
            bindFactoryDetail(entity);
            loadRecruitList(false);
        }

    }

    //招聘列表初步加载
    @Override
    public void onIntermediaryListResult(boolean isSuccess, String msg, int code, List<IntermediaryInDetail> list, int totalPages) {
        // Receives a store page. A failure shows the error view only on a first load (loadType 0).
        // An empty page at offset 0 empties and hides the list; an empty later page only toasts
        // that there are no more stores. Rows replace the list unless loadType is 2, when they are
        // appended and the offset moves to the new count.
        hideLoading();
        refreshLayout.finishLoadMore(0);
        if (!isSuccess) {
            if (loadType == 0) {
                setListState(4);
            }
            return;
        }
        this.totalPages = totalPages;
        if (list == null || list.size() == 0) {
            if (loadedCount == 0) {
                setListState(3);
                intermediaryAdapter.clear();
                mListContainerFrameLayout.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);
            } else {
                showToast(getString(R.string.no_more_stores));
            }
        } else {
            if (hideMode2 == 1) {
                mListContainerFrameLayout.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);
            } else {
                mListContainerFrameLayout.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.VISIBLE);
            }
            if (loadType != 2) {
                intermediaryAdapter.setData(list);
            } else {
                intermediaryAdapter.addMoreData(list);
                loadedCount = intermediaryAdapter.getCount();
            }
            setListState(2);
        }
        try {
            JSONObject j = new JSONObject();
            // Logs the page size, 0 when the list is null.
            j.put("hubSize", list != null ? list.size() : 0);
            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailStoreList, j);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides all four list views, then shows the one for the state; any value outside 1 to 4 leaves
     * all four hidden.
     */
    private void setListState(int state) {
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
     * Starts page analytics and resumes the current player when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsEvents.onPageStart(AnalyticsEvents.enterpriseDetail);
        if (videoView != null) {
            videoView.resume();
        }
        if (videoAdapter != null) videoAdapter.hideController();
    }

    /**
     * Ends page analytics and pauses the current player when leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsEvents.onPageEnd(AnalyticsEvents.enterpriseDetail);
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * On success the row at collectPosition gives the store id, its attention is updated across
     * the list, recorded in AppStateHolder's secondary flags, and sticky event 90025 is posted.
     */
    @Override
    public void onCollectResult(boolean isSuccess, boolean isPay, String msg, int code) {
        hideLoading();
        showToast(msg);
        if (isSuccess) {
            IntermediaryInDetail entity = intermediaryAdapter.getItem(collectPosition);
            long lcid = entity.getSpId();
            List<IntermediaryInDetail> list = intermediaryAdapter.getData();
            AttentionUtil.setDetailAttention(list, lcid, isPay);
            intermediaryAdapter.notifyDataSetChanged();
            AppStateHolder.getInstance().getSecondaryFlags().put(lcid, isPay);
            RxEventBus.getInstance().postSticky(90025, 1);
        }
    }

    /**
     * On success logs the old status as the opposite of the new one, writes 1 or 0 into
     * detailEntity, rebinds the attention view (which posts event 90021), records the state in
     * AppStateHolder's primary flags and posts sticky event 90024.
     */
    @Override
    public void onFollowResult(boolean isSuccess, boolean isPay, String msg, int code) {
        showToast(msg);
        if (isSuccess) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("EntName", titleText.getText().toString().trim());
                properties.put("EntID", factoryId);
                properties.put("FollowOldStatus", !isPay);
                properties.put("FollowNewStatus", isPay);
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailRightFollowCancel, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CityLookupUtils.boolToInt(isPay);
            detailEntity.setHasAttention(isPay ? 1 : 0);
            bindAttentionState(detailEntity);
            AppStateHolder.getInstance().getPrimaryFlags().put(factoryId, isPay);
            RxEventBus.getInstance().postSticky(90024, 1);
        }
    }

    /**
     * Sign-up result: success shows the confirmation toast and switches to the applied, disabled
     * look; failure shows a retry toast and leaves the button as it was.
     */
    @Override
    public void onLoadingChanged(boolean isSuccess) {
        if (isSuccess) {
            showToast("宝宝，稍后经纪人会与你\n联系，保持手机畅通哦");
            signUpText.setBackground(ContextCompat.getDrawable(this, R.drawable.signed_up_bg));
            signUpText.setText("已报名");
            setActionEnabled(false);
        } else {
            ToastUtils2.showSimpleToast(this, "报名失败,请重新尝试");
        }
    }

    /**
     * Rebuilds the carousel: labels, videos, then pictures. A failed result only clears
     * videoLoaded and leaves the previous carousel in place.
     */
    @Override
    public void onVideoImagesResult(boolean isSuccess, String msg, int code, EntVideoImageRespBean entity) {
        hideLoading();
        if (isSuccess) {
            videoLoaded = true;
            hideLoading();

            topBeans.clear();
            labels.clear();
            refreshLayout.finishRefresh(0);
            AppBarLayout mAppBarLayout = findViewById(R.id.appbar_layout);
            mAppBarLayout.setExpanded(true, true);
            if (entity.getEntLabels() != null && entity.getEntLabels().size() > 0) {
                labelRecycler.setVisibility(View.VISIBLE);
                // At most two labels are kept, e.g. four labels show the first two.
                if (entity.getEntLabels().size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        labels.add(entity.getEntLabels().get(i));
                    }
                } else {
                    for (int i = 0; i < entity.getEntLabels().size(); i++) {
                        labels.add(entity.getEntLabels().get(i));
                    }
                }
                labelAdapter.notifyDataSetChanged();
            } else {
                labelRecycler.setVisibility(View.GONE);
            }

            // Videos and covers are paired by index, so the cover list must be at least as long as
            // the video list. E.g. 2 videos and 3 pictures give topBeans [video, video, image,
            // image, image] with videoCount 2, so the image tab starts at index 2.
            if (entity.getEntVideo() != null && entity.getEntVideo().size() > 0 && entity.getEntVideoPic() != null && entity.getEntVideoPic().size() > 0) {
                videoCount = 0;
                for (int i = 0; i < entity.getEntVideo().size(); i++) {
                    TopBean listBean = new TopBean();
                    listBean.setVideourl(ImageLoader.resolveUrl(entity.getEntVideo().get(i)));
                    listBean.setVideoImg(ImageLoader.resolveUrl(entity.getEntVideoPic().get(i)));

                    listBean.setType(VideoAdapter.TYPE_VIDEO);
                    topBeans.add(listBean);
                    videoCount++;
                }
                play.setVisibility(View.VISIBLE);
                videoLl.setVisibility(View.VISIBLE);
                play.setClickable(true);
                videoLl.setClickable(true);
                hasVideo = true;
            } else {
                hasVideo = false;
                selectPicButton();
                play.setVisibility(View.GONE);
                videoLl.setVisibility(View.GONE);
                play.setClickable(false);
                videoLl.setClickable(false);

            }

            // Picture entries with empty text are skipped; when the response has no picture list
            // at all, a single placeholder image is added.
            if (entity.getEntPicList() != null && entity.getEntPicList().size() > 0) {
                for (int j = 0; j < entity.getEntPicList().size(); j++) {
                    if (!TextUtils.isEmpty(entity.getEntPicList().get(j).getEntPicInfoList())) {
                        TopBean listBeanPic = new TopBean();
                        listBeanPic.setImageurl(ImageLoader.resolveUrl(entity.getEntPicList().get(j).getEntPicInfoList()));
                        listBeanPic.setMarker(entity.getEntPicList().get(j).getUGCTypeText());
                        listBeanPic.setType(VideoAdapter.TYPE_IMAGE);
                        topBeans.add(listBeanPic);
                    }
                }
            } else {
                TopBean listBeanPic = new TopBean();
                listBeanPic.setImageurl(R.mipmap.factory_holder);
                listBeanPic.setType(VideoAdapter.TYPE_IMAGE);
                topBeans.add(listBeanPic);
            }
            // An empty topBeans, possible when there are no videos and every picture entry is
            // blank, leaves the adapter untouched and selects the picture button.
            if (topBeans.size() > 0) {
                videoAdapter.a(topBeans);
            } else {
                selectPicButton();
            }
        } else {
            videoLoaded = false;
        }
        updateStateLayout();

    }

    /**
     * Builds today's recruitment rows from the response, shows the first two and decides the
     * see-more toggle. A failure hides the section and clears todayZpLoaded.
     */
    @Override
    public void onTodayZpResult(boolean isSuccess, String msg, int code, TodayZPRespBean todayZPRespBean) {
        hideLoading();
        if (isSuccess) {
            todayZpLoaded = true;
            todayRecruits.clear();
            todayZp = todayZPRespBean;
            refreshLayout.finishRefresh(0);
            topListLl.setVisibility(View.VISIBLE);
            findViewById(R.id.topText).setVisibility(View.VISIBLE);

            // The record count only gates the loop; the loop itself runs over the record list's
            // size.
            if (todayZPRespBean != null && todayZPRespBean.getRecordCount() > 0) {
                for (int i = 0; i < todayZPRespBean.getRecordList().size(); i++) {
                    List<TodayZPRespBean.RecordListBean> recordList = todayZPRespBean.getRecordList();
                    RecruitmentTodayBean recruitmentTodayBean = new RecruitmentTodayBean();
                    recruitmentTodayBean.setFactoryName(recordList.get(i).getOutApplyList().getSpEntName());
                    recruitmentTodayBean.setAge(recordList.get(i).getOutApplyList().getAgeRemark());
                    recruitmentTodayBean.setSix(recordList.get(i).getOutApplyList().getSexRemark());
                    // Wage text: with no hourly pay, a zero return fee gives "同工同酬" and any other
                    // fee gives the fee plus "元", also stored as the subsidy; with hourly pay the
                    // amount is formatted to one decimal and a trailing ".0" dropped, e.g. 20
                    // gives "20元/时" and 19.5 gives "19.5元/时".
                    if (recordList.get(i).getOutApplyList().getPayAmt() <= 0) {
                        if (recordList.get(i).getOutApplyList().getReturnFee() == 0) {
                            recruitmentTodayBean.setHour("同工同酬");
                        } else {
                            recruitmentTodayBean.setHasSubsidy(recordList.get(i).getOutApplyList().getReturnFee());
                            recruitmentTodayBean.setHour(recordList.get(i).getOutApplyList().getReturnFee() + "元");
                        }
                    } else {
                        DecimalFormat df = new DecimalFormat("0.0");//设置保留位数
                        String hourStr = df.format(recordList.get(i).getOutApplyList().getPayAmt());
                        if (hourStr.endsWith(".0")) {
                            recruitmentTodayBean.setHour(hourStr.substring(0, hourStr.indexOf(".")) + "元/时");
                        } else {
                            recruitmentTodayBean.setHour(hourStr + "元/时");
                        }
                    }
                    recruitmentTodayBean.setMonth("" + recordList.get(i).getOutApplyList().getSalaryText());

                    // A non-empty picture path is prefixed with OssConfig.imageHost; an empty one
                    // stays empty.
                    if (TextUtils.isEmpty(recordList.get(i).getOutApplyList().getPicUrl())) {
                        recruitmentTodayBean.setImage("");
                    } else {
                        recruitmentTodayBean.setImage(OssConfig.imageHost + recordList.get(i).getOutApplyList().getPicUrl());
                    }
                    todayRecruits.add(recruitmentTodayBean);
                }

            }

            List<RecruitmentTodayBean> luckyCodeHideList = new ArrayList<>();
            if (todayRecruits.size() > 2) {
                for (int i = 0; i < 2; i++) {

                    luckyCodeHideList.add(todayRecruits.get(i));
                }

                topListAdapter.setTopList(luckyCodeHideList);
                topListAdapter.a(luckyCodeHideList);
            } else {
                topListAdapter.setTopList(todayRecruits);
                topListAdapter.a(todayRecruits);
            }


            // The hide toggle resets and see-more appears only when more than two rows exist, so
            // each result starts collapsed.
            seeMore.post(new Runnable() {
                @Override
                public void run() {
                    hide.setVisibility(View.GONE);
                    if (todayRecruits.size() > 2) {
                        seeMore.setVisibility(View.VISIBLE);
                    } else {
                        seeMore.setVisibility(View.GONE);
                    }

                }
            });


        } else {
            todayZpLoaded = false;
            topListLl.setVisibility(View.GONE);
            findViewById(R.id.topText).setVisibility(View.GONE);

        }
        updateStateLayout();
    }

    /**
     * In video mode back only returns to the detail layout; otherwise the launching intent goes
     * back with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (isVideoMode) {
            restoreDetailLayout();
            return;
        }
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * SpringView refresh: marks the next store load as a refresh and reloads the page.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        loadFactoryData();
    }

    /**
     * Load-more from SpringView only runs while the list is visible (state 2), not during
     * progress, empty or error.
     */
    @Override
    public void onLoadMore() {
        if (listState != 2) {
            return;
        }
        Log.i(TAG, "Trace.onLoadmore 1084: " + loadedCount);
        Log.i(TAG, "Trace.onLoadmore 1084: " + totalPages);

        loadedCount++;
        loadType = 2;
        loadRecruitList(true);
    }

    /**
     * A pending needRefresh wins: the whole page reloads and the request code is ignored. Request
     * code 2 pulls attention changes held by AttentionUtil into the store rows and the factory,
     * then rebinds the attention icon; it reads detailEntity, so a detail must have loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (needRefresh) {
            needRefresh = false;
            loadFactoryData();
            return;
        }
        if (requestCode == 2) {
            List<IntermediaryInDetail> list = intermediaryAdapter.getData();
            AttentionUtil.applyDetailChanges(list);
            intermediaryAdapter.notifyDataSetChanged();

            detailEntity.setHasAttention(AttentionUtil.getFactoryAttention(factoryId, detailEntity.getHasAttention() == 1) ? 1 : 0);
            bindAttentionState(detailEntity);
        }
    }

    @Override
    public void showStatus(boolean isShown, String msg, int reason, String status) {
        super.showStatus(isShown, msg, reason, status);
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if (userInfo != null) {
            TextUtils.isEmpty(userInfo.getRealName());
        }
    }


}
