/*
 * Declares two paged item queries that both return a bare ResultEntity. One filters by userId and
 * timeLimit, the other by startDateTime, id and canViewCount.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import rx.Observable;

public interface MiscApi
{
    Observable<ResultEntity> fetchItemsByIdPaged(long userId, boolean isFactory, String timeLimit);

    Observable<ResultEntity> fetchItemsByFilterPaged(String startDateTime, long id, boolean isFactory, int
            canViewCount);
}
