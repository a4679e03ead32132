/*
 * Turns each money-tab action into one ApiService request wrapped in ApiRequest, runs it through
 * RxPresenter.call, and hands the result to the matching View callback. Those calls report
 * failures through fail, which routes by the sign of the code. Enrolment runs in two steps:
 * handleOrder or queryEnrollList returns an order code, and submitOrder sends it. Both uploads
 * send the file first and then record its remote path.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.PutCheckinRecordBean;
import com.brideza.mydagong.mywork.bean.PutWorkReqCardBean;
import com.brideza.mydagong.mywork.bean.ReceiveSubsidyBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.ReqBrokerInfoBean;
import com.brideza.mydagong.mywork.bean.SetInterviewReqBean;
import com.brideza.mydagong.mywork.bean.UserOrderIDReqBean;


/**
 * The money tab. A failed connection is the network error, a refused request the server's code.
 * Subsidy orders are named by their countdown id.
 */
public class MoneyHelpPresenter extends RxPresenter<MoneyHelpContract.View> implements MoneyHelpContract.Presenter {
    public MoneyHelpPresenter(MoneyHelpContract.View view, ApiService api) {
        super(view, api);
    }

    /**
     * Negative codes go to onNetworkError and all others carry the server's message to showError:
     * -1 reaches onNetworkError, while 15104 reaches showError.
     */
    private void fail(int code, String message) {
        if (code < 0) {
            view.onNetworkError();
        } else {
            view.showError(code, message);
        }
    }

    @Override
    public void loadBalance() {
        call(api.getMoney(new ApiRequest<>(new ReqBean())), view::onMoneyLoaded, this::fail);
    }

    @Override
    public void loadUserInfo() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), view::onUserInfoLoaded, this::fail);
    }

    @Override
    public void loadBrokerInfo() {
        // Unlike the other loads, this request is configured before sending instead of being a
        // bare ReqBean.
        ReqBrokerInfoBean req = new ReqBrokerInfoBean();
        req.setNeedLabelCount(3);
        call(api.getBrokerInfo(new ApiRequest<>(req)), view::onBrokerInfoLoaded, this::fail);
    }

    @Override
    public void loadEnrollOrders() {
        // A null or empty list goes to onEnrollListEmpty instead, so onEnrollListLoaded never
        // receives an empty list.
        call(api.getEnrollList(new ApiRequest<>(new ReqBean())), list -> {
            if (list == null || list.isEmpty()) {
                view.onEnrollListEmpty();
            } else {
                view.onEnrollListLoaded(list);
            }
        }, this::fail);
    }

    @Override
    public void loadSubsidyOrders() {
        // Same empty split as the enroll orders.
        call(api.getSubsidyList(new ApiRequest<>(new ReqBean())), list -> {
            if (list == null || list.isEmpty()) {
                view.onSubsidyListEmpty();
            } else {
                view.onSubsidyListLoaded(list);
            }
        }, this::fail);
    }

    /** The tab's order action (orderType) on the order workType names; submitOrder carries it out. */
    @Override
    public void queryEnrollList(int orderType, int workType, String location) {
        // Delegates with callCode 0, so it always takes handleOrder's orderAction branch and the
        // answer reaches onOrderCodeReceived.
        handleOrder(orderType, 0, workType);
    }

    @Override
    public void handleOrder(int actionCode, int callCode, int orderId) {
        // Any non-zero callCode, such as 1, only fetches the labour office phone; actionCode is
        // then not sent.
        if (callCode != 0) {
            call(api.getLaborPhone(new ApiRequest<>(new UserOrderIDReqBean(orderId))), view::onContactPhoneLoaded, this::fail);
        } else {
            call(api.orderAction(new ApiRequest<>(new SetInterviewReqBean(actionCode, orderId))), view::onOrderCodeReceived,
                    this::fail);
        }
    }

    @Override
    public void submitOrder(String orderCode) {
        // The order code goes to the service as its own argument, beside a plain ReqBean body.
        call(api.submitOrder(orderCode, new ApiRequest<>(new ReqBean())), ok -> view.onEnrollApplied(), this::fail);
    }

    @Override
    public void confirmInterview(int result, int orderId) {
        // The interview result uses the same SetInterviewReqBean as an order action, in the first
        // argument.
        call(api.confirmInterview(new ApiRequest<>(new SetInterviewReqBean(result, orderId))), ok -> view.onInterviewConfirmed(),
                this::fail);
    }

    @Override
    public void giveUpEnroll(int orderId) {
        call(api.giveUpEnroll(new ApiRequest<>(new UserOrderIDReqBean(orderId))), ok -> view.onGiveUpSuccess(), this::fail);
    }

    @Override
    public void uploadWorkCard(String localPath, int uploadType, int orderId) {
        // The local file is uploaded first, and only its remote path is sent with the order id. A
        // failed file upload always reports onUploadFailed whatever its code, while a failure of
        // the second call goes through fail.
        upload(localPath, remote -> {
            PutWorkReqCardBean req = new PutWorkReqCardBean();
            req.setUserOrderId(orderId);
            req.setCardPicPath(remote);
            call(api.putWorkCard(new ApiRequest<>(req)), ok -> view.onWorkCardUploaded(), this::fail);
        }, (code, message) -> view.onUploadFailed());
    }

    @Override
    public void uploadAttendance(String localPath, int countdownId) {
        // Same two steps as the work card, keyed by the subsidy's countdown id instead of an order
        // id.
        upload(localPath, remote -> {
            PutCheckinRecordBean req = new PutCheckinRecordBean();
            req.setCheckinPicPath(remote);
            req.setCountDownId(countdownId);
            call(api.putCheckinRecord(new ApiRequest<>(req)), ok -> view.onAttendanceUploaded(), this::fail);
        }, (code, message) -> view.onUploadFailed());
    }

    @Override
    public void receiveSubsidy(int countdownId) {
        ReceiveSubsidyBean req = new ReceiveSubsidyBean();
        req.setCountDownId(countdownId);
        call(api.receiveSubsidy(new ApiRequest<>(req)), ok -> view.onSubsidyReceived(), this::fail);
    }

    @Override
    public void checkWithdrawStatus() {
        // The whole status bean is passed to the view unread.
        call(api.getWithdrawStatus(new ApiRequest<>(new ReqBean())), view::onWithdrawStatusLoaded, this::fail);
    }
}
