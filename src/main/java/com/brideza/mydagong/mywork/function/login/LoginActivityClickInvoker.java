/*
 * AspectJ around-closure: run ignores its params, treats state[0] as a LoginActivity and state[1]
 * as the View, calls onViewClick, and returns null.
 */
package com.brideza.mydagong.mywork.function.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivityClickInvoker extends AroundClosure {

	
	public LoginActivityClickInvoker(Object[] args) {
		super(args);
		
	}
	@Override
	public Object run(Object[] params) {
		Object[] args = super.state;
		((LoginActivity) args[0]).onViewClick((View) args[1]);
		return null;
	}

}
