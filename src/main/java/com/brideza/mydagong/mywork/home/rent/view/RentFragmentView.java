package com.brideza.mydagong.mywork.home.rent.view;

import com.tt.baselib.base.mvp.view.MvpView;

/**
 * <br>功能描述：租房
 */
public interface RentFragmentView extends MvpView {
}
