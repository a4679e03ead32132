/*
 * Loads the city list through CityChooseRepository and reports the outcome to the view's
 * onCityListGet. The request runs on the io scheduler, and its results are delivered on the main
 * thread. A successful list is also cached in AppStateHolder with a local timestamp. The
 * subscription is added to the inherited subscriptions collection.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import com.brideza.mydagong.mywork.entity.WoDaCityEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.SignUtil;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityChoosePresenterImpl extends CityChoosePresenter {

    private CityChooseRepository repository;

    public CityChoosePresenterImpl() {
        repository = new CityChooseRepository();
    }

    @Override   //加载城市列表
    void loadCities() {
        // A fresh timestamp and its signature are computed for each load and passed to the
        // repository.
        String timestamp = getTimeStamp();
        String sign = SignUtil.sign(timestamp);
        subscriptions.add(
                repository.fetchCityList(timestamp, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultDataEntity<CityListWrapper>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Any stream error is reported as a failure with code 500 and null
                                // lists.
                                view.onCityListGet(false, "网络错误", 500, null, null, null);
                            }

                            @Override
                            public void onNext(ResultDataEntity<CityListWrapper> result) {
                                // checkResult decides success. On failure, the server's code and
                                // message are mapped through ErrorMessages before they reach the
                                // view.
                                if (checkResult(result)) {
                                    CityListWrapper cityListWrapper = result.getData();
                                    List<WoDaCityEntity> cities = cityListWrapper.getAllCityList();
                                    // The cache time is the device clock at the moment the
                                    // response arrives.
                                    cityListWrapper.setTimestamp(System.currentTimeMillis());
                                    AppStateHolder.getInstance().setCityList(cityListWrapper);
                                    // The hot-city list and the location array are always null
                                    // from this presenter.
                                    view.onCityListGet(true, result.getMessage(), result.getCode(), cities, null, null);
                                } else {
                                    view.onCityListGet(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), null, null, null);
                                }
                            }
                        })
        );
    }
}
