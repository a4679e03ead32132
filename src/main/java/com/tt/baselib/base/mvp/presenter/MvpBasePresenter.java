package com.tt.baselib.base.mvp.presenter;

import com.tt.baselib.base.mvp.view.MvpView;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly; answers that come back after the screen went away find no
 * view (isViewAttached() is false). initialize() runs once the view is attached.
 */
public abstract class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    public String TAG = getClass().getSimpleName();
    private WeakReference<V> viewRef;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(MvpView view) {
        viewRef = new WeakReference<>((V) view);
        initialize();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
