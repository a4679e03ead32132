package com.brideza.mydagong.mywork.findjob;

import java.util.Locale;

/** The user's phone as shown (middle digits hidden) and the user id as its code carries it. */
public final class PhoneMaskUtils {
    private PhoneMaskUtils() {
    }

    /** "12345678901" gives "123****8901"; a shorter text is shown as it is. */
    public static String mask(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The user id in the code's nine digits ("000000000" is no user). */
    public static String encodeUserId(long userId) {
        return String.format(Locale.ROOT, "%09d", userId);
    }
}
