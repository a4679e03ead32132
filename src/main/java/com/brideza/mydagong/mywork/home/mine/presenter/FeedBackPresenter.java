/*
 * Drives three server calls for FeedBackView: submitting feedback, fetching Aliyun STS credentials
 * and loading feedback history. Each call builds a JSON body with ReqObjectToJson.createReqBodyZX
 * and hands it, with an anonymous BaseObserver, to the HttpData singleton. Submission and history
 * results reach the view only while it is attached. The credential call never touches the view and
 * instead caches its result in SharedPreferences through the application instance.
 */
package com.brideza.mydagong.mywork.home.mine.presenter;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.home.mine.view.FeedBackView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.CredentialResponse;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.FeedBackReq;
import com.brideza.networklib.pojo.zxzp.req.GetEntListReq;
import com.brideza.networklib.pojo.zxzp.res.FeedBackRes;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.List;

public class FeedBackPresenter extends MvpBasePresenter<FeedBackView> {

    @Override
    public void initialize() {


    }

    /**
     * Name and phone come from the locally stored user. getView() is called before any attachment
     * check, so this must run while the view is attached and a stored user exists.
     */
    public void feedBack(String opinion, List<String> imageList, int messageType) {
        UserRes userBean = UserSpUtils.getUserBean(getView().getContext());
        FeedBackReq feedBackReq = new FeedBackReq();
        feedBackReq.setPhone(userBean.getPhone());
        feedBackReq.setName(userBean.getName());
        // Data source, device type and app version are fixed constants here, not read from the
        // device or build.
        feedBackReq.setDataSource(4);
        feedBackReq.setOpinion(opinion);
        feedBackReq.setImageList(imageList);
        feedBackReq.setDeviceType("android");
        feedBackReq.setMessageType(messageType);
        feedBackReq.setAppVer("5.5.8");

        HttpData.getInstance().feedBack(new BaseObserver<FeedBackRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<FeedBackRes> response) throws Exception {

                // A server-side failure while attached shows the server's message instead of
                // calling feedBackSuccess.
                if (isViewAttached() && response.isSuccess()) {
                    getView().feedBackSuccess(response.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(response.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(tx.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(feedBackReq, false));
    }

    /**
     * On success, the fetch time in milliseconds is cached under "last_get_time_aliyunoss" and the
     * response is cached as JSON under "ali_oss".
     */
    public void initAliyunOss() {
        HttpData.getInstance().getAliYunSTS(new BaseObserver<CredentialResponse>() {
            @Override
            protected void onSuccees(BaseHttpEntry<CredentialResponse> response) throws Exception {
                CredentialResponse data = response.getData();
                // An unsuccessful or empty response returns early and leaves any previously cached
                // credentials and timestamp untouched.
                if (!response.isSuccess() || data == null) {
                    return;
                }
                // The application instance is used instead of the view's context, so the cache is
                // written even after the view has detached.
                SharedPreferencesUtils.saveLong(MyApplication.getInstance(), "last_get_time_aliyunoss", System.currentTimeMillis());
                SharedPreferencesUtils.saveString(MyApplication.getInstance(), "ali_oss", GsonUtils.jsonBeanToString(data));
            }

            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
                // A transport failure resets both keys, an empty string for the credentials and 0
                // for the time, rather than keeping the old values.
                SharedPreferencesUtils.saveString(MyApplication.getInstance(), "ali_oss", "");
                SharedPreferencesUtils.saveLong(MyApplication.getInstance(), "last_get_time_aliyunoss", 0L);
            }
        }, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));

    }


    /**
     * 我的反馈列表
     *
     * @param getEntListReq req
     */
    public void getFeedbackHistoryData(GetEntListReq getEntListReq) {
        HttpData.getInstance().getFeedbackHistoryData(new BaseObserver<FeedbackHisRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<FeedbackHisRes> response) throws Exception {
                // A non-null payload is passed on without checking response.isSuccess(). A missing
                // payload or a failure while attached calls the same success callback with null,
                // so the view must treat null as its empty or error case.
                if (isViewAttached() && response.getData() != null) {
                    getView().getFeedbackHistoryDataSuccess(response.getData());
                } else if (isViewAttached()) {
                    getView().getFeedbackHistoryDataSuccess(null);
                }
            }

            @Override
            protected void onFailure(Throwable tx, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().getFeedbackHistoryDataSuccess(null);
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));
    }


}
