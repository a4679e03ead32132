/*
 * Declares the enterprise queries: a paged list by sort and type, a drop list, one enterprise's
 * detail by ID, the list for a hot tag, and the hot tags. Each returns nothing, hands its result
 * to a RequestCallback and may throw Exception.
 */
package com.brideza.mydagong.mywork.data;

import com.brideza.mydagong.mywork.entity.result.EnterpriseHotTagResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseInfoResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseListResult;

import frame.havery.com.ui.other.RequestCallback;

public interface EnterpriseData {
    void getEnterpriseList(int pageNo, int sort, int type, RequestCallback<EnterpriseListResult> callback) throws Exception;

    void getDropEnterpriseList(RequestCallback<EnterpriseListResult> callback) throws Exception;

    void getEnterpriseInfoDetail(String enterpriseId, RequestCallback<EnterpriseInfoResult> callback) throws Exception;

    void getHotTagEnterpriseList(String enterpriseTagId, RequestCallback<EnterpriseListResult> callback) throws Exception;

    void getEnterpriseHotTag(RequestCallback<EnterpriseHotTagResult> callback) throws Exception;
}
