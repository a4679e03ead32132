/*
 * Fills MeFragment's ten view fields from the inflated source, then attaches one debounced
 * listener per clickable view that forwards to onViewClick. On unbind it nulls those fields and
 * detaches the listeners. Binding must run after the layout is inflated and before the fragment
 * reads the fields. Unbind may run only once; afterwards the fields stay null until bound again.
 */
package com.brideza.mydagong.mywork.function.me;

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
import com.brideza.mydagong.mywork.widget.SettingItem;

/**
 * Binds the annotated views of MeFragment and routes the five clickable ones to onViewClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View[] clickViews;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'mHeadImageView' and method 'onViewClick'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.mNameTextView, "field 'mNameTextView' and method 'onViewClick'", TextView.class);
    target.mobileTittle = Utils.findRequiredViewAsType(source, R.id.mobile_tittle, "field 'mobileTittle'", TextView.class);
    target.scanCodeRegistration = Utils.findRequiredViewAsType(source, R.id.scan_code_registration, "field 'scanCodeRegistration'", TextView.class);
    target.mMyUploadView = Utils.findRequiredViewAsType(source, R.id.myUploadView, "field 'mMyUploadView'", SettingItem.class);
    target.mPersonnelSettingView = Utils.findRequiredViewAsType(source, R.id.mPersonnelSettingView, "field 'mPersonnelSettingView' and method 'onViewClick'", SettingItem.class);
    target.mZhouxinxinView = Utils.findRequiredViewAsType(source, R.id.mZhouxinxinView, "field 'mZhouxinxinView' and method 'onViewClick'", SettingItem.class);
    target.first_line = Utils.findRequiredViewAsType(source, R.id.first_line, "field 'first_line'", ImageView.class);
    target.mAboutUsView = Utils.findRequiredViewAsType(source, R.id.aboutUsView, "field 'mAboutUsView' and method 'onViewClick'", SettingItem.class);
    // The five views are read from fields assigned just above, so this line must stay after them;
    // their order in the array does not affect routing.
    clickViews = new View[] {target.mPersonnelSettingView, target.mZhouxinxinView, target.mAboutUsView, target.mHeadImageView, target.mNameTextView};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is cleared before the fields are nulled below.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbar = null;
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mobileTittle = null;
    target.scanCodeRegistration = null;
    target.mMyUploadView = null;
    target.mPersonnelSettingView = null;
    target.mZhouxinxinView = null;
    target.first_line = null;
    target.mAboutUsView = null;

    // The listeners hold target, so detaching them stops clicks from reaching a fragment whose
    // fields are now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
