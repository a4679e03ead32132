/*
 * Shows a web page in a WebView, with the address and toolbar title taken from the static url and
 * title fields. initView finds the views, configures the WebView and sets the title. initData then
 * loads url, so it relies on initView having assigned webView. initListener keeps http links
 * inside the WebView and hands any other scheme to the phone dialer. It also makes both the
 * toolbar back button and the hardware back key step through page history before leaving, and
 * onDestroyView stops and destroys the WebView.
 */
package com.brideza.mydagong.mywork.personal.about.webfragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class WebFragment extends BaseNoPagerFragment {
    /**
     * Static, so every instance shares it; the value last written before initData runs is the page
     * that loads, and title is read once in initView.
     */
    public static String url = "";
    public static String title= "";
    private WdToolBar toolBar;
    private WebView webView;

    @Override
    protected void initData() {
        // 加载URL页面
        webView.loadUrl(url);
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_loading;
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.tb_feedback);
        webView = view.findViewById(R.id.loading_web_view);


        // With clearCache(true) here and LOAD_NO_CACHE below, each opening fetches the page from
        // the network instead of reusing stored copies.
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        // 设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, the page is laid out at its own declared width and then
        // zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);

        // 设置可以支持缩放 设置出现缩放工具
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // 设置缓存的模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置允许加载文件数据
        settings.setAllowFileAccess(true);
        // 设置是否开启JS对话框
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否可以自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置默认的编码
        settings.setDefaultTextEncodingName("utf-8");

        toolBar.setMyTitleContent(title);
    }

    @Override
    protected void initListener() {
        // 为WebView设置一个WebViewClient，使得WebView可以处理一些请求/响应事件
        webView.setWebViewClient(new WebViewClient() {
            // 这个方法的返回值为true表示由主程序处理URL(加载)，false为系统WebView处理URL(加载)。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String thisurl) {
                // Any URL not beginning with "http", such as a tel: link, is handed whole to
                // ACTION_DIAL; an empty string does nothing.
                if (!thisurl.startsWith("http") && !thisurl.startsWith("https")) {  //非http链接交给拨号面板处理
                    Intent intent=new Intent(Intent.ACTION_DIAL);  //修改Intent的动作为打拨号面板
                    if(!TextUtils.isEmpty(thisurl)){
                        intent.setData(Uri.parse(thisurl));
                        // resolveActivity returns null when no app can dial, so the toast replaces
                        // a startActivity call that would throw ActivityNotFoundException.
                        if(intent.resolveActivity(context.getPackageManager())!=null){
                            context.startActivity(intent);   //启动Intent,弹出拨号面板
                        }else{
                            ToastUtils.show("拨打电话失败,请重试");
                        }
                    }
                } else {
                    // 让Webview自己进行加载url
                    view.loadUrl(thisurl);
                }
                // Returning true in both branches means the WebView never loads a URL on its own;
                // http links are reloaded explicitly so they stay in this view and enter its back
                // history.
                return true;
            }
        });

        toolBar.getmLeftButton().setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                getActivity().onBackPressed();
            }

        });

        // Only ACTION_DOWN is acted on, so one key press steps back once; returning false when
        // there is no history lets the back key reach the activity.
        webView.setOnKeyListener((view, i, keyEvent) -> {
            boolean on = false;
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
                    on = true;
                }
            }
            return on;
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After destroy() the WebView must not be used again, although the field still points to
        // it.
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }

}
