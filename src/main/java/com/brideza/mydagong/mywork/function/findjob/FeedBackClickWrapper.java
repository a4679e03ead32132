package com.brideza.mydagong.mywork.function.findjob;

import android.view.View;

import g.a.a.a.a;

public class FeedBackClickWrapper extends a {
   public FeedBackClickWrapper(Object[] objArr) {
      super(objArr);
   }

   // Runs the woven click body with the captured listener, view and join point
   @Override
   public Object a(Object[] objArr) {
      // Slots must hold the listener, the view and the join point in that order, or the casts
      // throw.
      Object[] state = this.a;
      SubmitClickListener.handleNoDoubleClick((SubmitClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
      return null;
   }
}
