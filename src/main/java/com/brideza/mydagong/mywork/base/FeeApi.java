/*
 * Declares the remote calls for fees, payments and bank cards as Observables. Several calls that
 * submit or change data take a phone number and a verification code alongside their other
 * arguments. Calls return either a bare ResultEntity or a ResultDataEntity with a typed payload.
 */
package com.brideza.mydagong.mywork.base;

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

public interface FeeApi
{
    /**
     * The boolean isWechat travels next to the bank-account fields, so callers pass both sets of
     * fields in one call.
     */
    Observable<ResultEntity> submitPaymentDetails(long feeId, String phone, int checkoutType, String accountNumber, String bankName, String price, boolean isWechat, String account, String agentPhone, String code);

    Observable<ResultEntity> confirmTransfer(long factoryId, String phone, String code);

    /**
     * The code is an int here, while the other calls in this interface take it as a String. A code
     * such as "0123" therefore arrives as 123.
     */
    Observable<ResultDataEntity<EmptyRes>> checkCode(String phone, int code);

    /**
     * Pages with index and count, and passes the timestamp and token as explicit arguments.
     */
    Observable<ResultDataEntity<FeeHistoryListResp>> getFeeHistory(String clientId, int index, int count, String timestamp, String token);

    Observable<ResultDataEntity<FeeSetResp>> getFeeSettings(String types, long bankId, String bankName, String accountNumber, String accountName, boolean isWechat, String phone, String code);

    Observable<ResultDataEntity<FeeAlertEntity>> getFeeAlert(String code, String username, String password);

    /**
     * Takes the ids as a list of boxed longs, so several records can be removed in one call.
     */
    Observable<ResultEntity> deleteFeeRecords(ArrayList<Long> feeIds);

    Observable<ResultDataEntity<BindingBankCardsList>> getBankCards();

    Observable<ResultDataEntity<SubsidyRemindBean>> getSubsidyRemind(long id);

    Observable<ResultEntity> updateBankCard(String phone, String bankName, String accountNumber, String code, long factory);

    /**
     * Only a stateCode is needed here, with no phone or code.
     */
    Observable<ResultDataEntity<EmptyRes>> unbindBankCard(String stateCode);

    Observable<ResultDataEntity<UidCheckouRes>> checkUid(String uid);
}
