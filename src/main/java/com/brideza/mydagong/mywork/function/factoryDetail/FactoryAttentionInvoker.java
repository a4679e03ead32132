/*
 * An AspectJ around-closure that, when the aspect proceeds, unpacks its state array and runs
 * doPayOrUnPayAttentionToFactory. The slots must keep the order submitFollow builds: presenter,
 * eid, isPay, name, source, join point. A different order makes the casts or Conversions calls
 * fail.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FactoryAttentionInvoker extends AroundClosure {
        public FactoryAttentionInvoker(Object[] args) {
                super(args);
        }
        @Override
        public Object run(Object[] args) {
                Object[] state = this.state;
                FactoryDetailPresenter2.doPayOrUnPayAttentionToFactory((FactoryDetailPresenter2) state[0], Conversions.longValue(state[1]), Conversions.booleanValue(state[2]), (String) state[3],Conversions.intValue(state[4]),(JoinPoint) state[5]);
                return null;
        }

}
