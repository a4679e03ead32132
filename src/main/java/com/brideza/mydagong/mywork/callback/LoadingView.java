package com.brideza.mydagong.mywork.callback;

/** A screen that shows a loading dialog while a request runs. */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
