/*
 * Single no-argument callback telling the screen that personal info loaded.
 */
package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;

/**
 * <br>功能描述：个人中心
 */
public interface MineFragmentView extends MvpView {
    void getPersonInfoSuccess();
}
