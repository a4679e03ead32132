package com.brideza.mydagong.mywork.utils;

import android.view.View;

import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;

/**
 * A click listener that drops repeated clicks (see OnNoDoubleClickListener).
 */
public abstract class SafeClickListener extends OnNoDoubleClickListener {

    @Override
    protected void onNoDoubleClick(View v) {
        onSafeClick(v);
    }

    public abstract void onSafeClick(View view);
}
