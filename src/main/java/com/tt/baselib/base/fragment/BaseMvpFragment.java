package com.tt.baselib.base.fragment;

import com.tt.baselib.base.mvp.presenter.MvpPresenter;
import com.tt.baselib.base.mvp.view.MvpView;

/**
 * A fragment with a presenter (MvpFragment) that loads its data when it first comes into the
 * user's sight (fetchData), and again each time it does when forceFetchData() says so.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    private boolean dataFetched;

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeResumeAndPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeResumeAndPause);
        if (isVisibleToUser && (!dataFetched || forceFetchData())) {
            dataFetched = true;
            fetchData();
        }
    }

    /**
     * Whether fetchData runs every time the fragment comes into sight, not only the first time.
     */
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * Loads the fragment's data; runs when it comes into the user's sight.
     */
    protected void fetchData() {
    }
}
