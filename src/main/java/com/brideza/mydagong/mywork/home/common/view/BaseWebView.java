/*
 * Declares a view contract whose implementers display a failure message.
 */
package com.brideza.mydagong.mywork.home.common.view;

import com.tt.baselib.base.mvp.view.MvpView;

public interface BaseWebView extends MvpView  {
    void showFaildHud(String msg);
}
