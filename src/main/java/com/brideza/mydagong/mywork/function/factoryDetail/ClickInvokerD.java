/*
 * Closure whose run ignores its arguments and passes the guard, view and join point stored at
 * state indexes 0, 1 and 2 to BasicInfoClickGuard.performClick.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvokerD extends AroundClosure {

    public ClickInvokerD(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BasicInfoClickGuard.performClick((BasicInfoClickGuard) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
