package com.tt.baselib.base.fragment;

import com.tt.baselib.base.mvp.presenter.MvpPresenter;
import com.tt.baselib.base.mvp.view.MvpView;

/**
 * A fragment with a presenter (MvpFragment).
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
}
