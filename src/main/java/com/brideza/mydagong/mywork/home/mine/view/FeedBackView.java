/*
 * Contract through which feedback results reach the screen: a submit response or its failure
 * message, and the history list or a separate failure message.
 */
package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.FeedBackRes;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;

/**
 * <br>功能描述：意见反馈
 */
public interface FeedBackView extends MvpView {

    void showFaild(String message);
    void feedBackSuccess(FeedBackRes response);
    /**
     * 获取意见反馈历史列表
     * @param response
     */
    void getFeedbackHistoryDataSuccess(FeedbackHisRes response);
    void getFeedbackHistoryDataFaild(String message);

}
