/*
 * Extends the toolbar base activity with an MVP presenter that createPresenter builds and attaches
 * before the base onCreate runs, so initializeViewsAndData can already use getPresenter. Pause and
 * resume are forwarded to the presenter after the framework calls. On destroy the presenter is
 * detached and then destroyed.
 */
package com.tt.baselib.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpPresenter;
import com.tt.baselib.base.mvp.view.MvpView;

/**
 * MvpActivity<br/>
 * 备注：基于MVP的BaseToolBarActivity<br/>
 *
 */

public abstract class MvpActivity<V extends MvpView,P extends MvpPresenter<V>> extends BaseToolBarActivity implements MvpView {
    private P presenter;

    /**
     * Holds the simple name of the concrete subclass at runtime.
     */
    public String TAG= getClass().getSimpleName();

    public P getPresenter() {
        // If createPresenter returns null, the first call in onCreate throws here.
        if (presenter == null) {
            KLog.e(TAG,"presenter \u8fd8\u672a\u88ab\u521d\u59cb\u5316, \u8bf7\u5148\u521d\u59cb\u5316");
            throw new IllegalArgumentException("presenter \u8fd8\u672a\u88ab\u521d\u59cb\u5316, \u8bf7\u5148\u521d\u59cb\u5316");
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        getPresenter().attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so ButterKnife unbinding and EventBus unregistration finish
        // before the presenter is detached and destroyed.
        super.onDestroy();
        getPresenter().detachView();
        getPresenter().destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    public abstract P createPresenter();

    @Override
    public Context getContext() {
        return this;
    }
}
