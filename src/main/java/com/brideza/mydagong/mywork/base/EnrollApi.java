/*
 * Declares a single enrollment call that sends all its content as one string and returns a typed
 * result.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public interface EnrollApi
{
    Observable<ResultDataEntity<EnrollResEntity>> submitEnroll(String enrollContent);
}
