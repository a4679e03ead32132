/*
 * A thin data layer for the fee screens: each method returns the Observable from one FeeApi call
 * with no scheduling, mapping or caching, so threading is left to the caller. The FeeApi
 * implementation is the network-package class that shares this class's simple name.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.FeeApi;
import com.brideza.mydagong.mywork.domain.response.EmptyRes;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.FeeHistoryListResp;
import com.brideza.mydagong.mywork.entity.FeeSetResp;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import java.util.ArrayList;

import rx.Observable;

class FeeRepository extends BaseDataModel implements FeeTag {


    /**
     * Written with its full name because this class is also called FeeRepository; each repository
     * instance creates its own.
     */
    private FeeApi apiService = new com.brideza.mydagong.mywork.network.FeeRepository();


    public Observable<ResultDataEntity<FeeAlertEntity>> getFeeAlert(String businessUUID, String timeStamp, String sign) {
        return apiService.getFeeAlert(businessUUID,timeStamp,sign);
    }


    public Observable<ResultDataEntity<FeeSetResp>> addFeeRecord(String uid, String amount, String returnDays, String laborName, String mobile, String timeStamp, String sign, boolean isDel, String entName, String workInDate) {

        // Calls getFeeSettings with a fixed 0L as its second argument, followed by amount,
        // laborName, mobile, returnDays, isDel, entName and workInDate in that order.
        return apiService.getFeeSettings(amount, 0L, laborName, mobile, returnDays, isDel, entName, workInDate);
    }


    public Observable<ResultEntity> confirmReceipt(String businessUUID, String receiveAmount, String timeStamp, String sign, long assSubsRemindId) {

        // The presenter's receipt confirmation arrives here, and the five values go to
        // updateBankCard unchanged and in the same order, with the amount already multiplied by
        // 100.
        return apiService.updateBankCard(businessUUID, receiveAmount, timeStamp, sign, assSubsRemindId);
    }

    public Observable<ResultDataEntity<FeeHistoryListResp>> getFeeHistory(String businessUUID, int index, int sort, String timeStamp, String sign) {
        return apiService.getFeeHistory(businessUUID, index, sort, timeStamp, sign);
    }

    public Observable<ResultEntity> uploadCertificate(long remindId, String feeUrl, String edvPhotoURL) {
        return apiService.confirmTransfer(remindId, feeUrl, edvPhotoURL);
    }

    public Observable<ResultEntity> deleteFees(ArrayList<Long> longs) {
        return apiService.deleteFeeRecords(longs);
    }

    public Observable<ResultEntity> updateFeeRecord(long assSubsRemindId, String uid, String amount, String returnDays, String laborName, String mobile, String timeStamp, String sign, boolean isDel, String entName, String workInDate, String receAmt) {
        // Follows the same pattern as addFeeRecord: assSubsRemindId goes first, a fixed 0 goes in
        // third place and receAmt goes last.
        return apiService.submitPaymentDetails(assSubsRemindId, amount, 0, laborName, mobile, returnDays, isDel, entName, workInDate, receAmt);
    }

    public Observable<ResultDataEntity<SubsidyRemindBean>> getSubsidyRemind(long recordId) {
        return apiService.getSubsidyRemind(recordId);
    }

    public Observable<ResultDataEntity<EmptyRes>> submitFeeData(String card) {
        // The card value is passed to unbindBankCard as given.
        return apiService.unbindBankCard(card);
    }

    public Observable<ResultDataEntity<BindingBankCardsList>> getBankCards() {
        return apiService.getBankCards();
    }

    public Observable<ResultDataEntity<EmptyRes>> uploadWorkCard(String workCardPath, int cdID) {
        // The path and cdID are passed to checkCode as given.
        return apiService.checkCode(workCardPath,cdID);
    }

    public Observable<ResultDataEntity<UidCheckouRes>> checkUid(String uid) {
        return apiService.checkUid(uid);
    }
}
