/*
 * Builds the request bodies for the recommendation screens and hands each one to the API returned
 * by getApi(). Three of the four calls attach the token, uid and Uuid that
 * RecommendPresenter.applyRecommend stores in preferences after a matched ID check. Those calls
 * therefore need that check to have succeeded first. checkUidState is the call that obtains those
 * values, so it sends none of them.
 */
package com.brideza.mydagong.mywork.woda;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.RecommendApi;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.ReqUUidCheckout;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import rx.Observable;

class RecommendDataModelImpl extends BaseDataModel implements RecommendApi {
    @Override
    public Observable<ResultDataEntity<BindingBankCardsList>> getBankCardList() {
        // No parameters are needed here, so an empty Object is passed as the payload and the
        // stored credentials set below supply the rest.
        Object parameter = new Object();
        ReqBody reqBody = formReqBody(parameter);
        // These keys are written in RecommendPresenter.applyRecommend only when the ID check
        // returns number 1.
        reqBody.token = PrefsUtil.getString("RECOMMEND_TOKEN");
        reqBody.uid = PrefsUtil.getLong("RECOMMEND_UID");
        reqBody.Uuid = PrefsUtil.getLong("RECOMMEND_UUID");

        return getApi().getBankCards("http://api.example/MyAccount/WD_UACC_GetBankCardList", reqBody);
    }

    @Override
    public Observable<ResultDataEntity<UidCheckouRes>> checkUidState(String idCardNum) {
        ReqUUidCheckout reqUUidCheckout = new ReqUUidCheckout();
        reqUUidCheckout.setIDCardNum(idCardNum);
        // This call goes through formWodaReqBody rather than formReqBody and adds no stored
        // credentials.
        ReqBody reqBody = formWodaReqBody(reqUUidCheckout);
        return getApi().getUidByIdCard(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<RecommendListBean>> getRecommendList(String formJson) {
        // formJson is already serialized; RecommendPresenter builds it with Gson from a
        // GetMyRecomBean.
        ReqBody reqBody = formReqBody(formJson);
        reqBody.token = PrefsUtil.getString("RECOMMEND_TOKEN");
        reqBody.uid = PrefsUtil.getLong("RECOMMEND_UID");
        reqBody.Uuid = PrefsUtil.getLong("RECOMMEND_UUID");


        return getApi().getRecommendList("http://api.example/Recommend/WD_UREC_GetMyRecommendsByPage", reqBody);
    }


    @Override
    public Observable<ResultDataEntity> fetchRecommendDetail(String formJson) {
        // Here formJson is the serialized CreateInviteFee from
        // RecommendPresenter.updateCardStatus. The response is an untyped ResultDataEntity, so
        // only its code and message are read.
        ReqBody reqBody = formReqBody(formJson);
        reqBody.token = PrefsUtil.getString("RECOMMEND_TOKEN");
        reqBody.uid = PrefsUtil.getLong("RECOMMEND_UID");
        reqBody.Uuid = PrefsUtil.getLong("RECOMMEND_UUID");
        return getApi().postDataRequest("http://api.example/UserInviteFee/WD_IFEE_CreateInviteFee", reqBody);
    }
}
