/*
 * First-run guide screen that shows three images in a swipeable banner. Tapping the banner's enter
 * view saves a version string to shared preferences, opens MainActivity and closes this screen.
 * The layout comes from provideLayoutResourceID and the banner is wired in initializeViewsAndData.
 * GuidePresenter and GuideView add no behaviour.
 */
package com.brideza.mydagong.mywork.guide;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.MainActivity;

public class GuideActivity extends BaseMvpActivity<GuideView, GuidePresenter> implements GuideView {
    /**
     * These views are filled in by GuideActivity_ViewBinding and stay null until binding has run.
     */
    @BindView(R.id.banner_guide_background)
    public BGABanner mBannerGuideBackground;
    @BindView(R.id.tv_guide_skip)
    public TextView mTvGuideSkip;
    @BindView(R.id.iv_guide_skip)
    public ImageView mIvGuideSkip;


    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initializeViewsAndData() {

        setStatusBarMode(true);
        // iv_guide_skip is given as the enter view and 0 as the skip view id; the delegate runs
        // when the enter view is tapped.
        mBannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.iv_guide_skip, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Records the fixed version string under the app_installed_version key before
                // leaving the guide.
                SharedPreferencesUtils.saveString(GuideActivity.this, "app_installed_version", "5.5.8");
                GuideActivity.this.startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                GuideActivity.this.finish();
            }
        });

        // The three guide images fill the banner (the banner's layout sets FIT_XY).
        mBannerGuideBackground.setData(R.mipmap.ic_guide_bg_1, R.mipmap.ic_guide_bg_2, R.mipmap.ic_guide_bg_3);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the banner background to white on every resume, not just on first display.
        mBannerGuideBackground.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void dealClickAction(View view) {

    }


    /**
     * Both skip views are routed here by the generated binding; neither case currently runs any
     * code.
     */
    @OnClick({R.id.tv_guide_skip, R.id.iv_guide_skip})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_skip:

                break;
            case R.id.tv_guide_skip:
                break;
        }
    }


}
