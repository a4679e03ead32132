/*
 * Carries changeAttention's arguments until BlackAspect proceeds, then sends the labor follow
 * request.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// 环绕通知放行时，用保存的参数执行 payOrUnPayAttentionToLabor
public class PayLaborClosure extends AroundClosure {

    public PayLaborClosure(Object[] clos) {
        super(clos);
    }

    @Override
    public Object run(Object[] args) {
        // Indices follow the array built in changeAttention: presenter, boxed id, isPay,
        // isFromSearch, mName, then the join point. The target method is void, so run returns
        // null.
        long intermediaryId = Conversions.longValue(state[1]);
        boolean isPay = Conversions.booleanValue(state[2]);
        boolean isFromSearch = Conversions.booleanValue(state[3]);
        String mName = (String)state[4];
        IntermediaryDetailPresenter2.payOrUnPayAttentionToLabor((IntermediaryDetailPresenter2)state[0], intermediaryId, isPay, isFromSearch, mName, (JoinPoint)state[5]);
        return null;
    }
}
