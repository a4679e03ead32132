package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvokerG extends AroundClosure {

    public ClickInvokerG(Object[] args) {
        super(args);
    }

    /**
     * The stored args must be in the order aspect, view, third arg; they go to
     * HireClickGuard.onNoDoubleClickBody.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HireClickGuard.onNoDoubleClickBody((HireClickGuard) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
