/*
 * Declares two application calls, submit and cancel, that share uid, stateCode, phone and entId.
 * Both return a raw ResultDataEntity with no typed payload.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public interface ApplyApi
{
    Observable<ResultDataEntity> submitApplication(String uid, String stateCode, String phone, String name, long entId);

    Observable<ResultDataEntity> cancelApplication(String uid, String stateCode, String phone, String code, long entId);

}
