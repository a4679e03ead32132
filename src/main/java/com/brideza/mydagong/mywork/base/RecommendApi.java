/*
 * Declares the recommendation calls: a bank-card list, a uid state check, a recommendation list by
 * stateCode, and a detail lookup by id. The first two return the same payload types as
 * getBankCards and checkUid in FeeApi.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public interface RecommendApi
{
    Observable<ResultDataEntity<BindingBankCardsList>> getBankCardList();

    Observable<ResultDataEntity<UidCheckouRes>> checkUidState(String uid);

    Observable<ResultDataEntity<RecommendListBean>> getRecommendList(String stateCode);

    /**
     * Returns a raw ResultDataEntity, so callers read the detail without a typed payload.
     */
    Observable<ResultDataEntity> fetchRecommendDetail(String recommendId);
}
