/*
 * Presenter for the guide screen; its initialize step does nothing.
 */
package com.brideza.mydagong.mywork.guide;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;

public class GuidePresenter extends MvpBasePresenter<GuideView> {
    @Override
    public void initialize() {

    }
}
