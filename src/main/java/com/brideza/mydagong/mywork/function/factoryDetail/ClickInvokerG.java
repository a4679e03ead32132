package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import g.a.a.a.a;

public class ClickInvokerG extends a {

    public ClickInvokerG(Object[] args) {
        super(args);
    }

    /**
     * The stored args must be in the order aspect, view, third arg; they go to
     * DetailClickAspect.onClickBody.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        FactoryDetailActivity.DetailClickAspect.onClickBody((FactoryDetailActivity.DetailClickAspect) state[0], (View) state[1], (org.aspectj.lang.a) state[2]);
        return null;
    }
}
