package com.brideza.mydagong.mywork.findjob.cooperate;

/** The business cooperation form. */
public interface CooperateView {
    /** The server has the request. */
    void onSubmitSuccess();

    void showError(int code, String msg, String detail);
}
