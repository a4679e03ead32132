/*
 * Presenter contract covering a work-number upload with its file, self-recommendation and
 * recommend-fee requests, and a recommended-person lookup taking two strings.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

import java.io.File;

public interface AssistantPresenter extends BasePresenter {
    void upLoadWorkNumber(String WorkNumber, File workNumberFile);
    void getSelfRecommend();
    void getRecommendFee();
    void getRecommendedInfo(String UserTel,String IsTel);

}
