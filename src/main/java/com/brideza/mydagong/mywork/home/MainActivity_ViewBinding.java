/*
 * Binds MainActivity's layout views into its fields and routes clicks on five navigation rows to
 * the activity's single onViewClicked method. The one-argument constructor hands the window's
 * decor view to the two-argument one, which does all lookups and attaches the listeners. The
 * target and the five clickable row views are kept so that unbind can clear the activity's fields
 * and detach every listener. A binding is meant to be built once and unbound once; a second unbind
 * throws.
 */
package com.brideza.mydagong.mywork.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and a later unbind checks for
   * that null to detect bindings that were already cleared.
   */
  private MainActivity target;

  /**
   * The clickable rows are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View llWorkView;

  private View llRentView;

  private View llMessageView;

  private View llMineView;

  private View llSxlView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Lookups search the whole window from the decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // description only goes into that error message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    target.mIvWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'mIvWork'", ImageView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    // Clickable rows are fetched as a plain View first, so one reference serves the typed field,
    // the stored row view and the listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'mLlWork' and method 'onViewClicked'");
    target.mLlWork = Utils.castView(view, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
    llWorkView = view;
    // All five rows call the same onViewClicked with the clicked view, so that method has to tell
    // the rows apart from the view it receives; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRent = Utils.findRequiredViewAsType(source, R.id.iv_rent, "field 'mIvRent'", ImageView.class);
    target.mTvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'mTvRent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rent, "field 'mLlRent' and method 'onViewClicked'");
    target.mLlRent = Utils.castView(view, R.id.ll_rent, "field 'mLlRent'", LinearLayout.class);
    llRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'mLlMessage' and method 'onViewClicked'");
    target.mLlMessage = Utils.castView(view, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvCmkjzct = Utils.findRequiredViewAsType(source, R.id.tv_cmkjzct, "field 'mTvCmkjzct'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onViewClicked'");
    target.mLlMine = Utils.castView(view, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation bar and main container are bound as fields only and get no click handling.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", LinearLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mIvSxl = Utils.findRequiredViewAsType(source, R.id.iv_sxl, "field 'mIvSxl'", ImageView.class);
    target.mTvSxl = Utils.findRequiredViewAsType(source, R.id.tv_sxl, "field 'mTvSxl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sxl, "field 'mLlSxl' and method 'onViewClicked'");
    target.mLlSxl = Utils.castView(view, R.id.ll_sxl, "field 'mLlSxl'", LinearLayout.class);
    llSxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the rest of unbind use it while
    // the binding is already marked cleared.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to views after unbind.
    target.mContent = null;
    target.mIvWork = null;
    target.mTvWork = null;
    target.mLlWork = null;
    target.mIvRent = null;
    target.mTvRent = null;
    target.mLlRent = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mLlMessage = null;
    target.mIvMine = null;
    target.mTvCmkjzct = null;
    target.mTvMine = null;
    target.mLlMine = null;
    target.mNavigationBar = null;
    target.mRlMain = null;
    target.mIvSxl = null;
    target.mTvSxl = null;
    target.mLlSxl = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity.
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llRentView.setOnClickListener(null);
    llRentView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llSxlView.setOnClickListener(null);
    llSxlView = null;
  }
}
