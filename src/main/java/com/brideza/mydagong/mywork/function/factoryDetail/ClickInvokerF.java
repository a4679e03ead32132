package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import g.a.a.a.a;

public class ClickInvokerF extends a {

    public ClickInvokerF(Object[] args) {
        super(args);
    }

    /**
     * The stored args must be in the order guard, view, third arg; they go to
     * MealsIntroClickGuard.performClick.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        FactoryDetailActivity.MealsIntroClickGuard.performClick(
                (FactoryDetailActivity.MealsIntroClickGuard) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
