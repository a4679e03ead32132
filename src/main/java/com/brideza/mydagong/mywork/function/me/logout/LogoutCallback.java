package com.brideza.mydagong.mywork.function.me.logout;

/**
 * 账号注销回调
 *
 */

public interface LogoutCallback {
}
