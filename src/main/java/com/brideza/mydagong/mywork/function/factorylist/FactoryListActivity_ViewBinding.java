/*
 * Fills the seven @BindView fields of FactoryListActivity from a root view and clears them again.
 * The constructor looks each one up by id with findRequiredViewAsType, whose description string
 * names the field in the error raised when the id is absent or the view has the wrong type. unbind
 * nulls the stored activity first, so a second call fails with IllegalStateException, and then
 * nulls every field it set.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class FactoryListActivity_ViewBinding implements Unbinder {
  private FactoryListActivity activity;

  @UiThread
  public FactoryListActivity_ViewBinding(FactoryListActivity target, View source) {
    this.activity = target;

    // Only these seven fields are bound here; views such as filterButton and refreshLayout are
    // found by hand in onCreate.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mByScoreRadioButton = Utils.findRequiredViewAsType(source, R.id.rbtn_by_score, "field 'mByScoreRadioButton'", RadioButton.class);
    target.mByDistanceRadioButton = Utils.findRequiredViewAsType(source, R.id.rbtn_by_distance, "field 'mByDistanceRadioButton'", RadioButton.class);
    target.mSortByRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mSortByRadioGroup'", RadioGroup.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_factories, "field 'mListView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.factories_progressStateView, "field 'mProgressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mByScoreRadioButton = null;
    target.mByDistanceRadioButton = null;
    target.mSortByRadioGroup = null;
    target.mListView = null;
    target.mProgressView = null;
  }
}
