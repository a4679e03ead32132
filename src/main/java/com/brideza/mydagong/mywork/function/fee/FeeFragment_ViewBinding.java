/*
 * Connects the views of a FeeFragment's layout to that fragment's fields and wires one debounced
 * click handler, then clears them again. The constructor looks up each required view by id in the
 * source view and assigns it to the matching target field. It keeps the receive_or_not view in its
 * own field so that unbind can detach its listener. unbind may run only once; a second call throws
 * because target has already been nulled.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class FeeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as already
   * cleared.
   */
  private FeeFragment target;

  /**
   * Held only so unbind can remove the click listener from this view after the fragment's fields
   * are nulled.
   */
  private View receiveOrNotView;

  @UiThread
  public FeeFragment_ViewBinding(final FeeFragment target, View source) {
    this.target = target;

    View view;
    target.mIntermediaryTitleFeeTextView = Utils.findRequiredViewAsType(source, R.id.intermediary_title_fee_textview, "field 'mIntermediaryTitleFeeTextView'", TextView.class);
    target.mFeeReturnDateTextView = Utils.findRequiredViewAsType(source, R.id.fee_return_date_textview, "field 'mFeeReturnDateTextView'", TextView.class);
    target.mFeeTextView = Utils.findRequiredViewAsType(source, R.id.fee_textview, "field 'mFeeTextView'", TextView.class);
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'mTimerTextView'", TextView.class);
    target.mCountDownTimerLayout = Utils.findRequiredViewAsType(source, R.id.add_fee_alert_layout, "field 'mCountDownTimerLayout'", CardView.class);
    target.mHoldView = Utils.findRequiredView(source, R.id.hold_view, "field 'mHoldView'");
    target.holdView2 = Utils.findRequiredView(source, R.id.hold_view2, "field 'holdView2'");
    target.mAddFeeAlertTextView = Utils.findRequiredViewAsType(source, R.id.add_fee_alert_textview, "field 'mAddFeeAlertTextView'", CardView.class);
    target.mFeeAlertSettingDesTextView = Utils.findRequiredViewAsType(source, R.id.fee_alert_setting_des_textview, "field 'mFeeAlertSettingDesTextView'", TextView.class);
    target.mProgressStateView = Utils.findRequiredViewAsType(source, R.id.progress_state_view, "field 'mProgressStateView'", ProgressStateLayout.class);
    target.mFeeHistoryTextView = Utils.findRequiredViewAsType(source, R.id.fee_history_textview, "field 'mFeeHistoryTextView'", TextView.class);
    // One lookup serves both the field and the click handler, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.receive_or_not, "field 'mReceiveOrNotTextView' and method 'onViewClick'");
    target.mReceiveOrNotTextView = Utils.castView(view, R.id.receive_or_not, "field 'mReceiveOrNotTextView'", TextView.class);
    receiveOrNotView = view;
    // The debouncing listener forwards each accepted click to the fragment's onViewClick with the
    // clicked view.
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
    FeeFragment target = this.target;
    // target is read into a local and the field is nulled before anything is cleared, so a
    // repeated unbind fails fast instead of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntermediaryTitleFeeTextView = null;
    target.mFeeReturnDateTextView = null;
    target.mFeeTextView = null;
    target.mTimerTextView = null;
    target.mCountDownTimerLayout = null;
    target.mHoldView = null;
    target.holdView2 = null;
    target.mAddFeeAlertTextView = null;
    target.mFeeAlertSettingDesTextView = null;
    target.mProgressStateView = null;
    target.mFeeHistoryTextView = null;
    target.mReceiveOrNotTextView = null;

    // The listener is removed here because the view can outlive this binding, and the listener's
    // reference to the fragment would otherwise remain.
    receiveOrNotView.setOnClickListener(null);
    receiveOrNotView = null;
  }
}
