package com.brideza.mydagong.mywork.utils;

import android.content.Context;

/**
 * Contract for checking, starting and clearing login state. Every call receives the caller's
 * Context.
 */
public interface ILoginFilter {
    /**
     * 判断当前是否是登录状态
     * @param context
     * @return true 已登录 false 未登录
     */
    public boolean isLogin(Context context);

    /**
     * 登录
     * @param context
     */
    public void login(Context context);

    /**
     * 清理当前登录状态
     * @param context
     */
    public void clearLoginStatus(Context context);
}
