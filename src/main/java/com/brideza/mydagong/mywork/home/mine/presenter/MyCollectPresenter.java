/*
 * Loads a collected-work list for MyCollectView. getApplyJobList serializes the given ApplyJobReq
 * and sends it through HttpData.getCollectWork. The observer passes a non-null CollectWorkRes to
 * getCollectWorkListSuccess, or an error message to showFaild, only while the view is attached.
 */
package com.brideza.mydagong.mywork.home.mine.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyCollectView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.ApplyJobReq;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;

public class MyCollectPresenter extends MvpBasePresenter<MyCollectView> {
    @Override
    public void initialize() {

    }

    /**
     * 我的收藏
     * @param applyJobReq
     */
    public void getApplyJobList(ApplyJobReq applyJobReq) {
        HttpData.getInstance().getCollectWork(new BaseObserver<CollectWorkRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<CollectWorkRes> response) throws Exception {
                // Success is judged by a non-null payload alone, not by response.isSuccess(), so a
                // response that carries data always reaches getCollectWorkListSuccess.
                if (isViewAttached() && response.getData() != null) {
                    getView().getCollectWorkListSuccess(response.getData());
                }else if (isViewAttached()) {
                    getView().showFaild(response.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
                // The exception message is shown while the view is attached; otherwise the failure
                // is dropped, whatever isNetWorkError says.
                if (isViewAttached()){
                    getView().showFaild( tx.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(applyJobReq, false));
    }
}
