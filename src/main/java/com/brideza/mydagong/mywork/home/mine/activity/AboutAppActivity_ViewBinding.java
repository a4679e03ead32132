/*
 * Binds the about-app activity's version text view from a root view and releases it again. The
 * one-argument constructor uses the window's decor view as that root, and unbind clears the field
 * once, throwing on any later call.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
  }
}
