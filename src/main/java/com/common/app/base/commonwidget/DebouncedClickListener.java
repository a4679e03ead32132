package com.common.app.base.commonwidget;

import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;

/**
 * The click listener that drops repeated clicks, under the name version A's screens use.
 */
public abstract class DebouncedClickListener extends OnNoDoubleClickListener {

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(int delayTime) {
        super(delayTime);
    }
}
