/*
 * Query methods that forward straight to a MiscApi backed by PayUnpayRepository and return its
 * Observable unchanged. The second method passes its arguments in a different order than it
 * receives them.
 */
package com.brideza.mydagong.mywork.model;

import com.brideza.mydagong.mywork.base.LoginPresenter;
import com.brideza.mydagong.mywork.base.MiscApi;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.network.PayUnpayRepository;

import rx.Observable;

public class IntermediaryRepository extends LoginPresenter {
    private MiscApi miscApi = new PayUnpayRepository();

    public Observable<ResultEntity> queryIntermediary(long intermediaryId, boolean isPay, String name) {
        return this.miscApi.fetchItemsByIdPaged(intermediaryId, isPay, name);
    }

    /**
     * Argument order changes on the way through: name first, then eid, isPay and source.
     */
    public Observable<ResultEntity> queryIntermediaryWithSource(long eid, boolean isPay, String name, int source) {
        return this.miscApi.fetchItemsByFilterPaged(name, eid, isPay, source);
    }
}
