/*
 * Presenter for the rent fragment; its initialize hook has an empty body, so it holds no state.
 */
package com.brideza.mydagong.mywork.home.rent.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.rent.view.RentFragmentView;

public class RentFragmentPresenter extends MvpBasePresenter<RentFragmentView> {


    @Override
    public void initialize() {

    }
}
