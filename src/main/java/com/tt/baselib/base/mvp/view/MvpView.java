package com.tt.baselib.base.mvp.view;

import android.content.Context;

/**
 * The view side of an MVP pair: screens implement it and their presenters reach them through it.
 */
public interface MvpView {
    Context getContext();
}
