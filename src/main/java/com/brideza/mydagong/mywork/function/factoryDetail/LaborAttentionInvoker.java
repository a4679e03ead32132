/*
 * An AspectJ around-closure whose run unpacks its state into doPayOrUnPayAttentionToLabor. The
 * slot order is presenter, intermediary id, isPay, name, join point, as setFollowStateWithMessage
 * builds it.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LaborAttentionInvoker extends AroundClosure {
    public LaborAttentionInvoker(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FactoryDetailPresenter2.doPayOrUnPayAttentionToLabor((FactoryDetailPresenter2) state[0], Conversions.longValue(state[1]), Conversions.booleanValue(state[2]), (String) state[3],(JoinPoint) state[4]);
        return null;
    }

}
