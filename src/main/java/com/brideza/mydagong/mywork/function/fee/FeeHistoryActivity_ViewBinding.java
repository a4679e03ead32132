/*
 * Assigns the RecyclerView and ProgressStateLayout found by id in the source view to
 * FeeHistoryActivity's two fields, then nulls them on unbind. Each lookup fails with the given
 * field description if its view is missing or of another type. unbind works once; a second call
 * throws because target was already cleared.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class FeeHistoryActivity_ViewBinding implements Unbinder {
  private FeeHistoryActivity target;

  @UiThread
  public FeeHistoryActivity_ViewBinding(FeeHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_state, "field 'mProgressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
  }
}
