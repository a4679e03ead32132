/*
 * Wraps one error message, set by the constructor and returned unchanged by getS.
 */
package com.brideza.mydagong.mywork.bean;

public class ErrorBus {
	String message;

	public ErrorBus(String message) {
		this.message = message;
	}
	public String getS(){
		return message;
	};
}
