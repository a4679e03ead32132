/*
 * Asks the server whether an app update exists and relays the outcome to AboutUSView. checkUpDate
 * builds a JSON body from a CheckUpdateRequest and passes it, together with an anonymous
 * BaseObserver, to the shared HttpData instance. The observer sends a successful payload to
 * checkUpdateSuccess and routes failures to showFaild.
 */
package com.brideza.mydagong.mywork.home.mine.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.mine.view.AboutUSView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.CheckUpdateRequest;

public class AboutUSPresenter extends MvpBasePresenter<AboutUSView> {

    @Override
    public void initialize() {

    }

    /**
     * Results come back only through the observer callbacks. Each callback checks isViewAttached
     * first, because the view may have detached by the time a response arrives.
     */
    public void checkUpDate() {
        HttpData.getInstance().checkUpdateApp(new BaseObserver<CheckUpdateResponse>() {
            @Override
            protected void onSuccees(BaseHttpEntry<CheckUpdateResponse> response) throws Exception {

                // The view gets the payload only when it is still attached and the server reports
                // success; while attached, any other outcome goes to showFaild with the server message.
                if (isViewAttached() && response.isSuccess()) {
                    getView().checkUpdateSuccess(response.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(response.getMessage());
                }

            }

            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
                // Failures reported by BaseObserver come here. The Throwable's message is shown as
                // is, and the isNetWorkError flag is not consulted.
                if (isViewAttached()) {
                    getView().showFaild(tx.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new CheckUpdateRequest("dgzs", 0), false));


    }

}
