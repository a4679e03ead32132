package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import g.a.a.a.a;

public class ClickInvokerC extends a {

    public ClickInvokerC(Object[] args) {
        super(args);
    }

    /**
     * The stored args must be in the order guard, view, third arg; they go to
     * EnterHubClickGuard.performClick.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        FactoryDetailActivity.EnterHubClickGuard.performClick(
                (FactoryDetailActivity.EnterHubClickGuard) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }

}
