package com.brideza.mydagong.mywork.function.attention;

import g.a.a.a.a;
import g.a.a.a.b;

import org.aspectj.lang.JoinPoint;

public class AttHandlerInvoker extends a {
    public AttHandlerInvoker(Object[] args) {
        super(args);
    }

    // Runs the woven unfollow-click body with the arguments held by this closure.
    @Override
    public Object a(Object[] args) {
        // Fixed slot order: listener, ID, name, two ints, join point. Changing it breaks the casts
        // below.
        Object[] argsCopy = this.a;
        AttFragment.UnfollowListener.onUnfollowClickBody((AttFragment.UnfollowListener) argsCopy[0],b.c(argsCopy[1]), (String) argsCopy[2],b.b(argsCopy[3]),b.b(argsCopy[4]),(JoinPoint) argsCopy[5]);
        return null;
    }
}
