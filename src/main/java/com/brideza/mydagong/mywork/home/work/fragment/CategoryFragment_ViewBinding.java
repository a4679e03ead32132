/*
 * Connects a CategoryFragment to its layout: the constructor finds each view by id, casts it and
 * assigns it to the matching field, and routes clicks on the save button to onBindClick through a
 * debouncing listener. unbind undoes this by nulling the fields and removing the click listener.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewTvSave;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing from the layout or the view
    // has another type.
    target.mRecyclerviewPrimary = Utils.findRequiredViewAsType(source, R.id.recyclerview_primary, "field 'mRecyclerviewPrimary'", RecyclerView.class);
    target.mRecyclerviewSecondary = Utils.findRequiredViewAsType(source, R.id.recyclerview_secondary, "field 'mRecyclerviewSecondary'", RecyclerView.class);
    target.mRecycleTop = Utils.findRequiredViewAsType(source, R.id.recycleTop, "field 'mRecycleTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onBindClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvCounttips = Utils.findRequiredViewAsType(source, R.id.tv_counttips, "field 'mTvCounttips'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewPrimary = null;
    target.mRecyclerviewSecondary = null;
    target.mRecycleTop = null;
    target.mTvSave = null;
    target.mTvCounttips = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
