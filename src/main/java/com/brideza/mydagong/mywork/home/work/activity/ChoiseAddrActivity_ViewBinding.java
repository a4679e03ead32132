/*
 * Binds the views of the address-choice screen into ChoiseAddrActivity's fields and routes clicks
 * on three text views to the activity's onBindClick, then undoes both in unbind. Every lookup is a
 * required one, so a missing id or a view of the wrong class fails at bind time with the quoted
 * field description. The three clickable views are also kept in fields of this class, because
 * unbind clears the activity's fields first and still needs these views to detach their listeners.
 * unbind may run only once per binding.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class ChoiseAddrActivity_ViewBinding implements Unbinder {
  /**
   * Set for the whole life of the binding; unbind nulls it, and a null value is how a second
   * unbind is detected.
   */
  private ChoiseAddrActivity target;

  /**
   * Kept apart from the target's field so that unbind can still reach this view after the field
   * has been nulled.
   */
  private View viewTvCurrentAddr;

  private View viewTvChoiseCity;

  private View viewTvChoiseOk;

  public ChoiseAddrActivity_ViewBinding(ChoiseAddrActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiseAddrActivity_ViewBinding(final ChoiseAddrActivity target, View source) {
    this.target = target;

    View view;
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_currentAddr, "field 'mTvCurrentAddr' and method 'onBindClick'");
    target.mTvCurrentAddr = Utils.castView(view, R.id.tv_currentAddr, "field 'mTvCurrentAddr'", TextView.class);
    viewTvCurrentAddr = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choiseCity, "field 'mTvChoiseCity' and method 'onBindClick'");
    target.mTvChoiseCity = Utils.castView(view, R.id.tv_choiseCity, "field 'mTvChoiseCity'", TextView.class);
    viewTvChoiseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.mACTextView = Utils.findRequiredViewAsType(source, R.id.acTextView, "field 'mACTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choise_ok, "field 'mTvChoiseOk' and method 'onBindClick'");
    target.mTvChoiseOk = Utils.castView(view, R.id.tv_choise_ok, "field 'mTvChoiseOk'", TextView.class);
    viewTvChoiseOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiseAddrActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up its hold on the activity even if a later
    // line throws.
    this.target = null;

    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mTvCurrentAddr = null;
    target.mTvChoiseCity = null;
    target.mACTextView = null;
    target.mTvChoiseOk = null;
    target.mRecycleview = null;
    target.mLlHistory = null;

    // Removing the listeners drops the inner classes' hold on the activity, so the views no longer
    // keep it alive.
    viewTvCurrentAddr.setOnClickListener(null);
    viewTvCurrentAddr = null;
    viewTvChoiseCity.setOnClickListener(null);
    viewTvChoiseCity = null;
    viewTvChoiseOk.setOnClickListener(null);
    viewTvChoiseOk = null;
  }
}
