/*
 * Shows the privacy policy page in a bridge web view, with a back button that closes the activity
 * and a fixed title; the static helper launches it from any Context.
 */
package com.brideza.mydagong.mywork.function.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.app.base.core.BridgeWebView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;

public class PrivacyActivity extends DgzsBaseActivity {
    private RelativeLayout backLayout;
    private TextView titleText;

    /**
     * Starts this activity with a plain Intent and no extras.
     */
    public static void startPrivacyActivity(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        backLayout = findViewById(R.id.back_layout);
        titleText = findViewById(R.id.title_text);
        BridgeWebView bridgeWebView = findViewById(R.id.bridge_web_view);
        // The page loads once in onCreate; the activity never reloads it.
        bridgeWebView.loadUrl("https://mini.jobportal.example/privacy");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // backLayout and titleText are assigned in onCreate, so this needs to run after onCreate
        // has called findViewById.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("隐私政策");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }
}
