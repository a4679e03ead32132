/*
 * View contract for the guide screen, adding nothing to MvpView.
 */
package com.brideza.mydagong.mywork.guide;

import com.tt.baselib.base.mvp.view.MvpView;

public interface GuideView extends MvpView {
}
