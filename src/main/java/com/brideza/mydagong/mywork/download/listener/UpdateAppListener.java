package com.brideza.mydagong.mywork.download.listener;

public interface UpdateAppListener {

    /**
     * 是否应该升级app
     *
     * @param shouldUpdate
     */
    void isShouldUpdate(boolean shouldUpdate);

    /**
     * 不弹出推荐更新提示，继续后续流程
     */
    void goNext();

    /**
     * 用户点击稍后更新版本
     */
    void upDateLaterClick();

    /**
     * 下载更新失败
     *
     * @param mustUpdate
     */
    void upDateFaild(boolean mustUpdate);
}
