/*
 * Sends attend toggles for enterprises and intermediaries through the MiscApi service. Each method
 * maps the boolean attend to type 1 when true and 0 when false, so one call covers both
 * directions, and returns the service's Observable unsubscribed.
 */
package com.brideza.mydagong.mywork.network;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.MiscApi;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqPayUnpayFactory;
import com.brideza.mydagong.mywork.entity.request.ReqPayUnpayIntermediary;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import rx.Observable;

public class PayUnpayRepository extends BaseDataModel implements MiscApi {
    @Override
    public Observable<ResultEntity> fetchItemsByFilterPaged(String name, long eId, boolean attend, int source) {
        ReqPayUnpayFactory reqFactoryList = new ReqPayUnpayFactory();
        reqFactoryList.setEntID(eId);
        // source is passed as sourceType, and eId and name identify the enterprise sent to
        // setEntMbrNew.
        reqFactoryList.setType(attend ? 1 : 0);
        reqFactoryList.setEntName(name);
        reqFactoryList.setSourceType(source);
        ReqBody<ReqPayUnpayFactory> reqBody = formWodaReqBody(reqFactoryList);
        return getApi().setEntMbrNew(reqBody);
    }

    @Override
    public Observable<ResultEntity> fetchItemsByIdPaged(long id, boolean attend, String name) {
        ReqPayUnpayIntermediary req = new ReqPayUnpayIntermediary();
        req.setSpID(id);
        // Intermediary counterpart: the id goes into spID and the name into spName, posted through
        // followIntermediary.
        req.setType(attend ? 1 : 0);
        req.setSpName(name);
        ReqBody<ReqPayUnpayIntermediary> reqBody = formWodaReqBody(req);
        return getApi().followIntermediary(reqBody);
    }
}
