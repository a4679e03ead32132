/*
 * Shows a single web page in a plain WebView, with a toolbar, a progress bar and an optional
 * back/forward bar. Callers use start, which puts the URL, title, view flags and a BackAction into
 * the Intent; initPresenter copies them into fields, initView applies them and configures the
 * WebView, and initData loads the URL. Web links stay inside this view, phone links open the
 * dialer, and JavaScript alerts become toasts. The back key and the toolbar arrow follow the
 * BackAction given to start.
 */
package com.brideza.mydagong.mywork.function.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.easydialog.EasyButton;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

import app.util.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity
        extends DgzsBaseActivity {

    @BindView(R.id.web_fragment)
    WebView mFragmentWebView;
    @BindView(R.id.pb_bar)
    ProgressBar mWidgetProgressBar;

    @BindView(R.id.webbar_back)
    ImageButton mBackImageButton;
    @BindView(R.id.webbar_forward)
    ImageButton mForwardImageButton;
    @BindView(R.id.bottombar)
    RelativeLayout mBottomNavLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private String webUrl, webTitle;
    private boolean hasTitleView = true;
    private boolean hasBottomView = true;
    /**
     * Chosen by the caller of start and read back in initPresenter; onBackPressed switches on it.
     */
    private BackAction backAction = BackAction.USE_DEFAULT;

    public static void start(Context context, String url, String title) {
        // Defaults: toolbar shown, bottom bar allowed, and the system back behaviour.
        start(context, url, title, true, true, BackAction.USE_DEFAULT);
    }

    public static void start(Context context, String url, String title, boolean hasTitle, boolean hasBottom, BackAction action) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        intent.putExtra("has_title_view", hasTitle);
        intent.putExtra("has_bottom_view", hasBottom);
        // An enum is Serializable, so the action travels as a Serializable extra and initPresenter
        // reads it with getSerializableExtra.
        intent.putExtra("back_action", action);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only URL and title are taken from a new Intent; the view flags and BackAction keep their
        // first values and the title views are not refreshed. initData then loads the new URL into
        // the same WebView.
        webTitle = intent.getStringExtra("web_title");
        webUrl = intent.getStringExtra("web_url");
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        // title_tv is filled straight from the Intent, apart from the toolbar title that initView
        // sets.
        titleView.setText(getIntent().getStringExtra("web_title"));
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        webTitle = getIntent().getStringExtra("web_title");
        webUrl = getIntent().getStringExtra("web_url");
        hasTitleView = getIntent().getBooleanExtra("has_title_view", true);
        hasBottomView = getIntent().getBooleanExtra("has_bottom_view", true);
        // initView, initData and onBackPressed read these fields, so they rely on this method
        // having run first.
        backAction = (BackAction) getIntent().getSerializableExtra("back_action");
    }

    @Override
    public void initView() {
        // The back/forward bar starts hidden; the link handler shows it after a link is followed
        // and only when hasBottomView is true.
        mBottomNavLayout.setVisibility(View.GONE);
        if (hasTitleView) {
            setToolbarTitle(webTitle);
        } else {
            mToolbar.setVisibility(View.GONE);
        }
        configureWebView();
        mWidgetProgressBar.setProgress(0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through onBackPressed, so it obeys the same BackAction as
                // the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // This one help URL is loaded with an explicit host header and without the network check;
        // any other URL loads only when checkNetwork() returns true.
        if (TextUtils.equals(webUrl, "http://helpdesk.example/ent/help.html")) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("host", "helpdesk.example");
            mFragmentWebView.loadUrl(webUrl, extraHeaders);
        } else if (checkNetwork()) {
            mFragmentWebView.loadUrl(webUrl);
        }
    }

    private void configureWebView() {
        mFragmentWebView.getSettings().setJavaScriptEnabled(true);//是否使用JavaScript
        //有些网页需要JAVASCRIPT打开窗口
        mFragmentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mFragmentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mFragmentWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        mFragmentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//无缓存加载

        mFragmentWebView.getSettings().setBuiltInZoomControls(false);    // 禁用内置缩放机制
        mFragmentWebView.getSettings().setSupportMultipleWindows(true);
        mFragmentWebView.getSettings().setUseWideViewPort(true);
        mFragmentWebView.getSettings().setLoadWithOverviewMode(true);
        mFragmentWebView.getSettings().setSupportZoom(false); // 禁用缩放
        mFragmentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);  //flash
        mFragmentWebView.getSettings().setDomStorageEnabled(true);  //localstorage
        mFragmentWebView.getSettings().setLoadsImagesAutomatically(true);  // 支持自动加载图片
        mFragmentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // http and https links are loaded here in the same view; because the method
                // returns true, the WebView does not also load them itself.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    // After such a load the bar appears if it is allowed and there is either back
                    // history or a current URL.
                    if (hasBottomView && (mFragmentWebView.canGoBack() || view.getUrl() != null)) mBottomNavLayout.setVisibility(View.VISIBLE);
                } else if (url.startsWith("tel")) {
                    // 创建Intent对象
                    Intent itt = new Intent(Intent.ACTION_DIAL);
                    // 判断是否为空
                    if (!TextUtils.isEmpty(url)) {
                        Uri data = Uri.parse(url);
                        itt.setData(data);

                        if (itt.resolveActivity(WodedagongApp.getInstance().getPackageManager()) != null) {
                            // The dialer is started from the application context, which is not an
                            // Activity, so it needs FLAG_ACTIVITY_NEW_TASK.
                            itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            WodedagongApp.getInstance().startActivity(itt);
                        } else {
                            RunUIToastUtils.setToast("拨打电话失败,请重试");
                        }
                    }
                }
                // Links with any other scheme are dropped: nothing is loaded and nothing is
                // launched.
                return true;
            }
        });
        mFragmentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A non-empty alert message becomes a toast; cancel() completes the alert so the
                // page's script can continue, and returning true stops the WebView from showing
                // its own dialog.
                if (!TextUtils.isEmpty(message))
                    ToastUtils2.showCustomToast(WebViewActivity.this, message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and shows again with the new value as soon as a later load
                // reports less.
                if (newProgress == 100) {
                    mWidgetProgressBar.setVisibility(View.GONE);
                } else {
                    mWidgetProgressBar.setVisibility(View.VISIBLE);
                    mWidgetProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @OnClick({R.id.webbar_back, R.id.webbar_forward})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.webbar_back:
                // Each button moves only when there is history in that direction.
                if (mFragmentWebView.canGoBack()) mFragmentWebView.goBack();
                break;
            case R.id.webbar_forward:
                if (mFragmentWebView.canGoForward()) mFragmentWebView.goForward();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        final String hint = backAction.getHint();
        switch (backAction) {
            case USE_DEFAULT:
                super.onBackPressed();
                break;
            case USE_JAVASCRIPT:
                // The back key is handed to the page's backBtn function; the activity itself does
                // not finish here.
                mFragmentWebView.loadUrl("javascript:backBtn()");
                break;
            case QUIT_WITH_HINT:
                // Asks before quitting, with a default question when no hint was given; the
                // positive button finishes the activity and the other button only closes the
                // dialog.
                String backHint = hint;
                if (TextUtils.isEmpty(backHint))
                    backHint = "你确认要退出吗？";
                EasyDialog.Builder dialog = new EasyDialog.Builder<>(this);
                dialog.setTitle("提示");
                dialog.setContent(backHint);
                dialog.setMessage("退出");
                dialog.setSubMessage("取消");
                dialog.setDismissOnButtonClick(true);
                dialog.setPositiveCallback(new EasyDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        finish();
                    }
                });
                dialog.show();
                break;
            case NO_RESPOND:
                // The back key does nothing here except show the hint, if one is set.
                if (!TextUtils.isEmpty(hint)) showToast(hint);
                break;
            case WEB_DEFAULE:
                // Goes back through the page history first and finishes only when there is none
                // left.
                if (mFragmentWebView.canGoBack())
                    mFragmentWebView.goBack();
                else finish();
                break;
        }
    }
}
