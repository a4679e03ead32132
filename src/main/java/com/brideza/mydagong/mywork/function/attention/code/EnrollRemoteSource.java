/*
 * Builds the enroll request from the given mobile plus the stored member id, wraps it with
 * formWodaReqBody inherited from BaseDataModel and returns the API call's Observable.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.EnrollApi;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.ReqEnroll;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import rx.Observable;

class EnrollRemoteSource extends BaseDataModel implements EnrollApi {
    @Override public Observable<ResultDataEntity<EnrollResEntity>> submitEnroll(String mobile) {
        ReqEnroll params = new ReqEnroll();
        params.setMobile(mobile);
        // The member id comes from persisted state, not from the caller.
        params.setMemberId(PersistenceUtil.getBuid());
        ReqBody<ReqEnroll> body = formWodaReqBody(params);
        return getApi().getEnrollCode(body);
    }
}
