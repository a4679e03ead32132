/*
 * Binds a WebViewActivity's view fields to views found under a source view, and routes clicks on
 * the back and forward buttons to the activity's onViewClick. The constructor looks up each view
 * by resource id and fails if one is absent or of the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind may run only once, and it leaves every bound
 * field of the activity null.
 */
package com.brideza.mydagong.mywork.function.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.brideza.mydagong.mywork.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Holds the back button view so that unbind can clear its click listener.
   */
  private View view2131296404;

  /**
   * Holds the forward button view so that unbind can clear its click listener.
   */
  private View view2131296816;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWidgetProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mWidgetProgressBar'", ProgressBar.class);
    target.mFragmentWebView = Utils.findRequiredViewAsType(source, R.id.web_fragment, "field 'mFragmentWebView'", WebView.class);
    // The untyped lookup comes first because the same view is used both for the typed field and
    // for the listener set below.
    view = Utils.findRequiredView(source, R.id.webbar_back, "field 'mBackImageButton' and method 'onViewClick'");
    target.mBackImageButton = Utils.castView(view, R.id.webbar_back, "field 'mBackImageButton'", ImageButton.class);
    view2131296404 = view;
    // The listener forwards the clicked view itself, so one onViewClick handler serves both
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.webbar_forward, "field 'mForwardImageButton' and method 'onViewClick'");
    target.mForwardImageButton = Utils.castView(view, R.id.webbar_forward, "field 'mForwardImageButton'", ImageButton.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The bottom bar is bound as a field only and gets no listener, so unbind needs no stored view
    // for it.
    target.mBottomNavLayout = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottomNavLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of releasing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWidgetProgressBar = null;
    target.mFragmentWebView = null;
    target.mBackImageButton = null;
    target.mForwardImageButton = null;
    target.mBottomNavLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
