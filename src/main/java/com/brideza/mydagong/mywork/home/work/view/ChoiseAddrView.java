/*
 * View contract with no callbacks beyond those MvpView declares.
 */
package com.brideza.mydagong.mywork.home.work.view;

import com.tt.baselib.base.mvp.view.MvpView;

public interface ChoiseAddrView extends MvpView {
}
