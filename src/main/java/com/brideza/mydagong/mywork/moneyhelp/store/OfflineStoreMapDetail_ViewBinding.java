/*
 * Binds OfflineStoreMapDetail's six annotated view fields to views found by id in the given source
 * view, and sets them back to null on unbind.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.brideza.mydagong.mywork.R;

public class OfflineStoreMapDetail_ViewBinding<T extends OfflineStoreMapDetail> implements Unbinder {
  protected T target;

  @UiThread
  public OfflineStoreMapDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the expected type. If the view is missing
    // or has another type, the error text names the field.
    target.mTexturemap = Utils.findRequiredViewAsType(source, R.id.mTexturemap, "field 'mTexturemap'", TextureMapView.class);
    target.offlineStoreName = Utils.findRequiredViewAsType(source, R.id.offline_store_name, "field 'offlineStoreName'", TextView.class);
    target.offlineStoreDistance = Utils.findRequiredViewAsType(source, R.id.offline_store_distance, "field 'offlineStoreDistance'", TextView.class);
    target.offlineStoreAddress = Utils.findRequiredViewAsType(source, R.id.offline_store_address, "field 'offlineStoreAddress'", TextView.class);
    target.routeRela = Utils.findRequiredViewAsType(source, R.id.route_rela, "field 'routeRela'", RelativeLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTexturemap = null;
    target.offlineStoreName = null;
    target.offlineStoreDistance = null;
    target.offlineStoreAddress = null;
    target.routeRela = null;
    target.bottomView = null;

    this.target = null;
  }
}
