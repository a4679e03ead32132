/*
 * Displays a static page from activity_abouts_us; of the base activity's hooks only initListener
 * does anything.
 */
package com.brideza.mydagong.mywork.function.me;

import android.os.Bundle;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;

/**
 * 关于我们
 */
public class AboutsUsActivity extends DgzsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_us);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Tapping backLayout finishes the activity, returning to the screen that opened it.
        findViewById(R.id.backLayout).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
