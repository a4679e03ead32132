package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;

/**
 * <br>功能描述：设置
 */
public interface SettingView extends MvpView {
}
