/*
 * Fragment base that injects a presenter and keeps a fixed setup order. onCreateView inflates the
 * layout, calls initView and then initListener, and creates the loading dialog. onActivityCreated
 * injects the presenter and only then calls initData, so subclasses can use the presenter in
 * initData but not in initView or initListener.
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

public abstract class BaseNoPagerFragment<P extends BasePresenter> extends BaseMVPFragment {
    @Inject
    protected P presenter;
    protected View rootView;
    private boolean presenterReady;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the passed inflater and container are not used and the
        // root's layout params from a parent do not apply.
        rootView = View.inflate(getActivity(), getLayoutId(), null);
        initView(rootView);
        initListener();
        if (getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseMvpActivity activity = ((BaseMvpActivity) getActivity());
        // A view made again gets a newly injected presenter; the old one is destroyed first.
        destroyPresenter();
        presenterReady = initInjector(new ActivityModule(activity));
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen hides any loading dialog still showing.
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
    }

    private void destroyPresenter() {
        // Only a presenter whose injection reported success is destroyed.
        if (presenter != null && presenterReady) {
            presenter.onDestroy();
        }
    }

    /**
     * Builds the screen's component and injects the presenter; true when it did.
     */
    protected abstract boolean initInjector(ActivityModule activityModule);

    protected abstract void initView(View rootView);

    protected void initListener() {
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

}
