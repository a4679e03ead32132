/*
 * Shows the about-app screen. The base MVP activity inflates the layout and creates the presenter,
 * then calls initializeViewsAndData. That method sets up the toolbar with a back action and a
 * title, and writes a fixed version literal into the bound text view.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.presenter.AboutAppPresenter;
import com.brideza.mydagong.mywork.home.mine.view.AboutAppView;

/**
 * 关于应用页面
 */
public class AboutAppActivity extends BaseMvpActivity<AboutAppView, AboutAppPresenter> implements AboutAppView {
    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    /**
     * Nothing on this screen is clickable, so this base-class hook stays empty.
     */
    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_about_app;
    }

    @Override
    public AboutAppPresenter createPresenter() {
        return new AboutAppPresenter();
    }

    private void initToolBar() {
        // Runs before the helper calls so the toolbar exists when the back action and title are
        // applied.
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("关于我的打工网");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        mTvVersion.setText("V5.5.8");
    }
}
