/*
 * Declares the account-related remote calls. Each returns an RxJava Observable that delivers a
 * ResultDataEntity wrapping the typed payload, and callers receive the result by subscribing.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.ServerTimestampEntity;
import com.brideza.mydagong.mywork.entity.ServiceH5;
import com.brideza.mydagong.mywork.entity.UgcHistoryResp;
import com.brideza.mydagong.mywork.entity.VersionInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;

import rx.Observable;

public interface AccountApi
{
    Observable<ResultDataEntity<ServerTimestampEntity>> getServerTime();

    Observable<ResultDataEntity<BrokerDisInfo>> getBrokerInfo(double latitude, double longitude, long id, String name);

    /**
     * index and count page through the history: index picks the position and count sets how many
     * entries to fetch.
     */
    Observable<ResultDataEntity<UgcHistoryResp>> getUgcHistory(int index, int count);

    Observable<ResultDataEntity<CodeRsp>> requestLoginCode(String phone);

    Observable<ResultDataEntity<LoginResponseEntity>> login(String phone, String code);

    /**
     * The argument order differs from verifyIdCardFromAlbum. Here status sits between the front
     * image name and clientId, and the back image name comes last.
     */
    Observable<ResultDataEntity<IdCardWrapper>> verifyIdCard(String name, String idCardNum, String frontImageName, int status, String clientId, String backImageName);

    /**
     * There is no status argument in this variant, and the back image name comes before clientId.
     */
    Observable<ResultDataEntity<IdCardWrapper>> verifyIdCardFromAlbum(String name, String idCardNum, String frontImageName, String backImageName, String clientId);

    Observable<ResultDataEntity<ServiceH5>> getServiceH5();

    Observable<ResultDataEntity<VersionInfoEntity>> getVersionInfo();

}
