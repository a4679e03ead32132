package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A long press on a row; true when it was handled.
 */
public interface ItemLongClickListener {
    boolean onItemLongClick(ViewGroup parent, View itemView, int position);
}
