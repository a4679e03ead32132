package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;

/**
 * <br>功能描述：重新升级
 */
public interface ReUpDateHistoryView extends MvpView {
}
