/*
 * Binds six views of UgcUploadResultActivity to its fields and routes clicks on the return label
 * to onViewClick. unbind clears both and may run only once.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class UgcUploadResultActivity_ViewBinding implements Unbinder {
  private UgcUploadResultActivity activity;

  /**
   * Kept only so that unbind can detach the return label's listener.
   */
  private View returnView;

  @UiThread
  public UgcUploadResultActivity_ViewBinding(final UgcUploadResultActivity target, View source) {
    this.activity = target;

    // Each id must exist in source with the named type, or construction throws. The quoted text
    // names the field in that message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mResultImageView = Utils.findRequiredViewAsType(source, R.id.iv_ugc_his_result, "field 'mResultImageView'", ImageView.class);
    target.mResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_ugc_his_result, "field 'mResultTextView'", TextView.class);
    target.mResultDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_ugc_his_result_desc, "field 'mResultDescTextView'", TextView.class);
    // The return label is found once and serves as both mReturnTextView and the click target.
    View view = Utils.findRequiredView(source, R.id.tv_back_ugc_history, "field 'mReturnTextView' and method 'onViewClick'");
    target.mReturnTextView = Utils.castView(view, R.id.tv_back_ugc_history, "field 'mReturnTextView'", TextView.class);
    returnView = view;
    // Debounced, so a quick second tap is dropped rather than calling onViewClick again.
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
    UgcUploadResultActivity target = this.activity;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mResultImageView = null;
    target.mResultTextView = null;
    target.mResultDescTextView = null;
    target.mReturnTextView = null;

    // Detaching the listener drops its reference to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
