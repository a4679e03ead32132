/*
 * Shows one intermediary's detail page in a web view and keeps a native header and bottom bar
 * (call, follow, share, sign-up) in step with it. initPresenter reads the intent extras and
 * creates the presenter. initView binds the views and configures the web view. initData builds the
 * page URL from the extras plus stored location and login data, and asks the presenter for the
 * detail entity; presenter callbacks store that entity and redraw through showDetail. currentUrl,
 * urlHistory and urlNavigated are shared by link handling, onPageFinished and onBackPressed, and
 * decide whether back reloads the detail page, steps back in the page or leaves the activity.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.core.BridgeWebView;
import com.common.app.base.jsentity.JSTypeAndroidCommon;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.config.StoragePaths;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.InterDetail;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.SubTiti;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.qqshare.QQShareHelper;
import com.brideza.mydagong.mywork.wework.WeWorkShareHelper;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.ThirdPartyAppUtil;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.wxapi.WXShareHelper;

import app.util.ToastUtils2;

import app.search.adapter.SearchEnterpriseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements ImageSaveCallback so the NativeBusApi object exposed to the page can hand image URLs
 * to onImageUrl.
 */
public class InterWebDetailActivity extends DgzsBaseActivity<IntermediaryDetailPresenter> implements IntermediaryDetailView, NativeBusApi.ImageSaveCallback {

    /**
     * Phone number taken from the last detail shown by showDetail; it is still null if the call
     * button is tapped before any detail has loaded.
     */
    private String tel;

    private TextView topActionText;
    private LinearLayout callLayout;
    private LinearLayout collectLayout;
    private TextView attentionBadge;
    private RelativeLayout followLayout;
    private TextView followTextView;
    private RelativeLayout shareLayout;
    private LinearLayout signUpLayout;
    private TextView signUpButton;

    /**
     * Package-private because NoDoubleClickListener2 reads it when signing up; it is also the
     * providerId in both the page and share URLs.
     */
    long intermediaryLcid;
    private long jffSpId;
    /**
     * Only used as the enrollCnt query parameter of the page URL.
     */
    private long enrollCount;
    /**
     * Only used as the companyToSp query parameter of the page URL.
     */
    private int needHide;
    /**
     * Passed through to presenter.loadDetail and presenter.changeAttention.
     */
    private boolean isFromSearch;
    /**
     * Starts as the intent extra and is replaced by the loaded short name in showDetail, so later
     * analytics and sign-up calls use the server's name.
     */
    String intermediaryName;
    private TextView titleView;

    /**
     * Null until the first successful onDetailLoaded; isLightColor does nothing while it is null.
     */
    private IntermediaryDetailEntity detailEntity;

    private WXShareHelper wxShareHelper;
    /**
     * Fetched on the first tap of the work-chat share option rather than in initView.
     */
    private WeWorkShareHelper qyWxShareHelper;
    private QQShareHelper shareHelper;

    private BridgeWebView webView;
    private ProgressBar progressBar;
    private ProgressStateLayout stateLayout;
    /**
     * The detail page URL last built by initData; isDetailHost, onPageFinished and onBackPressed
     * all compare against it, so it must be set before the page loads.
     */
    private String currentUrl;
    /**
     * True after a same-host link was opened inside the web view; onBackPressed reads and resets
     * it, and while it is true onPageFinished leaves history alone.
     */
    private boolean urlNavigated;
    /**
     * Every URL loaded by initData or by an in-page same-host link is appended, and only its size
     * is read. Example: the first initData gives size 1, and one followed link gives size 2.
     */
    ArrayList<String> urlHistory = new ArrayList<>();

    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 9191;
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Blocks a second save while one is running. It is cleared when that save ends, saved or not.
     */
    private boolean imageSaving;

    /**
     * Set in initListener and released in onDestroy; it stays null if initListener never ran,
     * hence the null check there.
     */
    private Subscription reloadSubscription;

