package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a row.
 */
public interface ItemClickListener {
    void onItemClick(ViewGroup parent, View itemView, int position);
}
