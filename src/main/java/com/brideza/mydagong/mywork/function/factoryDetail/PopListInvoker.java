/*
 * An AspectJ around-closure whose run, when the aspect proceeds, unpacks its state into
 * FactoryPopListActivity.doIntermediaryItemAction. The slot order is activity, an int, an
 * IntermediaryInDetail and the join point. Whoever builds the state array must keep that order, or
 * the casts in run fail.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PopListInvoker extends AroundClosure {
        public PopListInvoker(Object[] args) {
                super(args);
        }
        @Override
        public Object run(Object[] args) {
                Object[] state = this.state;
                FactoryPopListActivity.doIntermediaryItemAction((FactoryPopListActivity) state[0], Conversions.intValue(state[1]),
                                (IntermediaryInDetail) state[2], (JoinPoint) state[3]);
                return null;
        }

}
