package com.brideza.mydagong.mywork.function.persnnelsetting;

import app.mvp.PresenterView;

/**
 * showResult is called by IdCardPresenter on the main thread.
 */
public interface PersonnelSettingView extends PresenterView {

    /**
     * 展示结果
     * @param isSuccess：是否成功
     * @param msg：提示信息
     * @param code：服务器返回标识
     */
    void showResult(boolean isSuccess, String msg, int code);

}
