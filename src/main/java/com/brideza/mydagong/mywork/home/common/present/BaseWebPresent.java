/*
 * Presenter for BaseWebView whose initialize is empty, so it adds nothing to the base presenter.
 */
package com.brideza.mydagong.mywork.home.common.present;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.common.view.BaseWebView;

public class BaseWebPresent extends MvpBasePresenter<BaseWebView> {
    @Override
    public void initialize() {

    }

}
