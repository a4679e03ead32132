/*
 * Binds the four annotated views of IntermediaryListActivity: the constructor looks up each id in
 * source and casts it to the field's type, and unbind sets the same fields to null. unbind may run
 * once, since a second call finds target already null and throws IllegalStateException.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class IntermediaryListActivity_ViewBinding implements Unbinder {
  private IntermediaryListActivity target;

  @UiThread
  public IntermediaryListActivity_ViewBinding(IntermediaryListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here with the field name
    // in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntermediaryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mListView = null;
    target.mProgressView = null;
  }
}