    /**
     * Packs the arguments into the extras that initPresenter reads back; the caller later gets
     * RESULT_OK with this same intent under the resultRedirect request code when the user leaves
     * through onBackPressed.
     */
    public static void start(Activity activity, String companyName,
                             long lcid, long jffspidString, String detailAddress, boolean isFromSearch, long enrollCnt, int needHide, int resultRedirect) {
        Intent intent = new Intent(activity, InterWebDetailActivity.class);
        intent.putExtra("intermediary_name", companyName);
        intent.putExtra("intermediary_lcid", lcid);
        intent.putExtra("jff_spid", jffspidString);
        intent.putExtra("address_id", detailAddress);
        intent.putExtra("is_from_search", isFromSearch);
        intent.putExtra("enrollCnt", enrollCnt);
        intent.putExtra("needHide", needHide);
        activity.startActivityForResult(intent, resultRedirect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the view lookups in initPresenter and initView need it to
        // be in place.
        setContentView(R.layout.activity_lightcolor_detail);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Guarded because the subscription only exists once initListener has run.
        if (reloadSubscription != null) {
            reloadSubscription.unsubscribe();
        }
        // Releases the web view's resources; this needs initView to have assigned webView.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        // The presenter is created here, so every later method that touches presenter relies on
        // this having run first.
        presenter = new IntermediaryDetailPresenter2();
        presenter.setView(this);
        intermediaryName = getIntent().getStringExtra("intermediary_name");
        intermediaryLcid = getIntent().getLongExtra("intermediary_lcid", 0L);
        jffSpId = getIntent().getLongExtra("jff_spid", 0L);
        enrollCount = getIntent().getLongExtra("enrollCnt", 0L);
        needHide = getIntent().getIntExtra("needHide", 0);
        isFromSearch = getIntent().getBooleanExtra("is_from_search", false);
        titleView = findViewById(R.id.tv_title);

        // Names longer than 10 characters after trimming get 13sp text. A 12-character name
        // shrinks the title, while a 10-character one keeps the layout size.
        if (intermediaryName.trim().length() > 10) {
            titleView.setTextSize(13);
        }

        titleView.setText(intermediaryName);
    }

    @Override
    public void initView() {
        wxShareHelper = WXShareHelper.getInstance(this);
        shareHelper = QQShareHelper.create(this);
        webView = findViewById(R.id.web);
        RelativeLayout ivBack = findViewById(R.id.back);
        followLayout = findViewById(R.id.btn_top_follow);
        topActionText = findViewById(R.id.tv_detail_top_center_follow);
        stateLayout = findViewById(R.id.progrssStateLayout);
        collectLayout = findViewById(R.id.collectLayout);
        callLayout = findViewById(R.id.callLayout);
        followTextView = findViewById(R.id.tv_follow);
        attentionBadge = findViewById(R.id.tv_detail_attention_badge);
        signUpLayout = findViewById(R.id.enroll_layout);
        signUpButton = findViewById(R.id.btn_enroll);
        shareLayout = findViewById(R.id.btn_top_share);
        TextView moreLayout = findViewById(R.id.tv_detail_more_dot);
        progressBar = findViewById(R.id.p_bar);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //关注，获取关注后变化状态
        followLayout.setVisibility(View.GONE);

        //拨打电话
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Analytics sits in its own try so a JSON failure cannot stop the call.
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("hubName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailBottomPhone, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Uses tel as showDetail last set it, or null if no detail has arrived.
                OtherAPPWODAUtils.getPhoneCall(InterWebDetailActivity.this, tel);
            }
        });

        //立即报名
        signUpButton.setOnClickListener(new NoDoubleClickListener2(InterWebDetailActivity.this, 500));

