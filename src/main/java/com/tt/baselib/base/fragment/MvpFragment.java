/*
 * Adds a presenter to the base fragment's lifecycle. After the base setup in onViewCreated, it
 * releases any earlier presenter, builds a new one through createPresenter and attaches this
 * fragment as its view. Visibility changes reported by the superclass become resume or pause
 * calls. onDestroy detaches and destroys the presenter and unregisters the fragment from the
 * default EventBus.
 */
package com.tt.baselib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpPresenter;
import com.tt.baselib.base.mvp.view.MvpView;

import org.greenrobot.eventbus.EventBus;

/**
 * Mvp Fragment
 */

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseToolbarFragment implements MvpView {

    private P presenter;

    /**
     * Throws until onViewCreated has created the presenter.
     */
    public P getPresenter() {
        if (null == presenter) {
            KLog.e(TAG, "请先初始化present！");
            throw new IllegalArgumentException("请先初始化present！");
        }
        return presenter;
    }

    public abstract P createPresenter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again each time the view is recreated, so the old presenter is
        // detached and destroyed before it is replaced.
        releasePresenter();
        presenter = createPresenter();
        // Unchecked cast: the concrete subclass must itself implement V.
        getPresenter().attachView((V) this);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeResumeAndPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeResumeAndPause);
        // Goes through getPresenter, so a visibility change that arrives before onViewCreated
        // throws.
        if (isVisibleToUser) {
            getPresenter().resume();
        } else {
            getPresenter().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
        EventBus.getDefault().unregister(this);
    }

    private void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}
