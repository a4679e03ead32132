/*
 * Forwards factory-detail queries to a FactoryRepository held as MainApi and returns each
 * Observable unchanged, so the presenter chooses threads and owns the subscription. enrollNow is
 * the only method that assembles a request body itself.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryOfFactoryWrapper;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.request.EnrollNowReq;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import rx.Observable;

public class FactoryDetailModel extends FactoryDetailBaseActivity{

    private MainApi api;

    FactoryDetailModel(){
        api = new FactoryRepository();
    }

    public Observable<ResultDataEntity<FactoryDetailEntity>> getFactoryDetail(long facId, double cLatitude, double cLongitude, String isFromSearch) {
        return api.getFactoryDetail(facId, cLatitude, cLongitude);
    }

    public Observable<ResultDataEntity<EntVideoImageRespBean>> getVideoImages(long facId) {
        return api.getEntVideo(facId);
    }

    public Observable<ResultDataEntity<TodayZPRespBean>> getTodayZp(long facId){
        return api.getTodayRecruit(facId);
    }
        /**
         * The coordinates go in longitude-then-latitude order, which is the reverse of
         * getFactoryDetail. Callers must match this order.
         */
        Observable<ResultDataEntity<IntermediaryOfFactoryWrapper>> getIntermediaryOfFactory (long facId, int isAll, int pageNum, int pagesize, double cLongitude, double cLatitude){
            return api.getIntermediariesOfFactory(facId, isAll, pageNum, pagesize, cLongitude, cLatitude);
        }

        public Observable<ResultEntity> enrollNow(String laborName, long spId, int type){
            // The remark field receives laborName and the entity ID receives spId. setMobile is
            // called with no argument.
            EnrollNowReq req = new EnrollNowReq();
             req.setMobile();
             req.setRemark(laborName);
             req.setEntID(spId);
            req.setType(type);
            // formWodaReqBody and getApi are not declared in this class. They are reached through
            // the FactoryDetailBaseActivity superclass chain, and this call goes through getApi()
            // rather than the api field.
            ReqBody<EnrollNowReq> reqBody = formWodaReqBody(req);
            return getApi().applyNow(reqBody);
        }

}
