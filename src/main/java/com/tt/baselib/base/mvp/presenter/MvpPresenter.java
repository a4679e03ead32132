package com.tt.baselib.base.mvp.presenter;

import com.tt.baselib.base.mvp.view.MvpView;

/**
 * Presenter contract that MvpActivity and MvpFragment drive through the screen's lifecycle. The
 * view is attached as the screen itself, which implements V.
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(MvpView view);

    void detachView();

    void initialize();

    void resume();

    void pause();

    void destroy();
}
