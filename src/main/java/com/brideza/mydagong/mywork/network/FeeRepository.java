/*
 * Builds requests for the fee reminder, subsidy, bank-card and ID-check calls and returns the
 * FeeApi service's Observables from getApi() without subscribing. Money typed in whole units is
 * parsed with Integer.parseInt and multiplied by 100 before sending. Non-numeric, empty or null
 * amount and returnDays strings therefore throw NumberFormatException on the calling thread before
 * any request exists. The subsidy, bank-card and check-in calls wrap with formReqBody, then set
 * token, uid and Uuid from the SUBSIDY_ keys in PrefsUtil and pass an absolute URL to the service.
 * The other calls wrap with formWodaReqBody.
 */
package com.brideza.mydagong.mywork.network;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.FeeApi;
import com.brideza.mydagong.mywork.domain.response.EmptyRes;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.FeeHistoryListResp;
import com.brideza.mydagong.mywork.entity.FeeSetResp;
import com.brideza.mydagong.mywork.entity.PutCheckinRecordBean;
import com.brideza.mydagong.mywork.entity.RecordSort;
import com.brideza.mydagong.mywork.entity.ReqDelCD;
import com.brideza.mydagong.mywork.entity.ReqSetFeeAlert2;
import com.brideza.mydagong.mywork.entity.ReqUUidCheckout;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqFeePic;
import com.brideza.mydagong.mywork.entity.request.ReqFeeReceive;
import com.brideza.mydagong.mywork.entity.request.ReqSetFeeAlert;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

