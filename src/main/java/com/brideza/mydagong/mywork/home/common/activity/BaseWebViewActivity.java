/*
 * Hosts one web page in a DSBridge WebView, with a toolbar title, a refresh button and a progress
 * bar. initializeViewsAndData sets up the toolbar and calls initWebView. initWebView configures
 * the settings, registers the JsApi bridge object and the clients, and starts the first load
 * through the refresh layout's listener. After each finished page, the user's id and stored
 * location are pushed to the page's getUserInfo handler, with phone and token added for a
 * logged-in user on the first path's origin. Page JavaScript calls back into JsApi to change the
 * title, open login or a nested detail page, dial, copy text or save an image after a storage
 * permission check.
 */
package com.brideza.mydagong.mywork.home.common.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.GsonUtils;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.AppUtils;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.home.common.entity.ManufacturingBean;
import com.brideza.mydagong.mywork.home.common.entity.UserInfoForJS;
import com.brideza.mydagong.mywork.home.common.present.BaseWebPresent;
import com.brideza.mydagong.mywork.home.common.ui.MapBottomPopup;
import com.brideza.mydagong.mywork.home.common.view.BaseWebView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.mydagong.mywork.utils.CommonUtils;
import com.brideza.mydagong.mywork.utils.DownloadImageUtils;
import com.brideza.mydagong.mywork.utils.MapUtil;
import com.brideza.networklib.utils.UserSpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * Description:
 *         webview基类
 */

