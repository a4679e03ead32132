/*
 * Sends the broker screen's requests through the ApiService and routes each answer to the matching
 * BrokerView callback, and any failure to showError. Every method wraps its request body in an
 * ApiRequest and hands the call to RxPresenter.call with a success handler and an error handler.
 * No method keeps state between calls, so they may be called in any order.
 */
package com.brideza.mydagong.mywork.moneyhelp.broker;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.ReqBrokerInfoBean;
import com.brideza.mydagong.mywork.bean.ReqBrokerPraiseBean;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import java.util.List;

/**
 * The user's broker: who it is, the changes so far, whether it may be changed now, changing it
 * with a reason, and praising it.
 */
public class BrokerPresenter extends RxPresenter<MoneyHelpContract.BrokerView> implements MoneyHelpContract.BrokerPresenter {

    public BrokerPresenter(MoneyHelpContract.BrokerView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadBrokerInfo() {
        ReqBrokerInfoBean req = new ReqBrokerInfoBean();
        // The broker info request asks for a label count of three.
        req.setNeedLabelCount(3);
        call(api.getBrokerInfo(new ApiRequest<>(req)), view::onBrokerInfo, view::showError);
    }

    @Override
    public void loadChangeList() {
        // An empty ReqBean, so the request carries nothing beyond what ApiRequest adds.
        call(api.getBrokerChangeList(new ApiRequest<>(new ReqBean())), view::onChangeList, view::showError);
    }

    @Override
    public void checkChangeStatus() {
        call(api.getBrokerChangeStatus(new ApiRequest<>(new ReqBean())), view::onChangeStatus, view::showError);
    }

    @Override
    public void changeBroker(String reason) {
        // The reason travels as its own argument beside an empty ReqBean. The answer body is
        // dropped, and success only triggers view.changeBroker.
        call(api.changeBroker(reason, new ApiRequest<>(new ReqBean())), ok -> view.changeBroker(), view::showError);
    }

    @Override
    public void addPraise(List<Integer> labelIds) {
        ReqBrokerPraiseBean req = new ReqBrokerPraiseBean();
        // The picked label ids go in unchanged as the tag info. Success calls onPraiseSuccess
        // without the answer.
        req.setTagInfo(labelIds);
        call(api.praiseBroker(new ApiRequest<>(req)), ok -> view.onPraiseSuccess(), view::showError);
    }
}
