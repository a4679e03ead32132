package com.brideza.mydagong.mywork.function.intermediarydetail;

import g.a.a.a.a;
import g.a.a.a.b;

import org.aspectj.lang.JoinPoint;

// 环绕通知放行时，用保存的参数执行 payOrUnPayAttentionToFactory
public class PayFactoryClosure extends a{

    public PayFactoryClosure(Object[] initArgs) {
        super(initArgs);
    }

    @Override
    public Object a(Object[] args) {
        // This reads the constructor array, not args. Indices 0 to 4 must match the order built in
        // IntermediaryDetailPresenter2.a.
        long eid = b.c(a[1]);
        boolean isPay = b.a(a[2]);
        boolean isFromSearch = b.a(a[3]);
        IntermediaryDetailPresenter2.payOrUnPayAttentionToFactory((IntermediaryDetailPresenter2)a[0], eid, isPay, isFromSearch, (JoinPoint)a[4]);
        return null;
    }
}
