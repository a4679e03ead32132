/*
 * Hosts a WebView under a toolbar, loading a page and a title taken from static fields.
 * onCreateView builds and configures the WebView; initPresenter then loads the url and
 * initListener intercepts links and back presses, so both must run after onCreateView. Web links
 * open in a separate screen, tel links open the dialer, and back walks the page history before
 * leaving. The WebView is stopped, cleared and destroyed when the view goes away.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.function.web.WebViewActivity;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class WebFragment extends DgzsBaseFragment {
    /**
     * Static, so every instance shares one url and one title. Set them before the view is created
     * and the page is loaded.
     */
    public static String url = "";
    public static String title = "";
    private WebView webView;
    private WdToolBar toolBar;


    @Override
    public void initPresenter() {
        // Loads the page here rather than in onCreateView, so webView must already exist.
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    WebViewActivity.start(getActivity(), url, "服务业招聘");
                } else if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // NEW_TASK is needed because the intent is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!TextUtils.isEmpty(url)) {
                        Uri data = Uri.parse(url);
                        intent.setData(data);
                        // Checks that some app can handle the dial intent before starting it; if
                        // none can, a toast is shown instead.
                        ComponentName componentName = intent.resolveActivity(WodedagongApp.getInstance().getPackageManager());
                        if (null != componentName) {
                            WodedagongApp.getInstance().startActivity(intent);
                        } else {
                            RunUIToastUtils.setToast("拨打电话失败,请重试");
                        }
                    }
                }
                return true;
            }
        });
        // Toolbar back steps back through the web history while there is any, then falls through
        // to the activity's back handling.
        toolBar.getmLeftButton().setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().onBackPressed();
            }
        });
        // Consumes only back-key down presses while history exists. All other keys and events
        // return false and go to the activity.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(webView.canGoBack()){
                        webView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Override
    public void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_loading, container, false);
        this.toolBar = (WdToolBar) root.findViewById(R.id.tb_feedback);
        this.webView = (WebView) root.findViewById(R.id.loading_web_view);
        // The cache is cleared and caching is turned off, so each load fetches the page afresh.
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The title is applied once here, so a later change to the static field does not show
        // until the view is rebuilt.
        toolBar.setMyTitleContent(title);
        return root;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i("???", "Falcon.setUserVisibleHint 136: here");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView along with the view. The field still points to the destroyed
        // instance afterwards, so it must not be used until onCreateView sets it again.
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }


}
