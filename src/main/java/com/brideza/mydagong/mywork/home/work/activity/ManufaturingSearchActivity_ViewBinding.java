/*
 * Binds the search screen's views from the layout into fields of ManufaturingSearchActivity and
 * wires two clickable views to its onBindClick handler. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. It keeps the two clickable views in
 * its own fields. unbind clears the activity fields and detaches both click listeners, and may run
 * only once per binding.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.view.View;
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

public class ManufaturingSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ManufaturingSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; viewBtCancel serves the same
   * purpose.
   */
  private View viewIvDelItem;

  private View viewBtCancel;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public ManufaturingSearchActivity_ViewBinding(ManufaturingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManufaturingSearchActivity_ViewBinding(final ManufaturingSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source, and the typed variants also fail when the view is of another class.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_del_item, "field 'mIvDelItem' and method 'onBindClick'");
    target.mIvDelItem = Utils.castView(view, R.id.iv_del_item, "field 'mIvDelItem'", ImageView.class);
    viewIvDelItem = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler, which must tell them apart by the view's id.
        target.onBindClick(v);
      }
    });
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mTvNohotdata = Utils.findRequiredViewAsType(source, R.id.tv_nohotdata, "field 'mTvNohotdata'", TextView.class);
    target.mEtSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'mEtSearchkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onBindClick'");
    target.mBtCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBtCancel'", TextView.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLlOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManufaturingSearchActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled listener views below.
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
    target.mIvDelItem = null;
    target.mLlHistory = null;
    target.mRvHistory = null;
    target.mRvHot = null;
    target.mTvNodata = null;
    target.mTvNohotdata = null;
    target.mEtSearchkey = null;
    target.mBtCancel = null;
    target.mRvFilter = null;
    target.mLlOther = null;

    // Detaching drops the anonymous listeners, which hold a reference to the activity.
    viewIvDelItem.setOnClickListener(null);
    viewIvDelItem = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
