/*
 * Treats a string as a mobile number when it is exactly 11 characters long and starts with 1.
 */
package com.brideza.mydagong.mywork.utils;

public class PhoneNumberLegalCheck {

    public static boolean isMobile(String number) {
        if (number.length() != 11) {
            return false;
        }
        if (!number.startsWith("1")) {
            return false;
        }
        return true;
    }
}