        // Runs last because initWebView uses progressBar and stateLayout, which are found above.
        initWebView();
    }

    /**
     * Logs the share tap, builds one public share link, then shows a bottom dialog with one option
     * per channel. Each option checks that its app is installed first. It dismisses the dialog
     * only when that app is present, so after the install-first toast the dialog stays open.
     */
    private void showShareDialog() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("hubName", intermediaryName);
            AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailShare, jo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Fixed logo image used by the QQ and work-chat shares; the two wxShareHelper shares pass
        // the app's logo resource instead.
        String shareLogoUrl = "http://ima001.jobhub.example/web/message/1ef60cae-261a-46f8-873b-70f6e935e542.png";
        // getPreferredLatLng returns the pair with latitude at index 0 and longitude at index 1;
        // it is called once per coordinate.
        double latitude = DistanceUtils.getPreferredLatLng()[0];
        double longitude = DistanceUtils.getPreferredLatLng()[1];
        long memberId = 0;
        // Only memberId reaches the share link; a logged-out user shares with memberId 0.
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if (userInfo != null) {
            PersistenceUtil.getToken();
            memberId = PersistenceUtil.getBuid();
            PersistenceUtil.getUid();
        }
        // The two install checks go into the link as the hasYYB and hasBaidu flags.
        boolean isGotoYYB = CommonUtils.isAppInstalled("com.tencent.android.qqdownloader");
        boolean isGotoBaidu = CommonUtils.isAppInstalled("com.baidu.appsearch");

        // Example: lcid 123, jffSpId 45, memberId 0 gives providerId=123&jffspid=45&…&memberId=0;
        // the city code comes from presenter.getPrimaryText().
        String weurl = "http://b.jobhub.example/share/store-provider?providerId=" + intermediaryLcid + "&jffspid=" + jffSpId + "&cityCode=" + presenter.getPrimaryText() + "&latitude=" + latitude + "&longitude=" + longitude + "&hasYYB=" + isGotoYYB + "&hasBaidu=" + isGotoBaidu + "&memberId=" + memberId;

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_share_bottom_dialog_layout, null);
        bottomDialog.setContentView(contentView);
        // Width is set to the full display width so the dialog spans the screen when shown at the
        // bottom.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);


        final LinearLayout wxfriend = contentView.findViewById(R.id.first);
        final LinearLayout wxcircle = contentView.findViewById(R.id.second);
        final LinearLayout qqfriend = contentView.findViewById(R.id.third);
        final LinearLayout qqzone = contentView.findViewById(R.id.fourth);
        LinearLayout wx_qywx = contentView.findViewById(R.id.wx_qywx);
        wx_qywx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qyWxShareHelper = WeWorkShareHelper.getInstance(InterWebDetailActivity.this);

                if (!qyWxShareHelper.api.isWWAppInstalled()) {
                    Toast.makeText(InterWebDetailActivity.this, "请先安装企业微信", Toast.LENGTH_LONG).show();
                    return;
                }

                bottomDialog.dismiss();

                try {
                    JSONObject jo = new JSONObject();
                    jo.put("channel", "企业微信分享");
                    jo.put("entName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailShareChannel, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 分享网页的链接
                WeWorkShareHelper.WebpageContent mShareContentWebpage = qyWxShareHelper.createContent(titleView.getText().toString().trim(), "兄dei，这个门店找工作靠谱哦！", weurl, shareLogoUrl);

                qyWxShareHelper.shareWebpage(mShareContentWebpage);

            }
        });
        qqfriend.setOnClickListener(view -> {
            boolean isInstallQQ = ThirdPartyAppUtil.isQQInstalled(InterWebDetailActivity.this);
            if (isInstallQQ) {
                //dismiss dialog
                bottomDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("channel", "QQ好友");
                    jo.put("hubName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailShareChannel, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                QQShareHelper.WebPageContent mShareContentWebpage = (QQShareHelper.WebPageContent) shareHelper.createContent(titleView.getText().toString().trim(), "兄dei，这个门店找工作靠谱哦！", weurl, shareLogoUrl);
                // Target 1 here and 2 in the qqzone handler tell shareWebPage which QQ destination
                // to use.
                shareHelper.shareWebPage(this, mShareContentWebpage, 1);

            } else {
                ToastUtils2.showCustomToast(InterWebDetailActivity.this, "请先安装QQ");
            }
        });
        qqzone.setOnClickListener(view -> {
            boolean isInstallQQ = ThirdPartyAppUtil.isQQInstalled(InterWebDetailActivity.this);
            if (isInstallQQ) {
                //dismiss dialog
                bottomDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("channel", "QQ空间");
                    jo.put("hubName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailShareChannel, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                QQShareHelper.WebPageContent mShareContentWebpage = (QQShareHelper.WebPageContent) shareHelper.createContent(titleView.getText().toString().trim(), "兄dei，这个门店找工作靠谱哦！", weurl, shareLogoUrl);
                shareHelper.shareWebPage(this, mShareContentWebpage, 2);
            } else {
                Toast.makeText(InterWebDetailActivity.this, "请先安装QQ", Toast.LENGTH_LONG).show();
            }


        });
        wxfriend.setOnClickListener(view -> {
            boolean isInstallWX = ThirdPartyAppUtil.isWeChatInstalled(InterWebDetailActivity.this);
            if (isInstallWX) {
                //dismiss dialog
                bottomDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("channel", "微信好友");
                    jo.put("hubName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailShareChannel, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WXShareHelper.ShareContentWebpage mShareContentWebPage = (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag(titleView.getText().toString().trim(), "兄dei，这个门店找工作靠谱哦！", weurl, R.mipmap.logo_app, null);
                // Scene 0 here and 1 in the wxcircle handler select which chat destination
                // shareByWebchat uses.
                wxShareHelper.shareByWebchat(mShareContentWebPage, 0);
            } else {
                Toast.makeText(InterWebDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
            }
        });
        wxcircle.setOnClickListener(view -> {
            boolean isInstallWX = ThirdPartyAppUtil.isWeChatInstalled(InterWebDetailActivity.this);
            if (isInstallWX) {
                //dismiss dialog
                bottomDialog.dismiss();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("channel", "微信朋友圈");
                    jo.put("hubName", intermediaryName);
                    AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailShareChannel, jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WXShareHelper.ShareContentWebpage mShareContentWebPage = (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag(titleView.getText().toString().trim(), "兄dei，这个门店找工作靠谱哦！", weurl, R.mipmap.logo_app, null);
                wxShareHelper.shareByWebchat(mShareContentWebPage, 1);
            } else {
                Toast.makeText(InterWebDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
            }
        });
        // Tapping outside closes the dialog without sharing.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // JavaScript is switched back on here because onPause switches it off for as long as the
        // activity is paused.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.getSettings().setJavaScriptEnabled(false);
    }

    /**
     * Sets up the bridge, the link routing, error handling and progress display; it must run
     * before initData loads any URL.
     */
    private void initWebView() {
        progressBar.setProgress(0);

        // init runs before the listeners and the JavaScript object are attached to the web view.
        webView.init();
        webView.setTheContext(this);
        BridgeWebView.setWebContentsDebuggingEnabled(false);
        // The page reaches NativeBusApi under the name "app"; the activity is passed in as its
        // ImageSaveCallback.
        webView.addJavascriptObject(new NativeBusApi(this), "app");
        webView.setOnChangeListener(new BridgeWebView.OnChangeListener() {
            @Override
            public String getVersionName() {
                // Reports a fixed version string to the page, not the installed package version.
                return "5.4.3";
            }

            @Override
            public void toLogin() {
                // Same login flow as isLightColor and LoginObserver: the loading indicator shows
                // until one branch hides it. A one-key result goes to the presenter, an SMS choice
                // opens LoginActivity, and an error becomes a toast.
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
                    public void errMsg(String errMsg) {
                        hideLoading();
                        showToast(errMsg);
                    }
                });
            }

            @Override
            public void openCommonPage(JSTypeAndroidCommon entity, String title) {
                if (null != entity) {
                    // The passed title is replaced by the entity's own title, which carries JSON
                    // that Gson turns into SubTiti.
                    title = entity.getTitle();
                    SubTiti subTiti = new Gson().fromJson(title, SubTiti.class);
                    if (null != subTiti) {
                        try {
                            // A non-numeric enid makes Long.parseLong throw, which the catch turns
                            // into a log entry with no navigation.
                            FactoryDetailActivity.start(InterWebDetailActivity.this,
                                    subTiti.getName(),
                                    Long.parseLong(subTiti.getEnid()),
                                    false,
                                    1,
                                    6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onShowLoading(int status) {
                // Status 2 uses the dialog-style loading; every other status uses the state
                // layout's loading view.
                if (status == 2) {
                    showLoading();
                } else {
                    stateLayout.showLoadingWithHint();
                }
            }

            @Override
            public void onHideLoading(int status) {
                if (status == 2) {
                    hideLoading();
                } else {
                    stateLayout.showContent();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel links open the dialer instead of loading; the analytics event is logged only
                // when some activity can handle ACTION_DIAL.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    Intent itt = new Intent(Intent.ACTION_DIAL);
                    if (!TextUtils.isEmpty(url)) {
                        Uri telUri = Uri.parse(url);
                        itt.setData(telUri);
                        if (itt.resolveActivity(getPackageManager()) != null) {
                            startActivity(itt);
                            try {
                                JSONObject j = new JSONObject();
                                j.put("hubName", intermediaryName);
                                AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailTopPhone, j);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("拨打电话失败,请重试");
                        }
                    }

                    // Returning true tells the web view the app has handled this URL, so nothing
                    // loads.
                    return true;
                } else if (!TextUtils.isEmpty(url) && url.startsWith("qq")) {
                    //判断是否安装了QQ
                    if (ThirdPartyAppUtil.isQQInstalled(InterWebDetailActivity.this)) {
                        // The first three characters are dropped to keep the number. Example:
                        // "qq:123456" gives uin=123456 in the chat link.
                        String realUrl = url.trim().substring(3, url.length());
                        String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + realUrl;
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(qq));
                        startActivity(intent);
                    } else {
                        ToastUtils2.showCustomToast(InterWebDetailActivity.this, "请先安装QQ");
                    }
                    return true;
                } else if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    // Links on the detail page's host load in place and mark urlNavigated so back
                    // returns to the detail page. Links to other hosts go to an external viewer,
                    // and are dropped silently when none resolves.
                    if (isDetailHost(url)) {
                        webView.loadUrl(url);
                        urlHistory.add(url);
                        urlNavigated = true;
                    } else {
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (browse.resolveActivity(getPackageManager()) != null) {
                            startActivity(browse);
                        }
                    }
                    return true;
                }
                // Other schemes return false, so the web view loads them itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Once the detail page itself is shown again, drop the earlier history
                if (InterWebDetailActivity.this.webView.copyBackForwardList().getSize() > 1) {
                    // While the user is on a followed link, the history is kept.
                    if (!urlNavigated) {
                        // Case-insensitive match against the detail URL. Example: onBackPressed
                        // resets urlNavigated and reloads currentUrl, and when that load finishes
                        // this check passes and history is cleared, so a later back leaves the
                        // activity.
                        if (s.equalsIgnoreCase(currentUrl)) {
                            InterWebDetailActivity.this.webView.clearHistory();
                        }
                    }
                }
            }

            @Override
            public void onFormResubmission(WebView webView, Message message, Message message1) {
                super.onFormResubmission(webView, message, message1);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the 500 state, whose retry button reruns initData.
                stateLayout.showStateByCode(500, v -> initData());
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and the state layout switches to content, which ends
                // the loading view started by initData.
                if (newProgress == 100) {
                    //加载完毕
                    progressBar.setVisibility(View.GONE);
                    stateLayout.showContent();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the chooser request without opening a picker.
                return true;
            }

        });
    }

    @Override
    public void initListener() {
        // Any event posted under key 90022 reruns initData, which reloads both the detail entity
        // and the page; errors on the stream are ignored.
        reloadSubscription = RxEventBus.getInstance().observe(90022).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                initData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        //收藏
        collectLayout.setOnClickListener(v -> {

            // Flag 1 marks the bottom collect button and flag 2 the top follow button. The flag
            // only selects the analytics event; both buttons toggle the same attention state.
            if (checkNetwork()) {
                isLightColor(1);
            }
        });

        followLayout.setOnClickListener(v -> {
            if (checkNetwork()) {
                isLightColor(2);
            }
        });


        //分享
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

    }

    /**
     * With presenter.checkNetwork() true and a detail loaded, it logs the old and new attention
     * labels and asks the presenter to flip attention. With it false, it logs a login entrance and
     * starts the login flow instead.
     */
    private void isLightColor(int flag) {
        if (presenter.checkNetwork()) {
            if (detailEntity != null) {
                showLoading();
                //关注
                boolean hasPay = detailEntity.getHasAttention() == 1;
                String oldFollow = hasPay ? "已关注" : "未关注";
                String newFollow = hasPay ? "未关注" : "已关注";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("oldAttStatus", oldFollow).put("newAttStatus", newFollow).put("hubName", detailEntity.getLaborShorName()).put("distance", detailEntity.getDistance());
                    if (flag == 2) {
                        if (!hasPay) {
                            AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailRightFollowCancel, jo);
                        } else {
                            AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailRightFollowCancel, jo);
                        }
                    } else {
                        AnalyticsEvents.logEvent(AnalyticsEvents.storeDetailBottomFollow, jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests the negation of the current state as CityLookupUtils.intToBool reads
                // it; the result comes back through onAttentionChanged.
                presenter.changeAttention(intermediaryLcid, !CityLookupUtils.intToBool(detailEntity.getHasAttention()), isFromSearch, intermediaryName);
            }
        } else {
            // The loading indicator stays up until one of the login callbacks below hides it.
            showLoading();
            try {
                JSONObject jo = new JSONObject();
                jo.put("EntranceType", 3);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, jo);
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
                public void errMsg(String errMsg) {
                    hideLoading();
                    showToast(errMsg);
                }
            });
        }
    }

    //do the loading
    @Override
    public void initData() {
        // Shows loading first. When offline it shows the 500 state, whose retry re-enters
        // initData, and nothing is requested.
        stateLayout.showLoadingWithHint();
        if (!NetworkUtil.isConnected(this)) {
            stateLayout.showStateByCode(500, v -> initData());
            return;
        }
        // The native detail request and the page load run side by side; the detail comes back
        // through onDetailLoaded.
        presenter.loadDetail(intermediaryLcid, isFromSearch);

        double latitude = DistanceUtils.getPreferredLatLng()[0];
        double longitude = DistanceUtils.getPreferredLatLng()[1];
        String token = "";
        long memberId = 0;
        long uid = 0;
        // A logged-out user sends an empty token and zero ids.
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if (userInfo != null) {
            token = PersistenceUtil.getToken();
            memberId = PersistenceUtil.getBuid();
            uid = PersistenceUtil.getUid();
        }
        // Only the token is URI-encoded, so a token "a+b" is sent as a%2Bb; the other values are
        // numbers, apart from the city code from the presenter.
        String url = "https://assistant.jobhub.example/assistant/store/detail?providerId=" + intermediaryLcid + "&jffspid=" + jffSpId + "&cityCode=" + presenter.getPrimaryText() + "&latitude=" + latitude + "&longitude=" + longitude + "&token=" + Uri.encode(token) + "&memberId=" + memberId + "&enrollCnt=" + enrollCount + "&companyToSp=" + needHide + "&uid=" + uid;
        // Saved before loading so isDetailHost and onPageFinished can compare the first page
        // events against it.
        currentUrl = url;

        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
            webView.loadUrl(url);
            // Each call appends, so a retry or a 90022 reload leaves urlHistory with more than one
            // entry.
            urlHistory.add(url);
            Log.i("InterWebDetailActivity", "Trace.initLoad 565: providerId=" + intermediaryLcid);
            // Reports the loaded URL to the static recorder held by SearchEnterpriseAdapter.
            SearchEnterpriseAdapter.urlRecorder.onUrlLoaded(url);
        } else {
            stateLayout.showDefaultEmpty();
        }
    }

    @Override
    public void onDetailLoaded(boolean success, String msg, int code, IntermediaryDetailEntity data) {
        // Loading is hidden whatever the outcome; a failure keeps the previous detailEntity and
        // screen.
        hideLoading();
        if (success) {
            detailEntity = data;
            showDetail(detailEntity);
        }
    }

    @Override
    public void onListLoaded(boolean success, boolean requestPay, String msg, int code) {

    }

    @Override
    public void onAttentionChanged(boolean success, boolean requestPay, String msg, int code) {
        // The presenter's message is shown whether or not the change succeeded.
        showToast(msg);
        hideLoading();
        if (success) {
            // requestPay is taken as the new attention state.
            boolean hasPay = requestPay;
            CityLookupUtils.boolToInt(hasPay);
            // detailEntity is non-null here because isLightColor only calls changeAttention once a
            // detail exists.
            detailEntity.setHasAttention(hasPay ? 1 : 0);
            showDetail(detailEntity);
            // Records the new state per intermediary id in the shared AppStateHolder map.
            AppStateHolder.getInstance().getSecondaryFlags().put(intermediaryLcid, hasPay);
            // Posted sticky so subscribers to 90025 that register later still receive it.
            RxEventBus.getInstance().postSticky(90025, 1);
        }
    }

    @Override
    public void onPicsLoaded(boolean success, String msg, int code, YellowPicsEntity image) {

    }

    @Override
    public void onHotListLoaded(boolean success, String msg, int code, List<FactoryHotEntity> list, int totalPage) {

    }

    @Override
    public void showLoading(boolean isSignUp) {
        // Only a true argument changes the screen; the button then looks and behaves like the
        // already-applied case in showDetail.
        if (isSignUp) {
            //成功了
            showToast("宝宝，稍后经纪人会与你\n联系，保持手机畅通哦");
            signUpButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_already_pay_bg));
            signUpButton.setText("已报名");
            setSignUpEnabled(false);
        }
    }

    /**
     * Redraws the header and bottom bar from a loaded entity and refreshes intermediaryName and
     * tel. Attention 1 gives the followed icon, label and badge; any other value gives the
     * unfollowed look. isApply() decides whether sign-up is disabled. The end state is posted
     * under 90020 as an InterDetail.
     */
    private void showDetail(IntermediaryDetailEntity result) {
        followLayout.setVisibility(View.VISIBLE);
        titleView.setText(result.getLaborShorName());
        intermediaryName = result.getLaborShorName();
        tel = result.getTel();

        if (result.getHasAttention() != 1) {
            setFollowAction(R.mipmap.icon_woda_attention,
                    "关注", R.color.defaultTextColor51);
            attentionBadge.setVisibility(View.GONE);
            setTopAction(R.mipmap.icon_woda_attent_top, "");
        } else {
            setFollowAction(R.mipmap.icon_woda_un_attent, "已关注",
                    R.color.defaultTextColor153);
            attentionBadge.setVisibility(View.VISIBLE);
            setTopAction(R.mipmap.icon_woda_un_attenttop, "");
        }

        if (result.isApply()) {
            //已报名
            signUpButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_already_pay_bg));
            signUpButton.setText("已报名");
            Log.i("InterWebDetailActivity", "Trace.updateViewAccordingPayUnPay 745: here");
            setSignUpEnabled(false);
        } else {
            signUpButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_pay_bg));
            signUpButton.setText("立即报名");
            Log.i("InterWebDetailActivity", "Trace.updateViewAccordingPayUnPay 750: here");
            setSignUpEnabled(true);
        }

        RxEventBus.getInstance().post(90020, new InterDetail(intermediaryLcid, result.getHasAttention()));
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without that the icon has empty bounds. The icon goes above the text.
     */
    private void setTopAction(int active, String empty) {
        Drawable drawable = getResources().getDrawable(active);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topActionText.setCompoundDrawables(null, drawable, null, null);
        topActionText.setText(empty);
    }

    //update the follow button's icon, text and colour
    private void setFollowAction(int empty, String name, int color) {
        Drawable drawable = getResources().getDrawable(empty);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        followTextView.setCompoundDrawables(drawable, null, null, null);
        followTextView.setText(name);
        followTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), color));
    }

    /**
     * Back resolves in this order. After a followed link, it reloads the detail page and clears
     * urlHistory. Otherwise it steps back in the web view if it can. Failing that, it finishes
     * with RESULT_OK and posts event 4. Example: size 2 with urlNavigated true reloads. The next
     * back sees size 0, and once onPageFinished has cleared history it finishes.
     */
    @Override
    public void onBackPressed() {
        int size = urlHistory.size();

        if (size > 1) {
            // After following a link, going back reloads the detail page
            if (urlNavigated) {
                urlNavigated = false;
                urlHistory.clear();
                // This reload is not added to urlHistory, so the list is empty afterwards.
                webView.loadUrl(currentUrl);
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // Returns the launching intent as the result data.
                    setResult(RESULT_OK, getIntent());
                    RxEventBus.getInstance().post(4, 1);
                    super.onBackPressed();
                }
            }

        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(RESULT_OK, getIntent());
                RxEventBus.getInstance().post(4, 1);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onImageUrl(String imgUrl) {
        Log.i("InterWebDetailActivity", "Trace.saveImage 756: " + imgUrl);
        // Without the storage permission it only asks for it; the URL is not kept, so the save
        // happens only on a later call after the grant.
        if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
            EasyPermissions.requestPermissions(InterWebDetailActivity.this, "应用需要存储权限", REQUEST_EXTERNAL_STORAGE, storagePermissions);
            return;
        }

        // A save already running makes later calls return at once.
        if (imageSaving) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set on the UI thread just before Glide starts, and cleared on every completion
                // path below.
                imageSaving = true;
                Glide.with(InterWebDetailActivity.this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        File file = ImageLoader.saveBitmap(resource, StoragePaths.externalPath);
                        // Counts as saved only when a non-empty file exists; the media scan then
                        // makes it visible to gallery apps, and the flag is cleared in the scan
                        // callback.
                        if (file != null && file.length() > 0) {
                            MediaScannerConnection.scanFile(InterWebDetailActivity.this, new String[]{file.getAbsolutePath()}, null, (s, uri) -> {
                                // The scan callback may arrive off the UI thread, so the toast is
                                // posted back to it.
                                runOnUiThread(() -> ToastUtils2.showSimpleToast(WodedagongApp.getInstance(), "图片已保存到相册"));
                                imageSaving = false;
                            });
                        } else {
                            // A null or empty file ends the save with no toast.
                            imageSaving = false;
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        imageSaving = false;
                    }
                });
            }
        });
    }

    /**
     * Decides whether a link stays inside the web view. It returns false before initData has set
     * currentUrl and for URLs without a host. Example: a link on the same host as currentUrl, in
     * any letter case, gives true; a link on another host gives false.
     */
    private boolean isDetailHost(String url) {
        if (TextUtils.isEmpty(currentUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String detailHost = Uri.parse(currentUrl).getHost();
        return host != null && host.equalsIgnoreCase(detailHost);
    }

    /**
     * Both the layout and the button are switched together so neither can still receive a click
     * when sign-up is disabled.
     */
    private void setSignUpEnabled(boolean enabled) {
        signUpLayout.setEnabled(enabled);
        signUpLayout.setClickable(enabled);
        signUpLayout.setFocusable(enabled);
        signUpButton.setEnabled(enabled);
        signUpButton.setClickable(enabled);
        signUpButton.setFocusable(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request code 7766 reloads the detail and the page.
        if (requestCode == 7766 && resultCode == Activity.RESULT_OK) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handed to EasyPermissions, which reports the outcome to this
        // activity.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, InterWebDetailActivity.this);
        }
    }

}
