package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A long press on a registered child view of a row; true when it was handled.
 */
public interface ChildLongClickListener {
    boolean onChildLongClick(ViewGroup parent, View childView, int position);
}
