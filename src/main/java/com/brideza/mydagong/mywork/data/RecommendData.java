/*
 * Declares recommendation calls: sending a recommendation, several list queries and per-record
 * apply calls, all reporting through a RequestCallback. Four members are marked @Deprecated; of
 * the rest, sendRecommend yields a DataEntity, getRecommendList by page alone a
 * RecommendListResult, and the others lists wrapped in CommonJson4List.
 */
package com.brideza.mydagong.mywork.data;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.RecommendList;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.entity.result.RecommendListResult;
import com.brideza.mydagong.mywork.entity.result.RecommendSelfAmountResult;

import frame.havery.com.ui.other.RequestCallback;

public interface RecommendData {

    void sendRecommend(String phone, String name, String enterpriseId, RequestCallback<DataEntity> callback) throws Exception;

    /**
     * Overloaded by the later getRecommendList; this one takes only a page number and yields
     * RecommendListResult, while the other adds a status string and yields SelRecommendInfo
     * records, the type SubsidyAdapter binds.
     */
    void getRecommendList(int pageNo, RequestCallback<RecommendListResult> callback) throws Exception;

    /**
     * Deprecated members can still be called; the two apply variants report only a DataEntity.
     */
    @Deprecated
    void getRecommendFeeList(int pageNo, RequestCallback<CommonJson4List<RecommendList>> callback) throws Exception;

    @Deprecated
    void getRecommendFeeApply(String recommendId, RequestCallback<DataEntity> callback) throws Exception;

    @Deprecated
    void getSelfRecommendList(int pageNo, RequestCallback<RecommendSelfAmountResult> callback) throws Exception;

    @Deprecated
    void getSelfRecommendApply(String recommendId, String enterpriseId, RequestCallback<DataEntity> callback) throws Exception;

    void getRecommendedList(int pageIndex, String cityId, RequestCallback<CommonJson4List<RecommendList>> callback) throws Exception;

    void getRecommendedAllList(int recommendType, String ucID, RequestCallback<CommonJson4List<RecommendList>> callback) throws Exception;

    void getRecommendList(int pageIndex, String status, RequestCallback<CommonJson4List<SelRecommendInfo>> callback) throws Exception;

    void getRecommendInfo(RequestCallback<CommonJson4List<SelRecommendInfo>> callback) throws Exception;

    void getRecommendedInfo(String ucEnterpriseID, RequestCallback<CommonJson4List<SelRecommendInfo>> callback) throws Exception;
}
