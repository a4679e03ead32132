/*
 * Fragment base for pager pages that injects a presenter and runs initData once, only after the
 * view exists and the page is visible. onCreateView marks the view created and calls initView and
 * initListener. onActivityCreated injects, makes the loading dialog and tries lazyLoad.
 * setUserVisibleHint records visibility and tries lazyLoad again. After the first load, each later
 * show calls onFragmentVisible instead.
 */
package com.brideza.mydagong.mywork.basetool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.view.LoadingDialog;

import javax.inject.Inject;

public abstract class BaseWithPagerFragment<P extends BasePresenter> extends BaseMVPFragment {
    @Inject
    protected P presenter;
    protected BaseMvpActivity activity;
    protected View rootView;
    protected boolean isViewCreated;
    protected boolean isVisibleToUser;
    /**
     * Cleared by lazyLoad once initData has run, which turns later shows into onFragmentVisible
     * calls.
     */
    protected boolean isFirstLoad = true;
    protected boolean presenterReady;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), getLayoutId(), null);
        isViewCreated = true;
        initView(rootView);
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((BaseMvpActivity) getActivity());
        // Injection comes before lazyLoad, so initData can use the presenter.
        presenterReady = initInjector(new ActivityModule(activity));
        if (activity != null) {
            loadingDialog = new LoadingDialog(activity);
        }
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example: a page created while offscreen reaches lazyLoad hidden, so nothing loads; when
        // swiped in, isFirstLoad is still true, so initData runs without onFragmentVisible; on the
        // next show onFragmentVisible runs and lazyLoad returns early.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (isViewCreated && !isFirstLoad) {
                onFragmentVisible();
            }
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
        }
    }

    // loads data only once, after the view exists and the page is visible
    private void lazyLoad() {
        if (!isFirstLoad) {
            return;
        }
        // If visibility arrives before the view exists, this returns and the call from
        // onActivityCreated loads later.
        if (!isVisibleToUser || !isViewCreated) {
            return;
        }
        initData();
        isFirstLoad = false;
    }


    @Override
    public void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null && presenterReady) {
            presenter.onDestroy();
        }
    }

    /**
     * Builds the screen's component and injects the presenter; true when it did.
     */
    protected abstract boolean initInjector(ActivityModule activityModule);

    /** Each time the page shows again after its first load. */
    protected void onFragmentVisible() {
    }

    protected abstract void initView(View rootView);

    protected void initListener() {
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

}
