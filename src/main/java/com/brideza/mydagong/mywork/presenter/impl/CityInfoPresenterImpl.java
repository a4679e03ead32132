/*
 * Fills a city-info view with province, bank and city lists fetched through the other-data layer.
 * Province and bank lists come from the same bank-info request, each reading its own part of the
 * shared OtherResult. City lists come from a separate request keyed by a province id. Every
 * request shows progress first. On error, each callback hides progress and toasts the message. On
 * success, it hides progress only after handing a non-null result to the view.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.OtherData;
import com.brideza.mydagong.mywork.data.impl.OtherDataImpl;
import com.brideza.mydagong.mywork.entity.result.OtherResult;
import com.brideza.mydagong.mywork.presenter.CityInfoPresenter;
import com.brideza.mydagong.mywork.view.CitiInfoView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

/**
 * Desc      : 城市省份银行实现类
 */

public class CityInfoPresenterImpl extends BasePresenterImpl<CitiInfoView> implements CityInfoPresenter{

    public static final String BANK_INFO = "bank_info";
    public static final String CITY_INFO = "city_info";
    public static final String PROVINCE_INFO = "province_Info";


    /**
     * Created from the context in the constructor; all three list requests go through it.
     */
    private OtherData otherData;

    public  CityInfoPresenterImpl(CitiInfoView view, Context mContext) {
        super(view, mContext);
        otherData = new OtherDataImpl(mContext);
    }

    @Override
    public void getProvinceList() {
        // The try only catches exceptions thrown while issuing the request, and hides progress for
        // them; outcomes that arrive later are handled by the callbacks.
        try {
            mView.showProgress();
            otherData.getBankInfo(new RequestCallback<OtherResult>() {
                @Override
                public void requestError(String msg) {
                    mView.hideProgress();
                    mView.toast(msg);
                }

                @Override
                public void requestSuccess(OtherResult data) {
                    if (data != null) {
                        // Provinces come out of the bank-info response, the same call that
                        // getBankList makes.
                        mView.setProvinceList(data.getProvinceInfo());
                        mView.hideProgress();
                    }
                }
            });
        }catch (Exception ex) {
            mView.hideProgress();
        }
    }

    @Override
    public void getBankList() {
        try {
            mView.showProgress();
            otherData.getBankInfo(new RequestCallback<OtherResult>() {
                @Override
                public void requestError(String msg) {
                    mView.hideProgress();
                    mView.toast(msg);
                }

                @Override
                public void requestSuccess(OtherResult data) {
                    if (data != null) {
                        // Reads only the bank part of the bank-info response; the province part is
                        // what getProvinceList uses.
                        mView.setBankList(data.getBankInfo());
                        mView.hideProgress();
                    }
                }
            });
        }catch (Exception ex) {
            mView.hideProgress();
        }
    }


    @Override
    public void getCityList(String pid) {
        // Here progress is shown outside the try, and the catch below only prints the stack trace
        // without hiding progress.
        mView.showProgress();
        try {
            // pid is passed unchanged to the city request, and the cities it returns go to
            // setCityList.
            otherData.getCityInfo(pid, new RequestCallback<OtherResult>() {
                @Override
                public void requestError(String msg) {
                    mView.toast(msg);
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(OtherResult data) {
                    if (data != null) {
                        mView.setCityList(data.getCityInfo());
                        mView.hideProgress();
                    }
                }
            });
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
