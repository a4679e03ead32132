/*
 * Lets a presenter hand the about screen either an update-check response or a failure message.
 */
package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;

public interface AboutUSView extends MvpView {

    void showFaild(String message);
    void checkUpdateSuccess(CheckUpdateResponse response);

}
