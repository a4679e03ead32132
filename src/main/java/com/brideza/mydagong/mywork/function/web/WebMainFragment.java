/*
 * Hosts the app's home web page and connects it to native code. initData first sets up the
 * BridgeWebView (the "app" bridge object, a change listener for page requests, and the view and
 * chrome clients), then builds the home URL from the city name and coordinates and loads it, with
 * a Token header when a token is stored. Every link the page navigates to is intercepted: phone
 * links go to the dialer after a login check, web links open WebViewActivity, and the rest reload
 * the home URL. The listener, the link handler and onPageFinished share currentUrl, redirecting
 * and openedExternal, and image-save requests from the bridge arrive through onImageUrl.
 */
package com.brideza.mydagong.mywork.function.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.core.BridgeWebView;
import com.common.app.base.core.ErrorCallback;
import com.common.app.base.jsentity.JSTypeAndroidCommon;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.config.StoragePaths;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.LszpUserInfoReqBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.intermediarydetail.IntermediaryDetailPresenter;
import com.brideza.mydagong.mywork.function.intermediarydetail.IntermediaryDetailPresenter2;
import com.brideza.mydagong.mywork.function.intermediarydetail.IntermediaryDetailView;
import com.brideza.mydagong.mywork.function.intermediarydetail.NativeBusApi;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

import ext.web.page.track.PageTracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows the home H5 page in a BridgeWebView and exposes NativeBusApi to it as "app". Tel links go
 * to the dialer, but only for a logged-in user. Web links open in WebViewActivity instead of this
 * view.
 */
