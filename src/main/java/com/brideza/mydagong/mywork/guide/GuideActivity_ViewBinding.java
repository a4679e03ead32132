/*
 * ButterKnife binding that finds the guide screen's banner and two skip views and stores them in
 * GuideActivity's fields. It routes clicks on both skip views to onBindClick through debouncing
 * listeners. unbind clears the fields and listeners and can run only once; a second call throws.
 */
package com.brideza.mydagong.mywork.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brideza.mydagong.mywork.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View ivGuideSkipView;
  private View tvGuideSkipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mBannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_skip, "field 'mTvGuideSkip' and method 'onBindClick'");
    target.mTvGuideSkip = Utils.castView(view, R.id.tv_guide_skip, "field 'mTvGuideSkip'", TextView.class);
    tvGuideSkipView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_skip, "field 'mIvGuideSkip' and method 'onBindClick'");
    target.mIvGuideSkip = Utils.castView(view, R.id.iv_guide_skip, "field 'mIvGuideSkip'", ImageView.class);
    ivGuideSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideBackground = null;
    target.mTvGuideSkip = null;
    target.mIvGuideSkip = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to it.
    tvGuideSkipView.setOnClickListener(null);
    tvGuideSkipView = null;
    ivGuideSkipView.setOnClickListener(null);
    ivGuideSkipView = null;
  }
}
