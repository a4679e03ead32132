package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.view.View;

import g.a.a.a.a;

/**
 * 切面闭包: 转发到 NoDoubleClickListener2 的点击处理
 * @see InterWebDetailActivity.NoDoubleClickListener2
 */
public class ClickAspectClosure extends a {
    public ClickAspectClosure(Object[] args) {
        super(args);
    }

    /**
     * state holds the listener, the clicked view and a third value at indexes 0, 1 and 2, and the
     * casts fix that order.
     */
    @Override
    public Object a(Object[] args) {
        Object[] state = this.a;
        InterWebDetailActivity.NoDoubleClickListener2.handleClick((InterWebDetailActivity.NoDoubleClickListener2) state[0],(View) state[1],(org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
