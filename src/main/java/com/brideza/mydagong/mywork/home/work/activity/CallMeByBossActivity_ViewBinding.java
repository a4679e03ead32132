/*
 * Connects CallMeByBossActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. On five clickable views it also installs a debounced
 * listener that passes the tapped view to the activity's onBindClick. Those five views are kept in
 * this object's own fields so that unbind can detach their listeners. unbind clears the activity's
 * fields and the listeners, and it may run only once per binding.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.brideza.mydagong.mywork.R;

public class CallMeByBossActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CallMeByBossActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and the same holds for the four
   * view fields below.
   */
  private View tvChosiseBirthdayView;

  private View tvChoseWorkrView;

  private View tvSaveView;

  private View tvSexView;

  private View ivAvtarView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public CallMeByBossActivity_ViewBinding(CallMeByBossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallMeByBossActivity_ViewBinding(final CallMeByBossActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the quoted text names
    // the field in that error. The AsType variants also check that the view has the expected
    // class.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", EditText.class);
    // The lookup message names both the field and the click method, since a missing view breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_chosise_birthday, "field 'mTvChosiseBirthday' and method 'onBindClick'");
    target.mTvChosiseBirthday = Utils.castView(view, R.id.tv_chosise_birthday, "field 'mTvChosiseBirthday'", TextView.class);
    tvChosiseBirthdayView = view;
    // The debouncing listener drops a tap that comes too soon after another one. It then hands the
    // clicked view to onBindClick, which must tell the five views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    // Same pattern as the birthday view: find the view, cast it, remember it for unbind, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_chose_workr, "field 'mTvChoseWorkr' and method 'onBindClick'");
    target.mTvChoseWorkr = Utils.castView(view, R.id.tv_chose_workr, "field 'mTvChoseWorkr'", TextView.class);
    tvChoseWorkrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The save, sex and avatar views repeat the find, cast, remember and listen steps used above.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onBindClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onBindClick'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avtar, "field 'mIvAvtar' and method 'onBindClick'");
    // Cast to the library's circular image view rather than a plain ImageView, so the activity
    // field must have that type.
    target.mIvAvtar = Utils.castView(view, R.id.iv_avtar, "field 'mIvAvtar'", YLCircleImageView.class);
    ivAvtarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the lines below can still reach the
    // activity.
    CallMeByBossActivity target = this.target;
    // A second call to unbind fails here, because the first call has already set the field to
    // null.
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
    target.mEtInputName = null;
    target.mTvChosiseBirthday = null;
    target.mEtInputPhone = null;
    target.mTvChoseWorkr = null;
    target.mTvSave = null;
    target.mTvSex = null;
    target.mIvAvtar = null;

    // Removing each listener also drops the reference from the view back to the activity that the
    // listener carried.
    tvChosiseBirthdayView.setOnClickListener(null);
    tvChosiseBirthdayView = null;
    tvChoseWorkrView.setOnClickListener(null);
    tvChoseWorkrView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    ivAvtarView.setOnClickListener(null);
    ivAvtarView = null;
  }
}
