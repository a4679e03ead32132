/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the fragment. For clickable views it also
 * installs a listener that forwards to onBindClick. Clickable views are kept in private fields, so
 * unbind can detach their listeners after clearing the fragment's fields. The constructor must run
 * before the fragment touches any bound field, and unbind may run only once per binding.
 */
package com.brideza.mydagong.mywork.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.brideza.mydagong.mywork.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds a clickable view, so unbind can remove its listener after the
   * fragment's matching field is cleared.
   */
  private View ivSettingView;

  private View llWdjjrView;

  private View llXzzxxView;

  private View llWdscView;

  private View llGywmView;

  private View llItemWdjlView;

  private View llItemZhiweiView;

  private View llItemScView;

  private View llItemFkView;

  private View llItemHzView;

  private View llLoginView;

  /**
   * source is the root view searched for every id. A missing id makes the lookup throw, and the
   * description string names the field and method in the error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each clickable lookup: find the view, cast it to the field
    // type, remember it, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onBindClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled. doClick then
    // passes the view to onBindClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Views without click handlers are found and cast in one call and need no stored reference.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", YLCircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wdjjr, "field 'll_wdjjr' and method 'onBindClick'");
    target.ll_wdjjr = Utils.castView(view, R.id.ll_wdjjr, "field 'll_wdjjr'", LinearLayout.class);
    llWdjjrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzzxx, "field 'll_xzzxx' and method 'onBindClick'");
    target.ll_xzzxx = Utils.castView(view, R.id.ll_xzzxx, "field 'll_xzzxx'", LinearLayout.class);
    llXzzxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'll_wdsc' and method 'onBindClick'");
    target.ll_wdsc = Utils.castView(view, R.id.ll_wdsc, "field 'll_wdsc'", LinearLayout.class);
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "field 'll_gywm' and method 'onBindClick'");
    target.ll_gywm = Utils.castView(view, R.id.ll_gywm, "field 'll_gywm'", LinearLayout.class);
    llGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_wdjl, "field 'll_item_wdjl' and method 'onBindClick'");
    target.ll_item_wdjl = Utils.castView(view, R.id.ll_item_wdjl, "field 'll_item_wdjl'", LinearLayout.class);
    llItemWdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_zhiwei, "field 'll_item_zhiwei' and method 'onBindClick'");
    target.ll_item_zhiwei = Utils.castView(view, R.id.ll_item_zhiwei, "field 'll_item_zhiwei'", LinearLayout.class);
    llItemZhiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_sc, "field 'll_item_sc' and method 'onBindClick'");
    target.ll_item_sc = Utils.castView(view, R.id.ll_item_sc, "field 'll_item_sc'", LinearLayout.class);
    llItemScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_fk, "field 'll_item_fk' and method 'onBindClick'");
    target.ll_item_fk = Utils.castView(view, R.id.ll_item_fk, "field 'll_item_fk'", LinearLayout.class);
    llItemFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_hz, "field 'll_item_hz' and method 'onBindClick'");
    target.ll_item_hz = Utils.castView(view, R.id.ll_item_hz, "field 'll_item_hz'", LinearLayout.class);
    llItemHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onBindClick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // line_sc is declared as a plain View, so no cast type is given.
    target.line_sc = Utils.findRequiredView(source, R.id.line_sc, "field 'line_sc'");
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the fragment's fields can still
    // be cleared. A second call finds null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to every bound layout view.
    target.iv_setting = null;
    target.iv_user = null;
    target.tv_username = null;
    target.tv_tips = null;
    target.ll_wdjjr = null;
    target.ll_xzzxx = null;
    target.ll_wdsc = null;
    target.ll_gywm = null;
    target.ll_item_wdjl = null;
    target.ll_item_zhiwei = null;
    target.ll_item_sc = null;
    target.ll_item_fk = null;
    target.ll_item_hz = null;
    target.ll_login = null;
    target.line_sc = null;

    // Listeners are removed through the stored references, because the fragment's fields are
    // already null here. Each stored reference is then dropped as well.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llWdjjrView.setOnClickListener(null);
    llWdjjrView = null;
    llXzzxxView.setOnClickListener(null);
    llXzzxxView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    llItemWdjlView.setOnClickListener(null);
    llItemWdjlView = null;
    llItemZhiweiView.setOnClickListener(null);
    llItemZhiweiView = null;
    llItemScView.setOnClickListener(null);
    llItemScView = null;
    llItemFkView.setOnClickListener(null);
    llItemFkView = null;
    llItemHzView.setOnClickListener(null);
    llItemHzView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
  }
}
