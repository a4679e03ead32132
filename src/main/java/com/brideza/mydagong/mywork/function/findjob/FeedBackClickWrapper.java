package com.brideza.mydagong.mywork.function.findjob;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackClickWrapper extends AroundClosure {
   public FeedBackClickWrapper(Object[] objArr) {
      super(objArr);
   }

   // Runs the woven click body with the captured listener, view and join point
   @Override
   public Object run(Object[] objArr) {
      // Slots must hold the listener, the view and the join point in that order, or the casts
      // throw.
      SubmitClickListener.handleNoDoubleClick((SubmitClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
      return null;
   }
}
