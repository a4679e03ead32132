/*
 * True for null or text that is empty after trim(), e.g. "  ".
 */
package com.common.app.base.commonutils;

public class StringUtils2 {
    public static boolean isBlank(String str){
        return str == null || str.trim().length() == 0;

    }
}
