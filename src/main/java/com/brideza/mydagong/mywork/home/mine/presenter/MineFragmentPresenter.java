/*
 * Refreshes the stored user's profile from the server. getPersonalInfo returns early when the user
 * is not logged in; otherwise it sends a request carrying the stored user's id. On a successful
 * response while the view is attached, it logs the response, overwrites the stored user through
 * UserSpUtils.updateUser and then notifies the view.
 */
package com.brideza.mydagong.mywork.home.mine.presenter;

import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.mine.view.MineFragmentView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.PersonalInfoReq;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

public class MineFragmentPresenter extends MvpBasePresenter<MineFragmentView> {

    @Override
    public void initialize() {

    }

    public void getPersonalInfo() {

        // Both this read and the login check go through getView(), so the view must be attached
        // when this method runs.
        UserRes userBean = UserSpUtils.getUserBean(getView().getContext());
        if(!UserSpUtils.isLogined(getView().getContext())){
            return;
        }
        HttpData.getInstance().getPersonalInfo(new BaseObserver<PersonalInfoRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalInfoRes> response) throws Exception {
                if (isViewAttached()) {
                    if (response.isSuccess()){
                        KLog.i(TAG,response);
                        // The stored user is updated before getPersonInfoSuccess is called, so the
                        // view can read the fresh data from UserSpUtils inside that callback.
                        UserSpUtils.updateUser(getView().getContext(),response.getData());
                        getView().getPersonInfoSuccess();
                    }
                }

            }

            // Neither transport failures nor unsuccessful responses are reported to the view.
            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
            }
        }, ReqObjectToJson.createReqBodyZX(new PersonalInfoReq(userBean.getId()), false));
    }
}
