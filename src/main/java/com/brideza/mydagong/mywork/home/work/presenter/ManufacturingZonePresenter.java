/*
 * Loads the enterprise list and sends a broker-connection request, reporting each result to the
 * view. Both requests share the view's showFaild, told apart by the first argument: 1 for the list
 * and 0 for the broker request. Every callback checks isViewAttached before touching the view.
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.ManufacturingZoneView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.GetEntListReq;
import com.brideza.networklib.pojo.zxzp.req.PersonalConnecBrokerReq;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalConnecBrokerRes;

public class ManufacturingZonePresenter extends MvpBasePresenter<ManufacturingZoneView> {

    @Override
    public void initialize() {

    }


    public void getEntList(GetEntListReq getEntListReq) {
        HttpData.getInstance().getEntList(new BaseObserver<GetEntListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<GetEntListRes> t) throws Exception {
                // Success depends on the reply's success flag; the data is passed on even if it is
                // null.
                if (isViewAttached() && t.isSuccess()) {
                    getView().getEntListSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(1, t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(1, e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(getEntListReq, false));
    }

    public void personalConnecBroker(PersonalConnecBrokerReq personalConnecBrokerReq) {
        HttpData.getInstance().personalConnecBroker(new BaseObserver<PersonalConnecBrokerRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalConnecBrokerRes> t) throws Exception {
                // Here success depends only on non-null data, not on the success flag. A reply
                // that is flagged as failed but still carries data reaches
                // personalConnecBrokerSuccess.
                if (isViewAttached() && t.getData() != null) {
                    getView().personalConnecBrokerSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(0, t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(0, e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(personalConnecBrokerReq, false));


    }
}
