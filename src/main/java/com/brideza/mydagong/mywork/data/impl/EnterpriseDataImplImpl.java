/*
 * Fetches enterprise lists, one enterprise's details, hot tags, tag-filtered lists and a drop list
 * from the server, one asynchronous request per method, all built on BaseDataImpl's shared config.
 * Each success handler takes the response's result field through getJsonResult, parses it with
 * JsonUtil into the matching result type and hands it to the caller's RequestCallback. Each
 * failure handler passes the library's message to requestError. getEnterpriseList and
 * getDropEnterpriseList catch only a NullPointerException and forward the parsed value as is,
 * while the other three use deliver, which turns null into errorStr. Only the list and detail
 * requests carry the stored session key.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.brideza.mydagong.mywork.data.EnterpriseData;
import com.brideza.mydagong.mywork.entity.result.EnterpriseHotTagResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseInfoResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseListResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.JsonUtil;

import frame.havery.com.ui.other.RequestCallback;

public class EnterpriseDataImplImpl extends BaseDataImpl implements EnterpriseData {
    public EnterpriseDataImplImpl(Context context) {
        super(context);
    }

    @Override
    public void getEnterpriseList(int enterpriseType, int pageIndex, int pageSize, final RequestCallback<EnterpriseListResult> enterpriseRequestCallback) {
        // The outcome reaches the caller through the HttpCallback, not a return value; doTask
        // starts the request built from config, URL and parameters.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.ENTERPRISE_LIST).params(getEnterpriseListParam(enterpriseType, pageIndex, pageSize))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        // The parsed value goes to requestSuccess without a null check. Only a
                        // NullPointerException thrown inside this block becomes requestError with
                        // the exception's message; any other runtime exception is not caught here.
                        try {
                            EnterpriseListResult enterpriseListResult = JsonUtil.fromJson(getJsonResult(t), EnterpriseListResult.class);
                            enterpriseRequestCallback.requestSuccess(enterpriseListResult);
                        } catch (NullPointerException ex) {
                            enterpriseRequestCallback.requestError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        enterpriseRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void getEnterpriseInfoDetail(String eid, final RequestCallback<EnterpriseInfoResult> enterpriseInfoResultRequestCallback) {
        // Parameters are the base set plus EID, so the stored session key is sent along with the
        // enterprise id.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.ENTERPRISE_INFO).params(getEnterpriseInfoParam(eid))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EnterpriseInfoResult enterpriseInfoResult = JsonUtil.fromJson(getJsonResult(t), EnterpriseInfoResult.class);
                        // When parsing gives null, requestError is called instead of
                        // requestSuccess.
                        deliver(enterpriseInfoResult, enterpriseInfoResultRequestCallback);


                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        enterpriseInfoResultRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void getEnterpriseHotTag(final RequestCallback<EnterpriseHotTagResult> enterpriseHotTagResultRequestCallback) throws Exception {
        // No params call is made, so this request sends no session_key even when one is stored.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.GET_HOTTAG)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EnterpriseHotTagResult dataEntity = JsonUtil.fromJson(getJsonResult(t), EnterpriseHotTagResult.class);
                        deliver(dataEntity, enterpriseHotTagResultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        enterpriseHotTagResultRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void getHotTagEnterpriseList(String TagIDParam, final RequestCallback<EnterpriseListResult> enterpriseRequestCallback) throws Exception {
        // Its parameters come from getHotTagEnterpriseParam, which does not include the session
        // key.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.GET_HOTTAG_ENTERPRISELIST).params(getHotTagEnterpriseParam(TagIDParam))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EnterpriseListResult enterpriseListResult = JsonUtil.fromJson(getJsonResult(t), EnterpriseListResult.class);
                        deliver(enterpriseListResult, enterpriseRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        enterpriseRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void getDropEnterpriseList(final RequestCallback<EnterpriseListResult> enterpriseRequestCallback) throws Exception {
        // Same handling as getEnterpriseList, but with no parameters at all, so nothing is sent
        // besides the request itself.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.DRP_ENTERPRISELIST)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            EnterpriseListResult enterpriseListResult = JsonUtil.fromJson(getJsonResult(t), EnterpriseListResult.class);
                            enterpriseRequestCallback.requestSuccess(enterpriseListResult);
                        } catch (NullPointerException ex) {
                            enterpriseRequestCallback.requestError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        enterpriseRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    /**
     * Starts from a new HttpParams rather than getHttpParams, so only TagIDParam is sent and the
     * session key is left out.
     */
    private HttpParams getHotTagEnterpriseParam(String TagIDParam) {
        HttpParams httpParams= new HttpParams();
        httpParams.put("TagIDParam",TagIDParam);
        return httpParams;
    }

    private HttpParams getEnterpriseInfoParam(String eid) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("EID", eid);
        return httpParams;

    }

    /**
     * The pageSize argument hides the base class field of the same name, and the argument is what
     * gets sent. For example, type 2, page 1 and size 10 give EnterpriseType=2, PageIndex=1 and
     * PageSize=10, plus session_key if one is stored.
     */
    private HttpParams getEnterpriseListParam(int enterpriseType, int pageIndex, int pageSize) {
        HttpParams httpParams= getHttpParams();
        httpParams.put("EnterpriseType", enterpriseType);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        return httpParams;
    }


}
