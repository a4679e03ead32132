/*
 * Screen contract that receives either the collected-job list response or a failure message.
 */
package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;

public interface MyCollectView extends MvpView {

    void showFaild(String message);

    void getCollectWorkListSuccess(CollectWorkRes response);
}