public class FeeRepository extends BaseDataModel implements FeeApi {
    @Override
    public Observable<ResultDataEntity<FeeAlertEntity>> getFeeAlert(String uid, String timeStamp, String sign) {
        ReqBody reqBody = formWodaReqBody(null);
        return getApi().getCountDown(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<FeeSetResp>> getFeeSettings(String amount, long lastId, String laborName, String mobile, String returnDays, boolean del, String enterEntName, String enterDate) {
        ReqSetFeeAlert feeReq = new ReqSetFeeAlert();
        // The amount is scaled to hundredths, so "15" is sent as 1500. Inputs above 21474836
        // exceed int range when multiplied and wrap around.
        feeReq.setAmount(Integer.parseInt(amount) * 100);
        feeReq.setLaborName(laborName);
        feeReq.setMobile(mobile);
        feeReq.setReturnDays(Integer.parseInt(returnDays));
        feeReq.setDel(del);
        feeReq.setEnterDate(enterDate);
        feeReq.setEnterEntName(enterEntName);

        ReqBody<ReqSetFeeAlert> req = formWodaReqBody(feeReq);
        return getApi().setCountDown(req);
    }

    @Override
    public Observable<ResultEntity> updateBankCard(String uid, String amount, String timeStamp, String sign, long assSubsRemindId) {
        ReqFeeReceive reqFeeReceive = new ReqFeeReceive();
        reqFeeReceive.setAssSubsRemindId(assSubsRemindId);
        reqFeeReceive.setReceiveAmount(Integer.parseInt(amount));
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads. It formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // timeStamp holds seconds and is multiplied by 1000 because Date expects milliseconds, so
        // "90" becomes 90000 ms. The received amount above is sent as parsed, without the ×100
        // scaling the other amount fields use.
        String time = sdf.format(new Date(Long.parseLong(timeStamp) * 1000)); //时间戳转换成时间
        reqFeeReceive.setReceiveTime(time);

        ReqBody<ReqFeeReceive> req = formWodaReqBody(reqFeeReceive);
        return getApi().receiveMoney(req);
    }

    @Override
    public Observable<ResultDataEntity<FeeHistoryListResp>> getFeeHistory(String uid, int pageNum, int sortWay, String timeStamp, String sign) {
        RecordSort recordSort = new RecordSort();
        recordSort.setSortBy(sortWay);
        recordSort.setRecordIndex(pageNum);
        // The page size is fixed at 10 whatever the caller shows. pageNum maps to recordIndex and
        // sortWay to sortBy.
        recordSort.setRecordSize(10);
        ReqBody reqBody = formWodaReqBody(recordSort);
        return getApi().getRetFeeHistory(reqBody);
    }

    @Override
    public Observable<ResultEntity> confirmTransfer(long feeId, String workCardUrl, String certificateUrl) {
        ReqFeePic reqFeePic = new ReqFeePic();
        reqFeePic.setFeeId(feeId);
        reqFeePic.setWorkCardUrl(workCardUrl);
        reqFeePic.setVoucherUrl(certificateUrl);

        ReqBody<ReqFeePic> reqBody = formWodaReqBody(reqFeePic);
        return getApi().submitFeeAuth(reqBody);
    }

    @Override
    public Observable<ResultEntity> deleteFeeRecords(ArrayList<Long> longs) {
        ReqDelCD req = new ReqDelCD();
        // The whole id list goes to deleteCountDown in a single request.
        req.setLongs(longs);

        ReqBody<ReqDelCD> reqBody = formWodaReqBody(req);
        return getApi().deleteCountDown(reqBody);
    }

    @Override
    public Observable<ResultEntity> submitPaymentDetails(long assSubsRemindId, String amount, int retryCount, String laborName, String mobile, String returnDays, boolean isDel, String entName, String workInDate, String receAmt) {
        ReqSetFeeAlert2 feeReq = new ReqSetFeeAlert2();
        // Uses the same unit conversions as getFeeSettings; assSubsRemindId identifies the
        // reminder being modified through modifyCountDown.
        feeReq.setAmount(Integer.parseInt(amount) * 100);
        feeReq.setLaborName(laborName);
        feeReq.setMobile(mobile);
        feeReq.setReturnDays(Integer.parseInt(returnDays));
        feeReq.setDel(isDel);
        feeReq.setEnterDate(workInDate);
        feeReq.setEnterEntName(entName);
        feeReq.setAssSubsRemindId(assSubsRemindId);
        // Empty text, or any checkStringType result other than 1, sends a received amount of 0.
        // Only otherwise is receAmt parsed and scaled, so "20" becomes 2000.
        if (TextUtils.isEmpty(receAmt) || CommonUtils.checkStringType(receAmt) != 1)
            feeReq.setReceiveAmt(0);
        else feeReq.setReceiveAmt(Integer.parseInt(receAmt) * 100);

        ReqBody<ReqSetFeeAlert2> req = formWodaReqBody(feeReq);
        return getApi().modifyCountDown(req);
    }

    @Override
    public Observable<ResultDataEntity<SubsidyRemindBean>> getSubsidyRemind(long uuid) {
        ReqSetFeeAlert2 req2 = new ReqSetFeeAlert2();
        ReqBody<ReqSetFeeAlert2> req = formReqBody(req2);
        // These fields are set after wrapping, so each call sends the values stored under the
        // SUBSIDY_ keys at that moment.
        req.token = PrefsUtil.getString("SUBSIDY_TOKEN");
        req.uid = PrefsUtil.getLong("SUBSIDY_UID");
        req.Uuid = PrefsUtil.getLong("SUBSIDY_UUID");
        return getApi().getSubsidyRemind("https://api.example/Subsidy/WD_SUBS_GetSubsidyList", req);
    }

    @Override
    public Observable<ResultDataEntity<EmptyRes>> unbindBankCard(String data) {
        // The caller's string is wrapped directly as the payload, with the same stored token, uid
        // and Uuid as getSubsidyRemind.
        ReqBody<String> req = formReqBody(data);
        req.token = PrefsUtil.getString("SUBSIDY_TOKEN");
        req.uid = PrefsUtil.getLong("SUBSIDY_UID");
        req.Uuid = PrefsUtil.getLong("SUBSIDY_UUID");
        return getApi().submitEmptyRes("https://api.example/Subsidy/WD_SUBS_SubsidyApply", req);
    }

    /**
     * 获取绑定的银行卡列表
     */
    @Override
    public Observable<ResultDataEntity<BindingBankCardsList>> getBankCards() {
        // Passes new Object() as an empty payload rather than null before the stored credentials
        // are set.
        ReqBody req = formReqBody(new Object());
        req.token = PrefsUtil.getString("SUBSIDY_TOKEN");
        req.uid = PrefsUtil.getLong("SUBSIDY_UID");
        req.Uuid = PrefsUtil.getLong("SUBSIDY_UUID");
        return getApi().getBankCards("https://api.example/MyAccount/WD_UACC_GetBankCardList", req);
    }

    /**
     * 上传打卡记录
     */
    @Override
    public Observable<ResultDataEntity<EmptyRes>> checkCode(String picPath, int countDownId) {
        // The check-in picture path and countdown id form the payload, sent with the stored
        // subsidy credentials.
        PutCheckinRecordBean recordBody = new PutCheckinRecordBean();
        recordBody.setCheckinPicPath(picPath);
        recordBody.setCountDownId(countDownId);
        ReqBody req = formReqBody(recordBody);
        req.token = PrefsUtil.getString("SUBSIDY_TOKEN");
        req.uid = PrefsUtil.getLong("SUBSIDY_UID");
        req.Uuid = PrefsUtil.getLong("SUBSIDY_UUID");
        return getApi().postEmptyRes("https://api.example/Subsidy/WD_SUBS_PutCheckinRecord", req);
    }

    /**
     * 校验身份证
     */
    @Override
    public Observable<ResultDataEntity<UidCheckouRes>> checkUid(String trim) {
        // The ID-card number is sent as given in a ReqUUidCheckout to getUidByIdCard.
        ReqUUidCheckout reqUidCheckout = new ReqUUidCheckout();
        reqUidCheckout.setIDCardNum(trim);
        ReqBody req = formWodaReqBody(reqUidCheckout);
        return getApi().getUidByIdCard(req);
    }
}
