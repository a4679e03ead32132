/*
 * Wires PersonnelSettingActivity's view fields from a given root view and routes save-button
 * clicks to onViewClick through a debouncing listener. unbind reverses both and may run only once
 * per binding.
 */
package com.brideza.mydagong.mywork.function.persnnelsetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class PersonnelSettingActivity_ViewBinding implements Unbinder {
  private PersonnelSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View saveButtonView;

  @UiThread
  public PersonnelSettingActivity_ViewBinding(final PersonnelSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEditText'", EditText.class);
    target.mIdCardEditText = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'mIdCardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onViewClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks triggers
    // onViewClick once.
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
    PersonnelSettingActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mNameEditText = null;
    target.mIdCardEditText = null;
    target.mSaveButton = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
