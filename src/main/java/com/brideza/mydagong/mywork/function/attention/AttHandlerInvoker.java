/*
 * Holds the arguments of an unfollow click in an AspectJ around closure, so advice can later run
 * the real handler body with them.
 */
package com.brideza.mydagong.mywork.function.attention;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class AttHandlerInvoker extends AroundClosure {
    public AttHandlerInvoker(Object[] args) {
        super(args);
    }

    // Runs the woven unfollow-click body with the arguments held by this closure.
    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not run's parameter. Slots 1, 3 and 4 are
        // unboxed and slot 5 is the join point.
        Object[] argsCopy = this.state;
        UnfollowListener.onUnfollowClickBody((UnfollowListener) argsCopy[0],Conversions.longValue(argsCopy[1]), (String) argsCopy[2],Conversions.intValue(argsCopy[3]),Conversions.intValue(argsCopy[4]),(JoinPoint) argsCopy[5]);
        return null;
    }
}
