package com.brideza.mydagong.mywork.utils;

import android.view.View;

import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;

/**
 * A click listener that drops repeated clicks (see OnNoDoubleClickListener).
 */
public abstract class DebouncedClickListener extends OnNoDoubleClickListener {

    @Override
    protected void onNoDoubleClick(View v) {
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
