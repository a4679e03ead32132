/*
 * Fetches the user's profile from the server with an empty request and, on success, caches it in
 * RecruitCacheManager before telling the view. Both requests call the same endpoint and differ
 * only in which view callback gets the answer.
 */
package com.brideza.mydagong.mywork.findjob.barcode;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;

/** Loads the user's profile (cached for the page's phone chooser). */
public class BarCodePresenterImpl extends RxPresenter<BarCodeContract.BarCodeView> implements BarCodeContract.BarCodePresenter {

    public BarCodePresenterImpl(BarCodeContract.BarCodeView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void requestUserInfo() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> {
            RecruitCacheManager.getInstance().setUserInfo(info);
            view.onUserInfoResult(info, true);
        }, (code, message) -> view.onUserInfoResult(null, false));
    }

    @Override
    public void requestMobiles() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> {
            RecruitCacheManager.getInstance().setUserInfo(info);
            // multiMob is true only with more than one mobile entry, so two numbers give true and
            // one gives false; a null profile or null list also gives false.
            view.onUserInfoLoaded(info, info != null && info.getMobileIDBeans() != null && info.getMobileIDBeans().size() > 1);
        }, (code, message) -> view.onUserInfoLoaded(null, false));
    }
}
