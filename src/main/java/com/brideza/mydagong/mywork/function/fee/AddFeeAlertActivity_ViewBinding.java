/*
 * Looks up three required views in the inflated source and gives each a debounced listener that
 * passes the clicked view to the target's onClickView. It keeps the views so unbind can detach
 * them; unbind may run only once.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

/**
 * Routes AddFeeAlertActivity's submit button and its two picture panels to onClickView.
 */
public class AddFeeAlertActivity_ViewBinding implements Unbinder {
  private AddFeeAlertActivity target;

  private View viewSubmit;

  private View viewUploadWorkCard;

  private View viewUploadCertificate;

  @UiThread
  public AddFeeAlertActivity_ViewBinding(final AddFeeAlertActivity target, View source) {
    this.target = target;

    viewSubmit = bind(source, R.id.submit_button);
    viewUploadWorkCard = bind(source, R.id.work_card_upload_panel);
    viewUploadCertificate = bind(source, R.id.certificate_upload_panel);
  }

  /**
   * Throws an exception naming onClickView when the id is missing from source, so a layout change
   * fails at bind time rather than on click.
   */
  private View bind(View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the guard above catches a second call.
    target = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewUploadWorkCard.setOnClickListener(null);
    viewUploadWorkCard = null;
    viewUploadCertificate.setOnClickListener(null);
    viewUploadCertificate = null;
  }
}
