/*
 * AspectJ around-closure: run ignores its params, treats state[0] as a
 * LoginActivity.OneKeyClickListener and state[1] as the View, then calls onNoDoubleClick.
 */
package com.brideza.mydagong.mywork.function.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivityEClickInvoker extends AroundClosure {

	
	public LoginActivityEClickInvoker(Object[] args) {
		super(args);
		
	}
	@Override
	public Object run(Object[] params) {
		Object[] args = super.state;
		((LoginActivity.OneKeyClickListener) args[0]).onNoDoubleClick((View) args[1]);
		return null;
	}

}
