/*
 * Wraps the two startup requests the splash screen needs, a server-time fetch and an update check,
 * and hands each result to the attached SplashView. Every callback first checks isViewAttached, so
 * responses that arrive after the view detaches are dropped. Server errors and network failures
 * reach the same failure method, carrying either the entry's message or the throwable's.
 */
package com.brideza.mydagong.mywork.splash;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.CheckUpdateRequest;
import com.brideza.networklib.pojo.zxzp.res.ServerTimeRes;

public class SplashPresenter extends MvpBasePresenter<SplashView> {

    @Override
    public void initialize() {

    }

    /**
     * A response whose isSuccess is false is reported through getTimeStepFaild with the server's
     * message, the same method a network error uses.
     */
    public void getServerTime() {
        HttpData.getInstance().getServerTime(new BaseObserver<ServerTimeRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<ServerTimeRes> t) throws Exception {
                if (t.isSuccess()) {
                    if (isViewAttached()) {
                        getView().getTimeStepSuccess(t.getData());
                    }
                } else {
                    if (isViewAttached()) {
                        getView().getTimeStepFaild(t.getMessage());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().getTimeStepFaild(e.getMessage());
                }
            }
        });
    }


    /**
     * The request body is built from a CheckUpdateRequest with the fixed arguments "dgzs" and 0,
     * passed to createReqBodyZX with false.
     */
    public void checkUpDate() {

        HttpData.getInstance().checkUpdateApp(new BaseObserver<CheckUpdateResponse>() {
            @Override
            protected void onSuccees(BaseHttpEntry<CheckUpdateResponse> t) throws Exception {
                // The update result goes to checkUpdateSuccess only when the view is attached and
                // the server reports success; while attached, any other case gets checkUpdateFaild
                // with the entry's message.
                if (isViewAttached() && t.isSuccess()) {
                    getView().checkUpdateSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().checkUpdateFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().checkUpdateFaild(e.getMessage());
                }
                // The stack trace is printed even when no view is attached to receive the error.
                e.printStackTrace();
            }
        }, ReqObjectToJson.createReqBodyZX(new CheckUpdateRequest("dgzs", 0), false));

    }
}
