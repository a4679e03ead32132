/*
 * Connects a FeedBackActivity to the views of its layout. The constructor finds each required view
 * by id and stores it in the matching activity field. It also attaches click listeners to the
 * submit button and the feedback-history text, and both listeners call the activity's onBindClick.
 * unbind undoes this by clearing the fields and detaching both listeners, and it may run only once
 * per binding, so the activity fields are usable only between construction and unbind.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can remove the submit button's listener; feedbackHistoryView plays the
   * same role for the history text.
   */
  private View submitButtonView;

  private View feedbackHistoryView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and the AsType calls also throw if the
    // view is not of the given class; the quoted text names the field in that error message.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onBindClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    submitButtonView = view;
    // A debouncing listener, so a fast double tap does not call onBindClick twice; the same method
    // handles both clickable views and must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedbackhistory, "field 'tv_feedbackhistory' and method 'onBindClick'");
    target.tv_feedbackhistory = Utils.castView(view, R.id.tv_feedbackhistory, "field 'tv_feedbackhistory'", TextView.class);
    feedbackHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mRvType = null;
    target.mEtInput = null;
    target.mBtSubmit = null;
    target.mRecyclerView = null;
    target.tv_feedbackhistory = null;

    // Detaching the listeners drops the anonymous listeners that hold the target activity, so the
    // views no longer reference it.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    feedbackHistoryView.setOnClickListener(null);
    feedbackHistoryView = null;
  }
}
