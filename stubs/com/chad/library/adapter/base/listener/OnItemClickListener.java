package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's item click listener; it is the 2.x
 * BaseQuickAdapter.OnItemClickListener (the same onItemClick), so the one adapter takes both.
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
