/*
 * Sends the edited user profile to the server for the category fragment. A successful reply with
 * an attached view is stored through UserSpUtils and then handed to saveSuccess. An unsuccessful
 * reply shows the server's message, and a request failure shows a fixed prefix plus the exception
 * text. Each callback checks isViewAttached first.
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.CategoryFragmentView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.UpdateUserInfoReq;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.utils.UserSpUtils;

public class CategoryFragmentPresenter extends MvpBasePresenter<CategoryFragmentView> {

    @Override
    public void initialize() {

    }


    public void updateUserInfo(UpdateUserInfoReq updateUserInfoReq) {
        HttpData.getInstance().updatePersonInfo(new BaseObserver<PersonalInfoRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalInfoRes> t) throws Exception {
                // Success needs both an attached view and the reply's success flag; a failed flag
                // with an attached view falls to the message branch.
                if (isViewAttached() && t.isSuccess()) {
                    UserSpUtils.updateUser(getView().getContext(), t.getData());
                    getView().saveSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild("操作失败，" + e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(updateUserInfoReq, false));

    }
}
