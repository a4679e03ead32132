/*
 * Shows a fixed remote agreement page in a WebView under a toolbar whose back button closes the
 * screen. initViews finds the views and sets up WebView behaviour. initListeners uses those views
 * to attach the client, load the page and wire the back button, so it depends on initViews having
 * run first.
 */
package com.brideza.mydagong.mywork.login;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class UserAgreementActivity extends BaseMvpActivity {

	private WebView webView;
	private WebSettings webSettings;

	private WdToolBar toolBar;


	/**
	 * The page loaded on open. Later navigation is handled by the client set in initListeners.
	 */
	private String agreementUrl ="https://h5.app.example/privacy/userAgreement.html";


	@Override
	protected boolean initInjector(ActivityModule sm) {
		return false;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_agreement;
	}

	@Override
	protected void initListeners() {

		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded into this same WebView, and returning true marks it
				// handled. Navigation therefore stays inside the screen and is not passed to
				// another app.
				view.loadUrl(url);
				return true;
			}

		});
		webView.loadUrl(agreementUrl);

		toolBar.getmLeftButton().setOnClickListener(v -> closeActivity(this));
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {


		toolBar=(WdToolBar)findViewById(R.id.tb_user_a);


		webView = (WebView)findViewById(R.id.my_webview);
		// Together with LOAD_NO_CACHE below, this makes the agreement come from the network on
		// each open. Stale cached copies are never shown.
		webView.clearCache(true);

		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
		// Wide viewport with overview mode lays the page out at its own width and then scales it
		// to fit the screen.
		webSettings.setUseWideViewPort(true);

		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setSupportZoom(true);// 设置支持缩放
		webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。
		webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(false);// 设置不可访问本地文件
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
		webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
		webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

	}





}
