/*
 * Runs the click handling that an AspectJ around advice wraps: run ignores its argument and
 * forwards the three captured state slots to NoDoubleClickListener2.handleClick, returning null.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包: 转发到 NoDoubleClickListener2 的点击处理
 * @see NoDoubleClickListener2
 */
public class ClickAspectClosure extends AroundClosure {
    public ClickAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the listener, the clicked View and the JoinPoint in that
        // order, or these casts throw ClassCastException.
        NoDoubleClickListener2.handleClick((NoDoubleClickListener2) state[0],(View) state[1],(org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
