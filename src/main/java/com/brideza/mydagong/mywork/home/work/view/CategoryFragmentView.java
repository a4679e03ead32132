/*
 * Callbacks a presenter uses to return saved personal info or a failure message.
 */
package com.brideza.mydagong.mywork.home.work.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;

public interface CategoryFragmentView extends MvpView {

    void saveSuccess(PersonalInfoRes personalInfoRes);

    void showFaild(String message);
}
