/*
 * Binds CityChooseActivity's fields to views in the given source view and wires the location row
 * and the retry text to the activity's onClick. The constructor looks up each id and assigns the
 * matching field. unbind reverses every assignment and listener, and it can run only once.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class CityChooseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind call throws instead of running twice.
   */
  private CityChooseActivity target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View locLayoutView;
  private View tryAgainView;

  @UiThread
  public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    target.mLocTextView = Utils.findRequiredViewAsType(source, R.id.loc_text_view, "field 'mLocTextView'", TextView.class);
    // findRequiredView fails with this description if the layout lacks the id, which shows both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.loc_layout, "field 'mLocLayout' and method 'onClick'");
    target.mLocLayout = view;
    locLayoutView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressStateView = Utils.findRequiredViewAsType(source, R.id.progress_state_view, "field 'mProgressStateView'", ProgressStateLayout.class);
    target.mLocationOperationLayout = Utils.findRequiredView(source, R.id.location_operation_layout, "field 'mLocationOperationLayout'");
    view = Utils.findRequiredView(source, R.id.location_try_again_text_view, "field 'mLocationTryAgainTextView' and method 'onClick'");
    target.mLocationTryAgainTextView = view;
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mListView = null;
    target.mLocTextView = null;
    target.mLocLayout = null;
    target.mProgressStateView = null;
    target.mLocationOperationLayout = null;
    target.mLocationTryAgainTextView = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    locLayoutView.setOnClickListener(null);
    locLayoutView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
