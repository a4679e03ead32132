/*
 * Thin model that forwards an enroll lookup by mobile to the EnrollRemoteSource created in its
 * constructor and returns that call's Observable unchanged.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.base.EnrollApi;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public class BarCodeModel extends BarCodeBaseModel {
    private EnrollApi remoteSource;

    BarCodeModel() {
        remoteSource = new EnrollRemoteSource();
    }

    Observable<ResultDataEntity<EnrollResEntity>> queryEnrollByMobile(String mobile) {
        return remoteSource.submitEnroll(mobile);
    }
}