public class WebMainFragment extends DgzsBaseFragment<IntermediaryDetailPresenter>
        implements IntermediaryDetailView, NativeBusApi.ImageSaveCallback {
    /**
     * The single permission that onImageUrl checks and requests before it writes an image to
     * external storage.
     */
    private final static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Host put in front of the relative paths that openPage receives and of the home path in
     * loadHomeUrl; onCreateView assigns it again to the same value.
     */
    private String baseUrl = "https://jobs.example";
    /**
     * Set only by loadHomeUrl. It stays null when there was no network at initData, and
     * shouldOverrideUrlLoading then passes that null to webView.loadUrl.
     */
    private String currentUrl;
    /**
     * Set true by shouldOverrideUrlLoading and cleared by onPageStarted. While it is true,
     * onPageFinished skips its history check.
     */
    private boolean redirecting;
    /**
     * Set once any page is opened in WebViewActivity and never reset in this class. From then on
     * onPageFinished no longer calls webView.clearHistory().
     */
    private boolean openedExternal;
    /**
     * Bound in onCreateView; initWebView, loadHomeUrl, the lifecycle callbacks and the listeners
     * all use it, so they need the view to exist first.
     */
    private BridgeWebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_main, container, false);
        webView = (BridgeWebView) view.findViewById(R.id.webView);
        baseUrl = "https://jobs.example";
        return view;
    }


    @Override
    public void initPresenter() {
        // loadHomeUrl reads the city name from this presenter, and the login paths pass one-key
        // results to it, so it must exist before initData runs; setView routes presenter results
        // back to this fragment's view callbacks such as onDetailLoaded.
        presenter = new IntermediaryDetailPresenter2();
        presenter.setView(this);
    }

    @Override
    public void initData() {
        // initWebView must come first because it installs the bridge object and the clients; a
        // load started before it would run without the "app" object and without the link handling.
        initWebView();
        loadHomeUrl();

    }


    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is switched on here and off again in onPause, so the page's JavaScript
        // setting follows the fragment's resumed state.
        webView.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

        webView.getSettings().setJavaScriptEnabled(false);
    }

    /*********************************************************************
     * 描述:给予webview 加载，加渲染
     ===================================================================*/
    private void initWebView() {
        webView.init();

        webView.setTheContext(getActivity());
        //关闭网页内容调试
        BridgeWebView.setWebContentsDebuggingEnabled(false);
        //绑定JavaScript可调用的Native代码
        webView.addJavascriptObject(new NativeBusApi(WebMainFragment.this), "app");
        // LOAD_DEFAULT lets the home page use valid cached resources, unlike WebViewActivity,
        // which loads with LOAD_NO_CACHE.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Receives the page's requests through the bridge: version name, login, loading indicator,
        // opening pages and phone calls.
        webView.setOnChangeListener(new BridgeWebView.OnChangeListener() {
            @Override
            public String getVersionName() {
                // Reported to the page as a fixed string, not read from the installed package.
                String verName = "5.4.3";
                return verName;
            }

            @Override
            public void toLogin() {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

            @Override
            public void openCommonPage(JSTypeAndroidCommon entity, String error) {
                // The error argument is not checked; WebViewActivity opens for whatever URL the
                // entity carries, under a fixed title.
                String url = entity.getUrl();
                WebViewActivity.start(getActivity(), url, "服务业招聘");
            }

            @Override
            public void onShowLoading(int type) {
                // Only type 2 drives this fragment's loading indicator; other types are ignored
                // here and in onHideLoading.
                if (type == 2) {
                    showLoading();
                }
            }

            @Override
            public void onHideLoading(int type) {
                if (type == 2) {
                    hideLoading();
                }
            }

            @Override
            public void openPage(String url, String title) {
                if (!TextUtils.isEmpty(url)) { //h5只传路径，拼上主站地址
                    WebViewActivity.start(getActivity(), baseUrl + url, title);
                    openedExternal = true;
                }
            }

            @Override
            public void goCall(String url) {
                Log.e("WebMainFragment", "goCall: sdsdsdsds");
                // Same dial flow as the tel branch of shouldOverrideUrlLoading, except that it
                // first sends the user's data to the page.
                if (UserSession.isLoggedIn()) {
                    // 创建Intent对象
                    Intent itt = new Intent(Intent.ACTION_DIAL);
                    // 判断是否为空
                    if (!TextUtils.isEmpty(url)) {
                        Uri data = Uri.parse(url);
                        itt.setData(data);

                        if (itt.resolveActivity(WodedagongApp.getInstance().getPackageManager()) != null) {
                            UserInfoEntity userInfo = WodedagongApp.getInstance().getUserInfo();
                            String userMobile = userInfo.getUserMobile();
                            String realName = userInfo.getRealName();
                            String token = PersistenceUtil.getToken();
                            int sex = userInfo.getSex();
                            LszpUserInfoReqBean bean = new LszpUserInfoReqBean();
                            // A null name or phone becomes an empty string and a sex of 0 is sent
                            // as 1, so the bean always carries values for all four fields.
                            bean.setName(realName == null ? "" : realName);
                            bean.setPhone(userMobile == null ? "" : userMobile);
                            bean.setSex(sex == 0 ? 1 : sex);
                            bean.setToken(token);
                            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
                            String json = gson.toJson(bean);
                            // The pretty-printed JSON goes to the page's getUserInfo handler
                            // before the dialer starts; an error reported back by the page is
                            // ignored.
                            webView.callHandler("getUserInfo", json, new ErrorCallback() {
                                @Override
                                public void onError(String jsData) {

                                }
                            });
                            startActivity(itt);
                        } else {
                            showToast("拨打电话失败,请重试");
                        }
                    }
                } else {
                    // Without a login, OneUtil.goLogin runs the login flow: a one-key result goes
                    // to presenter.loginWithOneKey, an SMS choice opens LoginActivity, and an
                    // error message is shown as a toast; each path hides the loading indicator
                    // first. The call itself is not repeated after login.
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq txMode) {
                            hideLoading();
                            presenter.loginWithOneKey(txMode);
                        }

                        @Override
                        public void smsLogin() {
                            hideLoading();
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void errMsg(String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
            }
        });


        webView.setWebViewClient(new WebViewClient() {

            // Every branch returns true. Tel URLs go to the dialer or to login. http(s) URLs open
            // a new WebViewActivity. Anything else, including an empty url, reloads currentUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                redirecting = true;
                Log.e("WebMainFragment", "goCall: sdsdsdsds" + url);
                // Example: "tel:123" takes this branch; an empty or null url skips both branches
                // and falls through to the reload at the end.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    if (UserSession.isLoggedIn()) {
                        // 创建Intent对象
                        Intent itt = new Intent(Intent.ACTION_DIAL);
                        // 判断是否为空
                        if (!TextUtils.isEmpty(url)) {
                            Uri data = Uri.parse(url);
                            itt.setData(data);

                            if (itt.resolveActivity(WodedagongApp.getInstance().getPackageManager()) != null) {
                                startActivity(itt);
                            } else {
                                showToast("拨打电话失败,请重试");
                            }
                        }
                    } else {

                        // Same three login outcomes as in goCall.
                        OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                            @Override
                            public void localLogin(OneKeyReq txMode) {
                                hideLoading();
                                presenter.loginWithOneKey(txMode);
                            }

                            @Override
                            public void smsLogin() {
                                hideLoading();
                                openActivity(LoginActivity.class);
                            }

                            @Override
                            public void errMsg(String msg) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
                    }
                    return true;
                } else if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    WebViewActivity.start(WebMainFragment.this.getActivity(), url, "服务业招聘");
                    openedExternal = true;
                    return true;
                }
                webView.loadUrl(currentUrl);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                redirecting = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (redirecting) return;

                // The history is cleared only when it holds more than one page, no page was opened
                // externally, and the finished url equals currentUrl ignoring case.
                if (webView.copyBackForwardList().getSize() > 1 && !openedExternal && url.equalsIgnoreCase(currentUrl)) {
                    // After clearHistory the loaded home page is the only history entry, so this
                    // view has no earlier page to go back to.
                    webView.clearHistory();
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message resend, Message dontResend) {
                super.onFormResubmission(view, resend, dontResend);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {


    }

    @Override
    public void onDetailLoaded(boolean refresh, String error, int code, IntermediaryDetailEntity entity) {
        // Hides the loading indicator before handing the entity to showDetail.
        hideLoading();
        showDetail(entity);
    }


    @Override
    public void onListLoaded(boolean refresh, boolean hasMore, String error, int code) {
        // The error text is shown as a toast each time a list result arrives, then the indicator
        // is hidden.
        showToast(error);
        hideLoading();
    }

    @Override
    public void onAttentionChanged(boolean attention, boolean previousState, String error, int code) {

    }

    @Override
    public void onPicsLoaded(boolean refresh, String error, int code, YellowPicsEntity data) {

    }


    @Override
    public void onHotListLoaded(boolean refresh, String error, int code, List<FactoryHotEntity> list, int totalPages) {

    }

    @Override
    public void showLoading(boolean showLoadingUI) {
    }


    private void showDetail(IntermediaryDetailEntity data) {
    }

    @Override
    public void onImageUrl(String url) {
        // Without the storage permission it only asks for it, with request code 1, and returns;
        // the url is not kept, so the page must ask again after the grant.
        if (!EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
            EasyPermissions.requestPermissions(this, "应用需要存储权限", 1, storagePermissions);
        } else {
            // Glide's into must be called on the main thread, so the whole request is posted
            // there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears Glide's memory cache before the request, so the bitmap is not served
                    // from that cache.
                    Glide.get(getActivity()).clearMemory();
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Writes the bitmap under StoragePaths.externalPath; a null or
                                    // zero-length file is treated as a failed save, and then no
                                    // scan and no toast follow.
                                    File file = ImageLoader.saveBitmap(resource, StoragePaths.externalPath);
                                    if (file != null && file.length() > 0) {
                                        //通知相册更新
                                        MediaScannerConnection.scanFile(WodedagongApp.getInstance(), new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
                                            // The scan-completed callback does not arrive on the
                                            // main thread; RunUIToastUtils posts the toast back to it.
                                            RunUIToastUtils.setToast("图片已保存到相册");

                                        });
                                    }
                                }
                            });
                }
            });

        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /*********************************************************************
     * 描述:加载主页网页
     ===================================================================*/
    private void loadHomeUrl() {
        if (!NetworkUtil.isNetworkAvailable(WodedagongApp.getInstance())) {
            return;
        }
        // getPreferredLatLng gives latitude at index 0 and longitude at index 1; it is called once
        // for each value.
        double lat = DistanceUtils.getPreferredLatLng()[0];
        double lon = DistanceUtils.getPreferredLatLng()[1];
        String city = PrefsUtil.getString("SER_INDUSTRY");
        if (TextUtils.isEmpty(city)) {
        }
        // 获得服务器的h5 网页地址
        //地址带上城市和经纬度，传给h5
        currentUrl = baseUrl + "/wdHome";
        currentUrl = currentUrl + "?city=" + Uri.encode(presenter.getCityName()) +
                "&lat=" + lat + "&lng=" + lon + "&platform=android";
        Log.e("定位", currentUrl);
        if (!TextUtils.isEmpty(currentUrl) &&
                (currentUrl.startsWith("http") || currentUrl.startsWith("https"))) {
            String token = PersistenceUtil.getToken();
            // A stored token is sent as the Token request header on this load only; later reloads
            // from shouldOverrideUrlLoading pass currentUrl without headers.
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> header = new HashMap<>();
                header.put("Token", PersistenceUtil.getToken());
                webView.loadUrl(currentUrl, header);
            } else {
                webView.loadUrl(currentUrl);
            }

            // The URL is tracked only when a load was actually started.
            PageTracker.track(currentUrl);
            Log.i("WebMainFragment", "Tyranny.initLoad 256: " + currentUrl);
        }
    }


}
