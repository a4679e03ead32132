/*
 * Turns response status codes into user-facing text: 990001 and 990003 to 990009 become a network
 * hint, 990002 a re-login prompt, and any other code keeps the original message.
 */
package com.brideza.mydagong.mywork.util;

public class ErrorMessages {

	/**
	 * 获取友好的错误信息，以便展示给用户
	 * @param statusCode 数据报状态码
	 * @param originMsg 原始的错误消息
	 * @return 友好的错误信息
	 */
	public static String getErrorMessage(int statusCode, String originMsg) {
		switch (statusCode) {

			case 990001:
			case 990003:
			case 990004:
			case 990005:
			case 990006:
			case 990007:
			case 990008:
			case 990009:
				return "网络可能不通，等会再试一下吧~";
			case 990002:
				return "登录状态失效了，重新登录一下吧~";
			default:
				return originMsg;
		}
	}
}
