/*
 * Shows VIP card content, passed as an HTML string in the launching intent, in a WebView. start
 * packs the content and a name into the intent; onCreate sets the layout and finds the WebView,
 * initView reads the content, and initData renders it.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;

public class VipCardActivity extends DgzsBaseActivity {
    private String content;
    private WebView webView;

    /**
     * Extras are keyed vip_content and vip_name; initView reads them back with the same keys.
     */
    public static void start(Context context, String name, String content){
        Intent starter = new Intent(context, VipCardActivity.class);
        starter.putExtra("vip_content", content);
        starter.putExtra("vip_name", name);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card);
        // The WebView must be found here before initData, which loads into it.
        webView=findViewById(R.id.web_view);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initData renders this string, so initView must run before initData.
        content = getIntent().getStringExtra("vip_content");
        getIntent().getStringExtra("vip_name");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A null base URL makes relative links in the HTML resolve against about:blank, and the
        // content is declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);

    }
}
