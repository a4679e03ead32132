/*
 * Shows the user agreement screen: a static launcher starts the activity, onCreate inflates the
 * layout, looks up the back button and title views and loads the agreement page into a bridge web
 * view. initView then makes the back button close the screen and sets the title text.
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

/**
 * <p>Title: AgreementActivity</p>
 * 用户协议
 */
public class AgreementActivity extends DgzsBaseActivity {
    /**
     * Builds an explicit intent from the caller's context, so any screen can open the agreement
     * without knowing its layout.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    private RelativeLayout backLayout;
    private TextView titleText;

    @Override
    public void initPresenter() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dgzs_activity_agreement);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // initView dereferences backLayout and titleText, so they must be assigned here before it
        // runs.
        backLayout = findViewById(R.id.titleBack);
        titleText = findViewById(R.id.title);

        // The page content comes from the remote address, so the screen shows only what that page
        // serves.
        BridgeWebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://mini.wodedagong.com/agreement");
    }

    @Override
    public void initView() {
        // Finishing the activity returns the user to whichever screen launched it.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setText("用户协议");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
