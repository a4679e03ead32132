package com.brideza.mydagong.mywork.function.intermediarydetail;

import g.a.a.a.a;
import g.a.a.a.b;

import org.aspectj.lang.JoinPoint;

// 环绕通知放行时，用保存的参数执行 payOrUnPayAttentionToLabor
public class PayLaborClosure extends a{

    public PayLaborClosure(Object[] clos) {
        super(clos);
    }

    @Override
    public Object a(Object[] args) {
        // This reads the array given to the constructor, not args. Indices 0 to 5 must follow the
        // order built in IntermediaryDetailPresenter2.a.
        long intermediaryId = b.c(a[1]);
        boolean isPay = b.a(a[2]);
        boolean isFromSearch = b.a(a[3]);
        String mName = (String)a[4];
        IntermediaryDetailPresenter2.payOrUnPayAttentionToLabor((IntermediaryDetailPresenter2)a[0], intermediaryId, isPay, isFromSearch, mName, (JoinPoint)a[5]);
        // The target method is void, so null is returned.
        return null;
    }
}
