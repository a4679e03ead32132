/*
 * View contract for the message screen that adds nothing to MvpView.
 */
package com.brideza.mydagong.mywork.home.message.view;

import com.tt.baselib.base.mvp.view.MvpView;

public interface MessageFragmentView extends MvpView  {
}
