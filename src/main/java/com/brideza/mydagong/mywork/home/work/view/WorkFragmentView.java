/*
 * Receives WorkFragmentPresenter's work list after its type-1 records are filled in, or a failure
 * with an index (the presenter passes 1) and a message.
 */
package com.brideza.mydagong.mywork.home.work.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;

public interface WorkFragmentView extends MvpView {

    void getWorkListSuccess(WorkListRes workListRes);

    void getDataFaild(int index,String message);

}
