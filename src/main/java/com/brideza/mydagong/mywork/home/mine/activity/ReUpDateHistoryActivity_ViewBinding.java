/*
 * Connects the ReUpDateHistoryActivity layout to the activity. The constructor finds each view by
 * id, casts it and stores it in the matching public field. It also attaches debounced click
 * listeners to iv_pic, iv_del and bt_submit, all of which call onBindClick. unbind undoes this: it
 * nulls the fields, removes the three listeners through the kept view references and refuses a
 * second call.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.brideza.mydagong.mywork.R;

public class ReUpDateHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ReUpDateHistoryActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131231080;

  private View view2131231073;

  private View view2131230866;

  @UiThread
  public ReUpDateHistoryActivity_ViewBinding(ReUpDateHistoryActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReUpDateHistoryActivity_ViewBinding(final ReUpDateHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in the message, if the id is absent. A layout
    // change therefore shows up at binding time.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // Clickable views are looked up once as plain Views, cast to the field type, remembered for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onBindClick'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", YLCircleImageView.class);
    view2131231080 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches onBindClick
    // once. onBindClick gets the clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onBindClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The radio buttons and their group are bound to fields only, with no click handler.
    target.mRbCq = Utils.findRequiredViewAsType(source, R.id.rb_cq, "field 'mRbCq'", RadioButton.class);
    target.mRbCf = Utils.findRequiredViewAsType(source, R.id.rb_cf, "field 'mRbCf'", RadioButton.class);
    target.mRbZs = Utils.findRequiredViewAsType(source, R.id.rb_zs, "field 'mRbZs'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onBindClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReUpDateHistoryActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mEtInput = null;
    target.mTvCount = null;
    target.mIvPic = null;
    target.mIvDel = null;
    target.mRbCq = null;
    target.mRbCf = null;
    target.mRbZs = null;
    target.mRgType = null;
    target.mBtSubmit = null;

    // The anonymous listeners capture target, so they are removed to break the view-to-activity
    // reference.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
