/*
 * Connects the activity's annotated view fields to views found in a layout and routes clicks on
 * the submit view to onViewClick; unbind later releases every reference it set. Each lookup is
 * required, so a missing id or a wrong view type fails in the constructor instead of later at
 * first use.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.MyRadioGroup;

public class UgcAmendActivity_ViewBinding implements Unbinder {
  private UgcAmendActivity target;

  /**
   * Kept so that unbind can detach the click listener installed below.
   */
  private View submitView;

  @UiThread
  public UgcAmendActivity_ViewBinding(final UgcAmendActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mTagRadioGroup = Utils.findRequiredViewAsType(source, R.id.tag_radio_group, "field 'mTagRadioGroup'", MyRadioGroup.class);
    target.mEditMark = Utils.findRequiredViewAsType(source, R.id.edit_mark, "field 'mEditMark'", ImageView.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'mContentEditText'", EditText.class);
    target.mTextCntTextView = Utils.findRequiredViewAsType(source, R.id.text_cnt_text_view, "field 'mTextCntTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_text_view, "field 'mSubmitTextView' and method 'onViewClick'");
    target.mSubmitTextView = Utils.castView(view, R.id.submit_text_view, "field 'mSubmitTextView'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a second click that lands before the main thread has
    // processed the first, which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPreContentTextView = Utils.findRequiredViewAsType(source, R.id.pre_content_text_view, "field 'mPreContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UgcAmendActivity target = this.target;
    // A second call throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener drops the references between the activity and its views
    // once bindings are released.
    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mTagRadioGroup = null;
    target.mEditMark = null;
    target.mContentEditText = null;
    target.mTextCntTextView = null;
    target.mSubmitTextView = null;
    target.mPreContentTextView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
