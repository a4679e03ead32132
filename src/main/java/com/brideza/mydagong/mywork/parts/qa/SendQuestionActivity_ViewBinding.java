/*
 * Connects SendQuestionActivity's view fields to the inflated layout and sends clicks on the
 * add-photo button and the four type tabs to widgetClick. The constructor resolves every id from
 * source and fails at once if one is missing or has the wrong type. The five clickable views are
 * kept so unbind can detach their listeners and clear the activity's fields, which it allows only
 * once.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.WdToolBar;

/**
 * T lets the same binding serve SendQuestionActivity or a subclass of it.
 */
public class SendQuestionActivity_ViewBinding<T extends SendQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View sendBtnView;

  private View typeBgView;

  private View typeEatView;

  private View typeGzView;

  private View typeZmzView;

  @UiThread
  public SendQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.send_activity_rv = Utils.findRequiredViewAsType(source, R.id.send_activity_rv, "field 'send_activity_rv'", GridView.class);
    target.send_activity_root = Utils.findRequiredView(source, R.id.send_activity_root, "field 'send_activity_root'");
    View view;
    view = Utils.findRequiredView(source, R.id.send_activity_btn, "field 'send_activity_btn' and method 'widgetClick'");
    target.send_activity_btn = Utils.castView(view, R.id.send_activity_btn, "field 'send_activity_btn'", TextView.class);
    sendBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_bg, "field 'send_activity_tv_type_bg' and method 'widgetClick'");
    target.send_activity_tv_type_bg = Utils.castView(view, R.id.send_activity_tv_type_bg, "field 'send_activity_tv_type_bg'", TextView.class);
    typeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_eat, "field 'send_activity_tv_type_eat' and method 'widgetClick'");
    target.send_activity_tv_type_eat = Utils.castView(view, R.id.send_activity_tv_type_eat, "field 'send_activity_tv_type_eat'", TextView.class);
    typeEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_gz, "field 'send_activity_tv_type_gz' and method 'widgetClick'");
    target.send_activity_tv_type_gz = Utils.castView(view, R.id.send_activity_tv_type_gz, "field 'send_activity_tv_type_gz'", TextView.class);
    typeGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_zmz, "field 'send_activity_tv_type_zmz' and method 'widgetClick'");
    target.send_activity_tv_type_zmz = Utils.castView(view, R.id.send_activity_tv_type_zmz, "field 'send_activity_tv_type_zmz'", TextView.class);
    typeZmzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    target.send_activity_et_num = Utils.findRequiredViewAsType(source, R.id.send_activity_et_num, "field 'send_activity_et_num'", TextView.class);
    target.send_activity_et_content = Utils.findRequiredViewAsType(source, R.id.send_activity_et_content, "field 'send_activity_et_content'", EditText.class);
    // The toolbar's right button is wired by the activity itself, not here.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", WdToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.send_activity_rv = null;
    target.send_activity_root = null;
    target.send_activity_btn = null;
    target.send_activity_tv_type_bg = null;
    target.send_activity_tv_type_eat = null;
    target.send_activity_tv_type_gz = null;
    target.send_activity_tv_type_zmz = null;
    target.send_activity_et_num = null;
    target.send_activity_et_content = null;
    target.tbFeedback = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity alive.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    typeBgView.setOnClickListener(null);
    typeBgView = null;
    typeEatView.setOnClickListener(null);
    typeEatView = null;
    typeGzView.setOnClickListener(null);
    typeGzView = null;
    typeZmzView.setOnClickListener(null);
    typeZmzView = null;

    this.target = null;
  }
}
