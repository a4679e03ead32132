/*
 * Sends the app's recommendation requests to the server. These cover paged fee lists, submitting a
 * recommendation by mobile number and name, listing all, own and status-filtered recommendations,
 * applying for a fee or a self recommendation, and reading recommendation details. Every public
 * method follows one pattern: an RxVolley builder gets the shared config, a Configuration URL, a
 * callback and a parameter set, and doTask starts the request asynchronously. On success the body
 * goes through getJsonResult and is parsed into a single result class with JsonUtil or into a
 * typed list with CommonJson4List, then passed to deliver. On failure strMsg goes to requestError.
 * The private helpers at the end build the parameters from getHttpParams, and some reuse others.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.brideza.mydagong.mywork.data.RecommendData;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.RecommendList;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.entity.result.RecommendListResult;
import com.brideza.mydagong.mywork.entity.result.RecommendSelfAmountResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.JsonUtil;

import frame.havery.com.ui.other.RequestCallback;

/**
 * Declares no fields. Each request depends only on its arguments and on the helpers inherited from
 * BaseDataImpl.
 */
public class RecommendDataImpl extends BaseDataImpl implements RecommendData {

    public RecommendDataImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getRecommendFeeList(int pageIndex, final RequestCallback<CommonJson4List<RecommendList>> recommendistresultRequestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.RECOMMEND_FEE_LIST)
                .params(getRecommendFeeListParam(pageIndex))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        CommonJson4List<RecommendList> recommendListCommonJson4List = CommonJson4List.
                                fromJson(getJsonResult(t), RecommendList.class);
                        deliver(recommendListCommonJson4List, recommendistresultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // errorNo stays with the library callback; the caller receives only the
                        // message text.
                        super.onFailure(errorNo, strMsg);
                        recommendistresultRequestCallback.requestError(strMsg);
                    }
                }).doTask();
    }

    @Override
    public void sendRecommend(String BRecommendMobile, String BRName, String RecommendID, final RequestCallback<DataEntity> dataEntityRequestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.RECOMMEMD)
                .params(getSendRecommendParam(BRecommendMobile, BRName, RecommendID))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The reply is parsed as a plain DataEntity, as are the two apply calls
                        // below.
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, dataEntityRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dataEntityRequestCallback.requestError(strMsg);
                    }
                }).doTask();
    }


    @Override
    public void getRecommendList(int pageIndex, final RequestCallback<RecommendListResult> recommendAmountesultRequestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.ALL_RECOMMEND_LIST)
                .params(getRecommendFeeListParam(pageIndex))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        RecommendListResult recommendAmountInfo = JsonUtil.fromJson(getJsonResult(t), RecommendListResult.class);
                        deliver(recommendAmountInfo, recommendAmountesultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        recommendAmountesultRequestCallback.requestError(strMsg);
                    }
                }).doTask();
    }


    @Override
    public void getSelfRecommendList(int pageIndex, final RequestCallback<RecommendSelfAmountResult> recommendSelfAmountesultRequestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.SELFRECOMMEND_LIST)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        RecommendSelfAmountResult recommendSelfAmountResult = JsonUtil.fromJson(getJsonResult(t), RecommendSelfAmountResult.class);
                        deliver(recommendSelfAmountResult, recommendSelfAmountesultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        recommendSelfAmountesultRequestCallback.requestError(strMsg);
                    }
                })
                .params(getRecommendFeeListParam(pageIndex))
                .doTask();
    }

    @Override
    public void getSelfRecommendApply(String BID, String RID, final RequestCallback<DataEntity> requestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.SELF_RECOMMEND_APPLY)
                .params(applySelfRecommendParam(BID, RID))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, requestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        requestCallback.requestError(strMsg);
                    }
                }).doTask();
    }

    @Override
    public void getRecommendFeeApply(String BID, final RequestCallback<DataEntity> requestCallback) {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.RECOMMEND_FEE_APPLY)
                .params(applyRecommendFeeParam(BID))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, requestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        requestCallback.requestError(strMsg);
                    }
                }).doTask();
    }

    @Override
    public void getRecommendList(int pageIndex, String rStatue, final RequestCallback<CommonJson4List<SelRecommendInfo>> commonJson4ListRequestCallack) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.GETRECOMENDLIST)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CommonJson4List<SelRecommendInfo> selRecommendInfoCommonJson4List = CommonJson4List.fromJson(getJsonResult(t), SelRecommendInfo.class);
                        deliver(selRecommendInfoCommonJson4List, commonJson4ListRequestCallack);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        commonJson4ListRequestCallack.requestError(strMsg);
                    }
                })
                .params(getRecommendListParam(pageIndex, rStatue))
                .doTask();
    }

    @Override
    public void getRecommendedAllList(int pageIndex, String rStatue, final RequestCallback<CommonJson4List<RecommendList>> commonJson4ListRequestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.GETRECOMMENDEDALLLIST)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CommonJson4List<RecommendList> recommendListCommonJson4List = CommonJson4List.fromJson(getJsonResult(t), RecommendList.class);
                        deliver(recommendListCommonJson4List, commonJson4ListRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        commonJson4ListRequestCallback.requestError(strMsg);
                    }
                })
                .params(getRecommendListParam(pageIndex, rStatue))
                .doTask();
    }

    @Override
    public void getRecommendedList(int pageIndex, String rStatue, final RequestCallback<CommonJson4List<RecommendList>> commonJson4ListRequestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.GETRECOMMENDEDLIST)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CommonJson4List<RecommendList> recommendListCommonJson4List = CommonJson4List.fromJson(getJsonResult(t), RecommendList.class);
                        deliver(recommendListCommonJson4List, commonJson4ListRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        commonJson4ListRequestCallback.requestError(strMsg);
                    }
                })
                .params(getRecommendListParam(pageIndex, rStatue))
                .doTask();
    }

    @Override
    public void getRecommendInfo(final RequestCallback<CommonJson4List<SelRecommendInfo>> commonJson4ListRequestCallack) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.GETRECOMMENDINFO)
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CommonJson4List<SelRecommendInfo> selRecommendInfoCommonJson4List = CommonJson4List.fromJson(getJsonResult(t), SelRecommendInfo.class);
                        deliver(selRecommendInfoCommonJson4List, commonJson4ListRequestCallack);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        commonJson4ListRequestCallack.requestError(strMsg);
                    }
                })
                .params(getHttpParams())
                .doTask();
    }

    @Override
    public void getRecommendedInfo(String seekerId, final RequestCallback<CommonJson4List<SelRecommendInfo>> commonJson4ListRequestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CommonJson4List<SelRecommendInfo> commonJson4List = CommonJson4List.fromJson(getJsonResult(t), SelRecommendInfo.class);
                        deliver(commonJson4List, commonJson4ListRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        commonJson4ListRequestCallback.requestError(strMsg);
                    }
                })
                .url(Configuration.GETRECOMMENDEDINFO)
                .params(getRecommendedInfoParam(seekerId))
                .doTask();
    }

    /**
     * Adds the single SeekerID key to the base parameters.
     */
    private HttpParams getRecommendedInfoParam(String seekerId) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("SeekerID", seekerId);
        return httpParams;
    }

    /**
     * Shared by getRecommendList with a status, getRecommendedAllList and getRecommendedList, so a
     * key change here affects all three. rStatue is put under RStatus, with PageSize fixed at 10.
     */
    private HttpParams getRecommendListParam(int pageIndex, String rStatue) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("RStatus", rStatue);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", 10);
        return httpParams;
    }

    /**
     * Shared by getRecommendFeeList, the paging getRecommendList and getSelfRecommendList. All
     * three therefore ask for blocks of 10 rows.
     */
    private HttpParams getRecommendFeeListParam(int pageIndex) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", 10);
        return httpParams;
    }

    /**
     * Each argument maps one to one onto a key of the same name.
     */
    private HttpParams getSendRecommendParam(String BRecommendMobile, String BRName, String RecommendID) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("BRecommendMobile", BRecommendMobile);
        httpParams.put("BRName", BRName);
        httpParams.put("RecommendID", RecommendID);
        return httpParams;
    }

    /**
     * This is also the first step of applySelfRecommendParam, so any key added here goes out with
     * the self-recommend apply request too.
     */
    private HttpParams applyRecommendFeeParam(String bid) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("BID", bid);
        return httpParams;
    }

    private HttpParams applySelfRecommendParam(String bid, String rid) {
        // Reuses the fee-apply set, so BID is put first and RID is added on top. For BID b1 and
        // RID r1 the request carries the base parameters plus BID=b1 and RID=r1.
        HttpParams httpParams = applyRecommendFeeParam(bid);
        httpParams.put("RID", rid);
        return httpParams;
    }

}
