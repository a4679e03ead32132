/*
 * Thin repository over RecommendDataModelImpl, reached through the RecommendApi type. Each public
 * method forwards its argument to one data-model call and returns that Observable untouched,
 * adding no caching or threading. RecommendPresenter chooses the schedulers.
 */
package com.brideza.mydagong.mywork.woda;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.RecommendApi;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public class RecommendRepositoryImpl extends BaseDataModel implements RecommendRepository {

    /**
     * Fixed in the constructor; every method delegates to this one instance.
     */
    private RecommendApi dataModel;


    public RecommendRepositoryImpl() {
        this.dataModel = new RecommendDataModelImpl();
    }

    public Observable<ResultDataEntity<BindingBankCardsList>> getBankCardList() {
        return dataModel.getBankCardList();
    }

    //分页查询我的推荐
    public Observable<ResultDataEntity<RecommendListBean>> getMyRecommends(String fromJson) {
        return dataModel.getRecommendList(fromJson);
    }

    /**
     * Maps to fetchRecommendDetail, which sends the payload to the invite-fee creation request.
     */
    public Observable<ResultDataEntity> createInviteFee(String fromJson) {
        return dataModel.fetchRecommendDetail(fromJson);
    }


    /**
     * The ID card number arrives already upper-cased from RecommendPresenter.applyRecommend.
     */
    public Observable<ResultDataEntity<UidCheckouRes>> checkUuid(String idCardNum) {
        return dataModel.checkUidState(idCardNum);
    }

}
