/*
 * Presenter bound to ChoiseAddrView; initialize is empty and it makes no requests.
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.ChoiseAddrView;

public class ChoiseAddrPresenter extends MvpBasePresenter<ChoiseAddrView> {

    @Override
    public void initialize() {

    }
}
