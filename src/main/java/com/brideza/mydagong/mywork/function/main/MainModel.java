/*
 * Wraps the network APIs used by the splash and main screens and hands back RxJava observables for
 * presenters to schedule and subscribe to. The constructor builds two API objects. The account API
 * serves server time, the H5 service link, broker info and, through getDataSource, version info.
 * The data API serves the city list and search suggestions, while the new-attendance request goes
 * through the base class's request body and API. loadCityList is the one method that subscribes by
 * itself and stores its result in AppStateHolder.
 */
package com.brideza.mydagong.mywork.function.main;

import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.network.PayUnpayRepository;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.ServerTimestampEntity;
import com.brideza.mydagong.mywork.entity.ServiceH5;
import com.brideza.mydagong.mywork.entity.request.NewAttReq;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.IsNewAttRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class MainModel extends BaseDataModel implements MainDataSource {

    private AccountApi serverApi;
    private MainApi dataApi;

    MainModel() {
        serverApi = new LoginApiImpl();
        new PayUnpayRepository();
        dataApi = new FactoryRepository();
    }

    /**
     * Exposes the account API so presenters can reach endpoints not wrapped here, such as version
     * info.
     */
    public AccountApi getDataSource() {
        return serverApi;
    }

    public void loadCityList(String timeStamp, String sign) {
        // Both subscribeOn and observeOn use the IO scheduler, so onNext and setCityList run off
        // the main thread, and the method returns before the list arrives.
        dataApi.getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResultDataEntity<CityListWrapper>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResultDataEntity<CityListWrapper> result) {
                        // Only a result code of 0 stores the list; other codes and errors leave
                        // AppStateHolder unchanged.
                        if (result.getCode() == 0) {
                            AppStateHolder.getInstance().setCityList(result.getData());
                        }
                    }
                });

        // Runs right after subscribing, independent of the request: when no current city is
        // persisted, a default entity with a null id is saved so later reads find one.
        CityEntity entity = PersistenceUtil.getCurrentCity();
        if (entity == null) {
            entity = new CityEntity(null, "全部");
            PersistenceUtil.saveCurrentCity(entity);
        }
    }

    public Observable<ResultListDataEntity<SearchAutoEntity>> searchAuto(String timeStamp, String sign) {
        return dataApi.getSearchAutoSuggest();
    }

    public Observable<ResultDataEntity<ServerTimestampEntity>> getServerTimestamp() {
        return serverApi.getServerTime();
    }

    public Observable<ResultDataEntity<ServiceH5>> getServiceH5() {
        return serverApi.getServiceH5();
    }

    public Observable<ResultDataEntity<BrokerDisInfo>> getBrokerDistribution(double lat, double lng, long userId, String userMobile) {
        return serverApi.getBrokerInfo(lat, lng, userId, userMobile);
    }

    public Observable<ResultDataEntity<IsNewAttRsp>> getNewAttendance() {
        // Sends an empty NewAttReq, wrapped by the base class's formWodaReqBody, through getApi()
        // rather than through either field.
        NewAttReq newAttReq = new NewAttReq();
        ReqBody<NewAttReq> newAttReqReqBody = formWodaReqBody(newAttReq);
        return getApi().isNewAttentionUpdate(newAttReqReqBody);
    }
}
