package com.common.app.base.commonutils;

/**
 * @decs: 手机相关 工具类
 */
public final class PhoneUtils {


    /**
     * 手机格式：11位数+首位为1
     */
    public static boolean isPhoneNumber(String mobiles) {
        // A null argument throws NullPointerException here.
        mobiles = mobiles.trim();
        // Inner spaces are removed too, so "138 0013 8000" counts as 11 characters.
        mobiles = mobiles.replaceAll(" ", "");
        // The length, the leading "1" and that every character is a digit are checked.
        return mobiles.matches("1[0-9]{10}");
    }
}
