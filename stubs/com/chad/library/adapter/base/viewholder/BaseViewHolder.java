package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's view holder: getView, setText and setVisible
 * (shown, or invisible) are the 2.x view holder's.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
