/*
 * Declares the main browsing calls: hot searches, factory and intermediary lists, detail pages,
 * links between factories and intermediaries, media, the city list and search suggestions, plus
 * record and report submissions. List calls pass the location as lat and lng, while detail calls
 * pass it as coordinateY and coordinateX. Most list calls page with page and pageSize.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.FactoryOfIntermediaryWrapper;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryOfFactoryWrapper;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.result.FactoryListWrapper2;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.FactoryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.IntermediaryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.SearchResultWrapper;

import rx.Observable;

public interface MainApi
{
    Observable<ResultDataEntity<HotSearchEntity>> getHotSearch(double lat, double lng);

    /**
     * getIntermediaryListFiltered has an identical parameter list and return type, so only the
     * method name tells the two apart.
     */
    Observable<ResultDataEntity<IntermediaryListWrapper>> getIntermediaryList(
            double lat, double lng, int page, int pageSize, int sort, String city);

    /**
     * This returns FactoryListWrapper2, while getFactoryListFiltered, with the same parameters,
     * returns FactoryListWrapper.
     */
    Observable<ResultDataEntity<FactoryListWrapper2>> getFactoryListNearby(
            double lat, double lng, String city, int page, int pageSize, int distance, String search);

    /**
     * There is no city argument in this call. address and name come before page, and
     * requestFactory comes last.
     */
    Observable<ResultDataEntity<SearchResultWrapper>> searchFactories(
            double lat, double lng, String address, String name, int page, int pageSize, int requestFactory);

    Observable<ResultDataEntity<TodayZPRespBean>> getTodayRecruit(long code);

    /**
     * coordinateY comes before coordinateX, and callers must pass them in that order.
     */
    Observable<ResultDataEntity<FactoryDetailEntity>> getFactoryDetail(long code, double coordinateY, double coordinateX);

    Observable<ResultDataEntity<IntermediaryDetailEntity>> getIntermediaryDetail(
            long code, double coordinateY, double coordinateX, String distance);

    Observable<ResultDataEntity<FactoryOfIntermediaryWrapper>> getFactoriesOfIntermediary(
            long code, int page, int pageSize);

    /**
     * page and pageSize come before the coordinates here, whereas the detail calls put the
     * coordinates right after code.
     */
    Observable<ResultDataEntity<IntermediaryOfFactoryWrapper>> getIntermediariesOfFactory(
            long code, int status, int page, int pageSize, double coordinateY, double coordinateX);

    /**
     * Pages by size and an order string alone, with no page number.
     */
    Observable<ResultDataEntity<YellowPicsEntity>> getYellowPics(long code, String order, int pageSize);

    Observable<ResultEntity> submitRecord(String clientId, long code, int requestType);

    Observable<ResultEntity> submitReport(String clientId, String detail, String reason, int sort);

    Observable<ResultDataEntity<IntermediaryListWrapper>> getIntermediaryListFiltered(
            double lat, double lng, int page, int pageSize, int sort, String city);

    Observable<ResultDataEntity<FactoryListWrapper>> getFactoryListFiltered(
            double lat, double lng, String city, int page, int pageSize, int distance, String search);

    Observable<ResultDataEntity<EntVideoImageRespBean>> getEntVideo(long code);

    Observable<ResultDataEntity<CityListWrapper>> getCityList();

    /**
     * Takes no arguments and returns the list envelope ResultListDataEntity, unlike every other
     * call in this interface.
     */
    Observable<ResultListDataEntity<SearchAutoEntity>> getSearchAutoSuggest();
}
