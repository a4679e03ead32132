/*
 * Binds FeeAuthorizeActivity's views by id and sends clicks on the work-card panel, the
 * certificate panel and the submit button to its onClickView. The constructor stores the target,
 * finds each required view, casts it to its field type and installs DebouncingOnClickListener
 * wrappers. unbind reverses this by clearing the fields and detaching the listeners. The three
 * click views are kept in fields only so unbind can reach them.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class FeeAuthorizeActivity_ViewBinding implements Unbinder {
  private FeeAuthorizeActivity target;

  private View viewUploadWorkCard;

  private View viewUploadCertificate;

  private View viewSubmit;

  @UiThread
  public FeeAuthorizeActivity_ViewBinding(final FeeAuthorizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mWorkCardImageView = Utils.findRequiredViewAsType(source, R.id.work_card_picture_icon, "field 'mWorkCardImageView'", ImageView.class);
    target.mWorkCardRightView = Utils.findRequiredViewAsType(source, R.id.work_card_right_arrow, "field 'mWorkCardRightView'", ImageView.class);
    // Each panel is both a bound field and a click source, so it is found once, cast for the field
    // and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.work_card_upload_panel, "field 'mUploadWorkCardLayout' and method 'onClickView'");
    target.mUploadWorkCardLayout = Utils.castView(view, R.id.work_card_upload_panel, "field 'mUploadWorkCardLayout'", RelativeLayout.class);
    viewUploadWorkCard = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClickView
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mCertificateImageView = Utils.findRequiredViewAsType(source, R.id.certificatePictureView, "field 'mCertificateImageView'", ImageView.class);
    target.mCertificateRightView = Utils.findRequiredViewAsType(source, R.id.certificate_right_arrow, "field 'mCertificateRightView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certificate_upload_panel, "field 'mUploadCertificateLayout' and method 'onClickView'");
    target.mUploadCertificateLayout = Utils.castView(view, R.id.certificate_upload_panel, "field 'mUploadCertificateLayout'", RelativeLayout.class);
    viewUploadCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The submit button has no field and is only a click source, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.submit_auth_button, "method 'onClickView'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeAuthorizeActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkCardImageView = null;
    target.mWorkCardRightView = null;
    target.mUploadWorkCardLayout = null;
    target.mCertificateImageView = null;
    target.mCertificateRightView = null;
    target.mUploadCertificateLayout = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbind.
    viewUploadWorkCard.setOnClickListener(null);
    viewUploadWorkCard = null;
    viewUploadCertificate.setOnClickListener(null);
    viewUploadCertificate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
