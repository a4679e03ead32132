/*
 * Binds AboutAppView to the MVP base presenter; its initialize override is empty, so it adds no
 * behavior.
 */
package com.brideza.mydagong.mywork.home.mine.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.mine.view.AboutAppView;

public class AboutAppPresenter extends MvpBasePresenter<AboutAppView> {

        @Override
        public void initialize() {

        }
}
