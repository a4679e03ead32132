/*
 * Reads the current user from the application object to answer login, token and id queries, and
 * saves that user through PersistenceUtil.
 */
package com.brideza.mydagong.mywork.util;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;

public class UserSession {
	
	public static boolean isLoggedIn() {
		return getCurrentUser() != null;
	}

	/**
	 * Dereferences the user directly, so call it only when isLoggedIn is true.
	 */
	public static String getToken() {
		return getCurrentUser().getToken();
	}

	/**
	 * Returns -1 when no user is logged in.
	 */
	public static long getUserId() {
		UserInfoEntity userInfo = getCurrentUser();
		if (userInfo != null)
			return userInfo.getUserId();
		else
			return -1L;
	}

	public static UserInfoEntity getCurrentUser() {
		return WodedagongApp.getInstance().getUserInfo();
	}

	public static void persistCurrentUser() {
		UserInfoEntity curUser = getCurrentUser();
		PersistenceUtil.saveUserInfo(curUser);
	}
	
}
