/*
 * Presenter of the bank card pages. Each method sends one request and reports the result through
 * one view callback. Checking a number gives back a card id, and uploading a photo gives back a
 * remote path. Binding, or sending for review, then ends in onRequestStart. Every request failure
 * passes through fail, which splits connection errors from server errors, while a failed upload
 * goes only to onUploadFailed.
 */
package com.brideza.mydagong.mywork.personal.bank;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.BindBankCardReqBean;
import com.brideza.mydagong.mywork.bean.CheckBankReqBean;
import com.brideza.mydagong.mywork.bean.DeFaultCardReqBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;

/**
 * Adding a bank card (its number checked by the server, the card's photo uploaded and bound, or
 * sent for review with the photo when the check fails) and unbinding one. A failed connection
 * goes to onNetworkError, any other failure to showError.
 */
public class BankCardPresenter extends RxPresenter<PersonalContract.BankCardView> implements PersonalContract.BankCardPresenter {

    public BankCardPresenter(PersonalContract.BankCardView view, ApiService api) {
        super(view, api);
    }

    private void fail(int code, String message) {
        // Only code -1 goes to onNetworkError; every other code reaches showError, including
        // BankCardCheck.CARD_CHECK_FAILED, so a page can test for that code there.
        if (code == -1) {
            view.onNetworkError(message);
        } else {
            view.showError(code, message);
        }
    }

    @Override
    public void loadUserInfo() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), view::onUserInfoLoaded, this::fail);
    }

    @Override
    public void checkBankCard(String cardNumber, String cardName, boolean verify, String expireDate) {
        // Whatever the check returns is handed to onCardIdVerified as the card id.
        call(api.checkBankCard(new ApiRequest<>(new CheckBankReqBean(cardNumber, cardName, verify, expireDate))),
                view::onCardIdVerified, this::fail);
    }

    @Override
    public void checkBankCardWithPhoto(String cardNumber, String cardName, boolean verify, String expireDate,
                                       String picPath, String picNumPath) {
        BindBankCardReqBean card = new BindBankCardReqBean();
        card.setAccountNum(cardNumber);
        card.setBankName(cardName);
        card.setDefaultCard(verify);
        card.setExpireDate(expireDate);
        card.setPicPath(picPath);
        card.setPicNumPath(picNumPath);
        // Review and bind both succeed through onRequestStart, so the callback alone does not tell
        // a page which of the two finished.
        call(api.reviewBankCard(new ApiRequest<>(card)), ok -> view.onRequestStart(), this::fail);
    }

    @Override
    public void uploadImage(String path) {
        // An upload failure drops its code and message and skips fail, so a lost connection here
        // never reaches onNetworkError.
        upload(path, view::onUploadSuccess, (code, message) -> view.onUploadFailed());
    }

    @Override
    public void submitBankCard(String picPath, String cardId) {
        BindBankCardReqBean card = new BindBankCardReqBean();
        // Only the photo path goes in the body; the card itself is named by cardId in the api
        // call.
        card.setPicPath(picPath);
        call(api.bindBankCard(cardId, new ApiRequest<>(card)), ok -> view.onRequestStart(), this::fail);
    }

    @Override
    public void unbindBankCard(int bankAccountId) {
        DeFaultCardReqBean req = new DeFaultCardReqBean();
        req.setBankAccountId(bankAccountId);
        // The id is handed back so the page knows which card was unbound.
        call(api.unbindBankCard(new ApiRequest<>(req)), ok -> view.onUnbindSuccess(bankAccountId), this::fail);
    }
}
