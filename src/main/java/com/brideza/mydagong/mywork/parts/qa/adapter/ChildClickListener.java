package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a registered child view of a row.
 */
public interface ChildClickListener {
    void onChildClick(ViewGroup parent, View childView, int position);
}
