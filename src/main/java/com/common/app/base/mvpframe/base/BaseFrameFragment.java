package com.common.app.base.mvpframe.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.mvp.BasePresenter;
import app.util.ToastUtils2;

/**
 * Base of the MVP fragments. Once the subclass's onCreateView has made the view, the hooks run in
 * order: initPresenter, initData, initListener, loadData. The presenter is detached in
 * detachPresenter.
 */
public abstract class BaseFrameFragment<P extends BasePresenter> extends Fragment {
    public P presenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again (e.g. back from the back stack) gets a new presenter; the old one stops.
        detachPresenter();
        initPresenter();
        initData();
        initListener();
        loadData();
    }

    public abstract void initPresenter();

    public abstract void initData();

    public abstract void initListener();

    public abstract void loadData();

    public void showToast(String msg) {
        ToastUtils2.showSimpleToast(getContext(), msg);
    }

    public Context getViewContext() {
        return getContext();
    }

    protected void detachPresenter() {
        if (presenter != null) {
            presenter.detach();
        }
    }
}
