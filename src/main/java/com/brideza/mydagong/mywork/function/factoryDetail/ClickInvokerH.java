package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import g.a.a.a.a;

public class ClickInvokerH extends a {

    public ClickInvokerH(Object[] args) {
        super(args);
    }

    /**
     * The stored args must be in the order aspect, view, third arg; they go to
     * AttentionClickAspect.onAttentionClickBody.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        FactoryDetailActivity.AttentionClickAspect.onAttentionClickBody(
                (FactoryDetailActivity.AttentionClickAspect) state[0], (View) state[1], (org.aspectj.lang.a) state[2]);
        return null;
    }
}
