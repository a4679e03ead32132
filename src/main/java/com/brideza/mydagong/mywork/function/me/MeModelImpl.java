/*
 * Supplies the me tab's data. The user and member id come from PersistenceUtil, and logout is
 * answered locally. Enrollment and recommendations go through getApi, with bodies built by
 * formWodaReqBody.
 */
package com.brideza.mydagong.mywork.function.me;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.ReqEnroll;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import rx.Observable;

/**
 * Data of the me tab: the stored user, the enrollment records and the recommendations.
 */
class MeModelImpl extends BaseDataModel {

    UserInfoEntity getUserInfo() {
        return PersistenceUtil.getUserInfo();
    }

    /**
     * Logging out is local: it answers code 0 at once; the caller clears the stored login.
     */
    Observable<ResultEntity> logout() {
        // fromCallable builds a fresh result on each subscription, so every subscriber gets its
        // own code-0 entity.
        return Observable.fromCallable(() -> {
            ResultEntity result = new ResultEntity();
            result.setCode(0);
            result.setMessage("已登出");
            return result;
        });
    }

    Observable<ResultDataEntity<EnrollResEntity>> enroll(String mobile) {
        ReqEnroll params = new ReqEnroll();
        params.setMobile(mobile);
        // The member id is read at call time, so it reflects whoever is logged in when enroll is
        // called.
        params.setMemberId(PersistenceUtil.getBuid());
        ReqBody<ReqEnroll> body = formWodaReqBody(params);
        return getApi().getEnrollCode(body);
    }

    Observable<ResultDataEntity<RecommendListBean>> getMyRecommends(String json) {
        // The JSON string goes to formWodaReqBody unchanged, and the endpoint is passed to
        // getRecommendList as an explicit argument.
        ReqBody reqBody = formWodaReqBody(json);
        return getApi().getRecommendList("http://api.example/Recommend/WD_UREC_GetMyRecommendsByPage", reqBody);
    }
}
