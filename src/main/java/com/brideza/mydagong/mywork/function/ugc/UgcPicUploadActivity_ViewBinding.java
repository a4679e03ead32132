/*
 * Binds UgcPicUploadActivity's layout views to its fields and routes both the confirm view and the
 * cancel view to its onViewClick; unbind reverses all of this. Construction needs every listed id
 * to exist in source with the stated type. unbind may run only once per binding.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class UgcPicUploadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null here marks the binding as released.
   */
  private UgcPicUploadActivity activity;

  /**
   * Kept only so that unbind can detach the confirm view's listener.
   */
  private View submitView;

  /**
   * Holds the cancel view for the same reason; that view has no field on the activity.
   */
  private View clickView;

  @UiThread
  public UgcPicUploadActivity_ViewBinding(final UgcPicUploadActivity target, View source) {
    this.activity = target;

    // Each lookup throws at once if the id is missing or the view has another type. The quoted
    // text only names the field in that message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar_inner, "field 'mCommonToolbar'", Toolbar.class);
    target.mPicImageView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'mPicImageView'", ImageView.class);
    target.mFactoryAppearanceRadio = Utils.findRequiredViewAsType(source, R.id.factory_appearance, "field 'mFactoryAppearanceRadio'", RadioButton.class);
    target.mFactoryCafeteriaRadio = Utils.findRequiredViewAsType(source, R.id.factory_cafeteria, "field 'mFactoryCafeteriaRadio'", RadioButton.class);
    target.mFactoryAccommodationRadio = Utils.findRequiredViewAsType(source, R.id.factory_appearance_appearance, "field 'mFactoryAccommodationRadio'", RadioButton.class);
    target.mFactorySalaryRadio = Utils.findRequiredViewAsType(source, R.id.factory_salary, "field 'mFactorySalaryRadio'", RadioButton.class);
    target.mTagRadioGroup = Utils.findRequiredViewAsType(source, R.id.tag_radio_group, "field 'mTagRadioGroup'", RadioGroup.class);
    target.mEditMark = Utils.findRequiredViewAsType(source, R.id.edit_mark, "field 'mEditMark'", ImageView.class);
    target.mUgcPicDescEditText = Utils.findRequiredViewAsType(source, R.id.ugc_pic_desc_et, "field 'mUgcPicDescEditText'", EditText.class);
    target.mTextCntTextView = Utils.findRequiredViewAsType(source, R.id.text_cnt_with_limit, "field 'mTextCntTextView'", TextView.class);
    // The confirm view is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.factory_tag_confirm, "field 'mSubmitTextView' and method 'onViewClick'");
    target.mSubmitTextView = Utils.castView(view, R.id.factory_tag_confirm, "field 'mSubmitTextView'", TextView.class);
    submitView = view;
    // The debouncing listener drops a tap that comes too soon after one it has just handled, so a
    // quick double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both views share onViewClick and pass themselves in as p0.
    view = Utils.findRequiredView(source, R.id.factory_tag_cancel, "method 'onViewClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UgcPicUploadActivity target = this.activity;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mPicImageView = null;
    target.mFactoryAppearanceRadio = null;
    target.mFactoryCafeteriaRadio = null;
    target.mFactoryAccommodationRadio = null;
    target.mFactorySalaryRadio = null;
    target.mTagRadioGroup = null;
    target.mEditMark = null;
    target.mUgcPicDescEditText = null;
    target.mTextCntTextView = null;
    target.mSubmitTextView = null;

    // Removing the listeners drops their references to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
