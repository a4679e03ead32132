/*
 * Shows one web page in a WebView under a toolbar title; both the page and the title are read from
 * the launching intent's extras.
 */
package com.brideza.mydagong.mywork.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brideza.mydagong.mywork.R;

import frame.havery.com.ui.activity.BaseAppCompatActivity;

/**
 * Version D's web page screen: shows the page of the extra web_url under the title web_title.
 */
public class WebActivity extends BaseAppCompatActivity {
    private String title;
    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra leaves its field null. A null url means initViewsAndEvents loads
        // nothing.
        title = extras.getString("web_title");
        url = extras.getString("web_url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_d_web;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle(title);
        WebView webView = (WebView) findViewById(R.id.activity_d_web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
