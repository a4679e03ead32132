/*
 * Presenter bound to CategoryActView; initialize is empty and it makes no requests.
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.CategoryActView;

public class CategoryActPresenter extends MvpBasePresenter<CategoryActView> {

    @Override
    public void initialize() {

    }

}
