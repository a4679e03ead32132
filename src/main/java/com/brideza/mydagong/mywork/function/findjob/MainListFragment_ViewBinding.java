/*
 * Binds the four ids in one loop and keeps the found views in clickViews, in the same order as
 * ids, so unbind can clear their listeners; a second unbind throws.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

/**
 * Sends clicks on the city label, the sign-code button, the search bar and the barcode to
 * MainListFragment.onClick, as its @OnClick names them.
 */
public class MainListFragment_ViewBinding implements Unbinder {
  private MainListFragment target;

  private View[] clickViews;

  @UiThread
  public MainListFragment_ViewBinding(final MainListFragment target, View source) {
    this.target = target;

    // Adding a clickable view means adding its id here; the array's length also sizes clickViews.
    int[] ids = {R.id.tv_city, R.id.tv_scan, R.id.lpi_my_search, R.id.scan_bar_array};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      // Each listener passes the clicked view to the captured target, which is how one onClick
      // method receives all four.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
