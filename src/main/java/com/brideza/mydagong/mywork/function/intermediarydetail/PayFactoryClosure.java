/*
 * Holds the arguments captured by requestList and replays them as the factory follow request when
 * BlackAspect proceeds.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// 环绕通知放行时，用保存的参数执行 payOrUnPayAttentionToFactory
public class PayFactoryClosure extends AroundClosure {

    public PayFactoryClosure(Object[] initArgs) {
        super(initArgs);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array built in requestList: presenter, boxed eid, isPay, isFromSearch, then
        // the join point. Reordering either side breaks these casts.
        long eid = Conversions.longValue(state[1]);
        boolean isPay = Conversions.booleanValue(state[2]);
        boolean isFromSearch = Conversions.booleanValue(state[3]);
        IntermediaryDetailPresenter2.payOrUnPayAttentionToFactory((IntermediaryDetailPresenter2)state[0], eid, isPay, isFromSearch, (JoinPoint)state[4]);
        return null;
    }
}
