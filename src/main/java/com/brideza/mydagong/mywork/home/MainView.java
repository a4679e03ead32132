/*
 * Main screen view; the presenter reports request failures through showFaild.
 */
package com.brideza.mydagong.mywork.home;

import com.tt.baselib.base.mvp.view.MvpView;

public interface MainView extends MvpView {
    void showFaild(String msg);
}
