/*
 * ButterKnife binding for MyAgentActivity. The constructor finds each @BindView id in the source
 * view and assigns it, typed, to its field, and unbind nulls the same seven fields.
 * findRequiredViewAsType fails when a view is missing or has another type, and its error names the
 * quoted field.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.CircleImageView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target, View source) {
    this.target = target;

    target.brokerName = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'brokerName'", TextView.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", CircleImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerName = null;
    target.touxiang = null;
    target.mobile = null;
    target.location = null;
    target.call = null;
    target.srlRefresh = null;
    target.progressView = null;
  }
}