public class BaseWebViewActivity extends BaseMvpActivity<BaseWebView, BaseWebPresent> implements BaseWebView {

    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.LinearLayout2)
    public LinearLayout mLinearLayout2;
    @BindView(R.id.pb_web_base)
    public ProgressBar mPbWebBase;
    @BindView(R.id.web_base)
    public DWebView mWebBase;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_avtar)
    public ImageView mIvAvtar;
    @BindView(R.id.tv_jjr_name)
    public TextView mTvJjrName;
    @BindView(R.id.tv_zzy_mfbm)
    public TextView mTvZzyMfbm;
    @BindView(R.id.tv_zzy_dhzx)
    public TextView mTvZzyDhzx;
    @BindView(R.id.ll_zzyxq)
    public LinearLayout mLlZzyxq;
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;

    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;

    /**
     * Reset to false when each page starts and set to true on any load error for that page;
     * setType reads it to skip pushing user info when the page failed.
     */
    public boolean loadError = false;
    /**
     * The injector passes these defaults as the getIntExtra fallback, so a missing extra keeps 0.
     */
    public int type = 0;
    public String title;
    public String path;
    public int entId;
    public String entShortName;

    /**
     * The injector replaces this with getStringExtra's result, which is null when the extra is
     * absent; the isEmpty check in getUrl covers both null and empty.
     */
    public String params = "";

    @Override
    public BaseWebPresent createPresenter() {
        return new BaseWebPresent();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initializeViewsAndData() {
        provideToolbar();
        // Recorded before initWebView starts loading, because onBackPressed and
        // isSameOriginAsFirstPath compare the live URL against it; it holds path without params.
        firstPath = path;
        StatusBarUtil.setLightMode(this);
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle(title);
        getToolbarHelper().getToolbarRightIv().setVisibility(View.VISIBLE);
        getToolbarHelper().getToolbarRightIv().setImageResource(R.mipmap.ic_refresh_webview);
        initWebView();
        // The right icon reloads whatever page is current, not the initial path with params.
        getToolbarHelper().getToolbarRightIv().setOnClickListener(v -> mWebBase.reload());
        // Saving runs on the worker thread started by downLoadImage, so both callbacks post their
        // toast back to the UI thread.
        downloadImageUtils.setDownloadImageStatusListener(new DownloadImageUtils.DownloadImageStatusListener() {
            @Override
            public void downloadImageSuccess(String msg, String bitmapStr) {
                runOnUiThread(() -> ToastUtils.showNOrmalToast(BaseWebViewActivity.this, msg));
            }

            @Override
            public void downloadImageFaild(String msg) {
                runOnUiThread(() -> ToastUtils.showNOrmalToast(BaseWebViewActivity.this, msg));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    WebSettings webSettings;

    private void initWebView() {
        setNavView(0);
        initAutoFitEditText();
        mPbWebBase.setMax(100);
        // An empty path only shows a toast; setup continues and the load still goes ahead with
        // that path.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showNOrmalToast(this, "请求路径为空");
        }

        webSettings = mWebBase.getSettings();
        // Below KitKat images start off, and onPageFinished switches them on once the page ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //  在SDK>=19时，自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebBase.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebBase.getSettings().setDefaultTextEncodingName("utf-8");

        mWebBase.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false); // 可否进行缩放
        webSettings.setBuiltInZoomControls(false);  // 内置缩放控件
        webSettings.setDisplayZoomControls(true);
        webSettings.setUseWideViewPort(false);  // 不启用html中的viewport宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); // 根据html内容自适应分辨率
        webSettings.setDatabaseEnabled(true);//开启数据库
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        mWebBase.setSaveEnabled(true);
        mWebBase.setKeepScreenOn(true);
        //        WebView内的事件回调addJavascriptObject方法用于向WebView中注入对象，用JS调用时的对象名为dsBridge。
        //        namespace为作用域，可以用来管理分类批量注入的对象
        mWebBase.addJavascriptObject(new JsApi(), null);
        mWebBase.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // The progress values WebView reports, 0 to 100, match the max set in
                    // initWebView.
                    mPbWebBase.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mWebBase.setWebViewClient(new WebViewClient() {

            /**
             * 在页面加载结束时调用。我们可以关闭loading 条，切换程序动作。
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                // Turns image loading back on in the older-version case where initWebView left it
                // off.
                if (mWebBase != null && mWebBase.getSettings() != null && !mWebBase.getSettings().getLoadsImagesAutomatically()) {
                    mWebBase.getSettings().setLoadsImagesAutomatically(true);
                }
                if (mPbWebBase != null) {
                    mPbWebBase.setVisibility(View.GONE);
                }

                    // Ends the refresh state started by autoRefresh in initWebView.
                    mRefreshLayout.finishRefresh();
                    KLog.i(TAG, "onPageFinished");
                    // setType pushes user info to the page unless loadError is set; setPermission
                    // then calls the page's setDownloadShowStatus handler.
                    setType();
                    setPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                /* http subresources stay blocked on https pages */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On Lollipop and later, mixed content is set to never-allow before the
                    // failing request is cancelled.
                    try {
                        if (mWebBase.getSettings() != null) {
                            mWebBase.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cancelling on every SSL error means no request with a certificate error is let
                // through; that page or resource fails to load.
                handler.cancel();
            }

            /**
             * 记录页面加载出错
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also fires for subresources, so one failed resource marks the
                // whole page as failed for setType.
                loadError = true;
                KLog.e(TAG, "onReceivedError", loadError);

                super.onReceivedError(view, request, error);
            }

            /**
             * 页面开始加载时显示进度条
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // Cleared here so an error on an earlier page does not block the user-info
                    // push for this one.
                    loadError = false;
                    mPbWebBase.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            /**
             * 页面内跳转时回调
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理打电话，发邮件，发短信的scheme协议
                if (!url.startsWith("http:") && !url.startsWith("https:")) {    // 其它协议，如tel,sms,mailto

                    try {
                        // Schemes other than http and https, such as tel, sms or mailto, go to
                        // whichever app handles ACTION_VIEW. If no app does, the exception is
                        // caught and the URL is still consumed by returning true.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }else{
                    // Links to the api.map or apis.map hosts, over http or https, are never loaded
                    // in the WebView.
                    if (!TextUtils.isEmpty(url)&&(url.startsWith("http://api.map")||url.startsWith("http://apis.map")||url.startsWith("https://api.map")||url.startsWith("https://apis.map"))){

                        // If MapUtil.hasMap finds at least one map app, a bottom popup offers the
                        // choice; otherwise the link goes to ACTION_VIEW.
                        if (MapUtil.hasMap(BaseWebViewActivity.this).size()>0){
                            MapBottomPopup popup = new MapBottomPopup(BaseWebViewActivity.this,url);
                            new XPopup.Builder(BaseWebViewActivity.this).moveUpToKeyboard(false).enableDrag(true).
                                    asCustom(popup).show();
                        }else{
                            Uri uri = Uri.parse(url);
                            KLog.i("maps:",url);
                            Intent it = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(it);
                        }
                        return true;
                    }
                    // Any other http or https link loads in this same WebView, so it joins the
                    // history that onBackPressed walks.
                    view.loadUrl(url);
                    return false;
                }

            }
        });

        mWebBase.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the URL is handed to an external
                // ACTION_VIEW handler.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The bridge object is registered again before each load this listener starts.
                mWebBase.addJavascriptObject(new JsApi(), null);
                // This listener is the only place in initWebView that loads the initial page.
                mWebBase.loadUrl(getUrl(path));
            }
        });
        // autoRefresh is what triggers onRefresh and so the first load. Pull-to-refresh and
        // load-more are then switched off, which leaves the toolbar icon as the way to reload.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

    }

    /**
     * Makes the title view neither editable nor focusable, caps its height at 55dp converted to
     * pixels, and shows the routed title.
     */
    public void initAutoFitEditText() {
        mToolbarTitle.clearFocus();
        mToolbarTitle.setEnabled(false);
        mToolbarTitle.setFocusableInTouchMode(false);
        mToolbarTitle.setFocusable(false);
        mToolbarTitle.setMovementMethod(null);
        mToolbarTitle.setMaxHeight(AppUtils.dip2px(this, 55));
        mToolbarTitle.setText(title);
    }

    /**
     * Only type 0 is handled, and it hides the ll_zzyxq block; any other value leaves that block's
     * visibility unchanged.
     */
    public void setNavView(int type) {
        if (type == 0) {
            mLlZzyxq.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onPageFinished; the catch stops a failure in setUserInfoForJS from leaving the
     * WebView callback.
     */
    private void setType() {
        try {
            KLog.i(TAG, type);
            setNavView(0);
            if (loadError) {
                return;
            }
            setUserInfoForJS();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", mWebBase.getUrl());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                KLog.v(TAG, "onConfigurationChanged_ORIENTATION_LANDSCAPE");
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                KLog.v(TAG, "onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Assigned from path in initializeViewsAndData.
     */
    String firstPath = "";

    @Override
    public void onBackPressed() {
        // Back on the first page closes the activity even when WebView history exists. Otherwise
        // WebView history is walked back before the default back handling runs.
        if (mWebBase != null && !TextUtils.isEmpty(mWebBase.getUrl()) && mWebBase.getUrl().equals(firstPath)) {
            finish();
            return;

        }
        if (mWebBase != null && mWebBase.canGoBack()) {
            mWebBase.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Appends params as given, adding no separator. For example, "/detail" with params "?id=7"
     * gives "/detail?id=7", and null or empty params return the input unchanged.
     */
    public String getUrl(String url) {
        if (!TextUtils.isEmpty(params)) {
            url += params;
        }
        KLog.i(TAG, "params = "+params);
        KLog.i(TAG, "url = "+url);
        return url;
    }

    @Override
    public void showFaildHud(String msg) {
        showFailedHUD(msg);
    }

    /**
     * Sticky delivery means an event posted before this subscriber was registered is still handed
     * over, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessageWrap message) {
        KLog.i(TAG, message.toString());
        switch (message.getCode()) {
            /*登陆成功*/
            case 3000:
                // Code 3000 marks a successful login. A manufacturing-detail page closes, and any
                // other page reloads, so the next onPageFinished pushes the logged-in user's phone
                // and token.
                if (mWebBase.getUrl().contains("https://zp.jobs.example/newManufactureDetailsForApp?id=")) {
                    finish();
                } else {
                    KLog.i(TAG, "登录成功重新加载");
                    mWebBase.reload();
                }
                break;
        }
    }


    /**
     * js调用时，native会调用js传入的方法名对应的方法，并且获取js端传来的msg
     */
    class JsApi {
        @JavascriptInterface
        public void setTitle(Object msg) {
            KLog.i(TAG, "title = " + (msg == null ? "msg is null" : msg.toString()));
            // A null message clears the title instead of showing the text "null".
            final String newTitle = msg == null ? "" : msg.toString();
            runOnUiThread(() -> getToolbarHelper().setTitle(newTitle));

        }


        /**
         * @JavascriptInterface sdk17版本以上加上注解
         */
        @JavascriptInterface
        public void logIn(Object msg) {
            KLog.i(TAG, "唤起登录");
            // Only opens the login route; the page is reloaded later when onGetMessage receives
            // code 3000.
            ARouter.getInstance().build("/APP/LOGIN").navigation();
        }

        /**
         * @JavascriptInterface sdk17版本以上加上注解
         */
        @JavascriptInterface
        public void jumpManufactureDetail(Object msg) {
            KLog.i(TAG, "跳转制造业详情",msg);

            // msg must be a JSON string for ManufacturingBean. Its fields become extras that
            // BaseWebViewActivity$$ARouter$$Autowired injects into a new instance of this
            // activity.
            ManufacturingBean bean = GsonUtils.jsonStrToBean((String) msg, ManufacturingBean.class);
            // params is built as ?id=entId&Uid=user id&Token=token, which getUrl in the new
            // activity appends to path.
            ARouter.getInstance().build("/BASE/WEBVIEW").withInt("type", 1)
                    .withString("title", bean.getTitle())
                    .withString("path", "https://zp.jobs.example/newManufactureDetailsForApp")
                    .withString("params", "?id=" + bean.getEntId() + "&Uid=" + UserSpUtils.getUserId(BaseWebViewActivity.this) +
                            "&Token=" + UserSpUtils.getUserToken(BaseWebViewActivity.this))
                    .withInt("entId", bean.getEntId())
                    .withString("entShortName", bean.getEntShortName())
                    .navigation();
        }

        /**
         * @JavascriptInterface sdk17版本以上加上注解
         */
        @JavascriptInterface
        public void callPhone(Object msg) {
            KLog.i(TAG, "唤起拨号盘");

            AppUtils.copyPhoneToDial(BaseWebViewActivity.this, (String) msg);
        }

        /**
         * @JavascriptInterface sdk17版本以上加上注解
         */
        @JavascriptInterface
        public void downloadImgByMobile(Object msg) {
            // The URL is kept in a field because a permission request may finish later in
            // onRequestPermissionsResult, which still needs to know what to save.
            imgUrl = (String) msg;
            if (imgUrl.startsWith("https")){
                imgUrl = imgUrl.replaceFirst("https","http");
            }
            initDownloadImagePermission();

        }

        /**
         * @JavascriptInterface sdk17版本以上加上注解
         */
        @JavascriptInterface
        public void copyStrToClipBoard(Object msg) {
            KLog.i(TAG, "文本内容");
            // The success HUD appears only when CommonUtils.copyStr returns true.
            if (CommonUtils.copyStr(BaseWebViewActivity.this, (String) msg)) {
                showSuccessHUD("已复制到剪切板！");
            }

        }
    }


    /**
     * Holds the last JSON sent to the page's getUserInfo handler.
     */
    String userInfoForJSJson = "";

    /**
     * Location comes from stored values, and recruitId and uid both carry the user id.
     */
    public void setUserInfoForJS() {
        UserInfoForJS userInfoForJS = new UserInfoForJS();
        userInfoForJS.setRecruitId(UserSpUtils.getUserId(this));
        userInfoForJS.setLng(CommonSpUtils.getBaiduLongi(this));
        userInfoForJS.setLat(CommonSpUtils.getBaiduLati(this));
        userInfoForJS.setUid(UserSpUtils.getUserId(this));
        // Phone and token are sent only when the user is logged in and the current page shares
        // scheme and host with firstPath; otherwise both are sent as empty strings.
        if (UserSpUtils.isLogined(this) && isSameOriginAsFirstPath(mWebBase.getUrl())) {
            userInfoForJS.setPhone(UserSpUtils.getUserBean(this).getPhone());
            userInfoForJS.setToken(UserSpUtils.getUserToken(this));
        } else {
            userInfoForJS.setPhone("");
            userInfoForJS.setToken("");
        }
        userInfoForJSJson = GsonUtils.jsonBeanToString(userInfoForJS);
        KLog.i(TAG, userInfoForJSJson);
        // The JSON string is the only argument to the page's getUserInfo handler; the return value
        // is only logged.
        mWebBase.callHandler("getUserInfo", new Object[]{userInfoForJSJson}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                KLog.i(TAG, "Call Javascript API in java: call succeed,return value is:" + retValue);
            }
        });

    }


    /**
     * Compares scheme and host case-insensitively and ignores path, port and query. For example,
     * scheme HTTPS with host A matches https with host a, while the same host over http does not.
     * An empty url or firstPath, or a firstPath without host or scheme, returns false.
     */
    private boolean isSameOriginAsFirstPath(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(firstPath)) {
            return false;
        }
        Uri first = Uri.parse(firstPath);
        Uri current = Uri.parse(url);
        String host = first.getHost();
        String scheme = first.getScheme();
        return host != null && scheme != null
                && host.equalsIgnoreCase(current.getHost())
                && scheme.equalsIgnoreCase(current.getScheme());
    }

    private void setPermission() {
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Passes 0 to the page's setDownloadShowStatus handler after every finished page; the
        // reply is only logged.
        mWebBase.callHandler("setDownloadShowStatus", new Object[]{0}, new OnReturnValue<String>() {
            @Override
            public void onValue(String retValue) {
                KLog.i(TAG, "nativate call js : " + retValue);
            }
        });

    }

    /**
     * Shared by the worker threads that downLoadImage starts and by the status listener set in
     * initializeViewsAndData.
     */
    DownloadImageUtils downloadImageUtils = new DownloadImageUtils();

    /**
     * Request code 1 ties this request to the case handled in onRequestPermissionsResult.
     */
    private void initDownloadImagePermission() {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                downLoadImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marked volatile because it is written on the JavaScript bridge thread and read on the UI
     * thread.
     */
    private volatile String imgUrl = "";

    private void downLoadImage() {
        // Copying the URL and clearing the field makes each stored URL download at most once, even
        // if downLoadImage runs again.
        final String url = imgUrl;
        imgUrl = "";
        new Thread(() -> {
            if (TextUtils.isEmpty(url)||!url.contains("/")){
                ToastUtils.showNOrmalToast(BaseWebViewActivity.this,"图片地址有误");
                return;
            }
            // fileName keeps the leading slash, so a URL ending in /img/p.jpg gives "/p.jpg".
            int slashIndex = url.lastIndexOf("/");
            String fileName = url.substring(slashIndex);
            // Android 10 (Q) and later use saveQUp, and earlier versions use saveQNext.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                downloadImageUtils.saveQUp(url,BaseWebViewActivity.this,fileName,100);

            }else{
                downloadImageUtils.saveQNext(url,BaseWebViewActivity.this,fileName,100);
            }
        }).start();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked because just one permission was requested. If
                // it is granted the pending download resumes; if denied, imgUrl stays set until
                // the next request overwrites it.
                if ((grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showSuccessHUD("权限已开启");
                    downLoadImage();
                } else {
                    showFaildHud("未开启权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isAlPormission, int reqCode) {
        // Only the failure case shows feedback; a full grant does nothing here.
        if (!isAlPormission) {
            showFailedHUD("权限未开启");
        }
    }
}
