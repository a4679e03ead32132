/*
 * Presenter for the message screen; its initialize hook is empty, so it adds no behaviour.
 */
package com.brideza.mydagong.mywork.home.message.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.message.view.MessageFragmentView;

public class MessageFragmentPresenter extends MvpBasePresenter<MessageFragmentView> {
    @Override
    public void initialize() {

    }
}
