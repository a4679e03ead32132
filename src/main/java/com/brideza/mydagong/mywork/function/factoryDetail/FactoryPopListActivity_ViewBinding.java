/*
 * Binds the activity's ten @BindView fields to views found under a source view and clears them
 * again on unbind. The constructor assigns each field directly, which needs the activity to
 * declare them non-private, and findRequiredViewAsType fails with the quoted field name when a
 * view is missing or has another type. unbind nulls the same ten fields and refuses to run twice.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class FactoryPopListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind's null check uses it to detect a second
   * call.
   */
  private FactoryPopListActivity target;

  @UiThread
  public FactoryPopListActivity_ViewBinding(FactoryPopListActivity target, View source) {
    this.target = target;

    // Every lookup is required, so one missing id stops binding of the whole activity.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.com_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.editTextClearView, "field 'mSearchEditView'", EditTextClearView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchTextView'", TextView.class);
    target.mByScoreRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'mByScoreRadioButton'", RadioButton.class);
    target.mByDistanceRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mByDistanceRadioButton'", RadioButton.class);
    target.mSortByRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mSortByRadioGroup'", RadioGroup.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'mListView'", ListView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryPopListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing an activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mSearchEditView = null;
    target.mSearchTextView = null;
    target.mByScoreRadioButton = null;
    target.mByDistanceRadioButton = null;
    target.mSortByRadioGroup = null;
    target.mListView = null;
    target.mSpView = null;
    target.mProgressView = null;
  }
}
