package com.brideza.mydagong.mywork.home.mine.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyAgentView;

/**
 * Binds MyAgentView to the MVP base presenter; its initialize override is empty, so it adds no
 * behavior.
 */
public class MyAgentPresenter extends MvpBasePresenter<MyAgentView> {
    @Override
    public void initialize() {

    }
}
