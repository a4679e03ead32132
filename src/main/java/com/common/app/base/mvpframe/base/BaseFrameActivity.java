package com.common.app.base.mvpframe.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.util.ToastUtils2;

/**
 * Base of the MVP activities. Once the subclass's onCreate has run (its layout set and views
 * found), the hooks run in order: initPresenter, initView, initListener, initData. The presenter
 * is detached in releasePresenter.
 */
public abstract class BaseFrameActivity<P extends BasePresenter> extends AppCompatActivity {
    public P presenter;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initPresenter();
        initView();
        initListener();
        initData();
    }

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public void showToast(String msg) {
        ToastUtils2.showSimpleToast(this, msg);
    }

    public Context getViewContext() {
        return this;
    }

    /**
     * Asks for those of the permissions not yet granted; true when all are granted already.
     */
    public boolean checkPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
        return missing.isEmpty();
    }

    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detach();
        }
    }
}
