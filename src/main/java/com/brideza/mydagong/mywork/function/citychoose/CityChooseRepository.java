/*
 * Supplies the city-list request by delegating to a FactoryRepository used as MainApi.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.network.FactoryRepository;

import rx.Observable;

public class CityChooseRepository extends BaseDataModel implements CityListSource {

    private MainApi dataSource;

    CityChooseRepository() {
        dataSource = new FactoryRepository();
    }

    /**
     * Returns the API's Observable as it is; the presenter applies threading and subscription.
     */
    public Observable<ResultDataEntity<CityListWrapper>> fetchCityList(String timestamp, String sign) {
        return dataSource.getCityList();
    }
}
