/*
 * Event object pairing an int type with an optional Bundle. The constants give one type value and
 * the Bundle keys for location data.
 */
package com.brideza.mydagong.mywork.entity;

import android.os.Bundle;

public class MessageEvent {
    public static final int LOC_PERM_DENY = 1;
    public static final String KEY_LOC_PERM_DENY = "perm_deny";
    public static final String KEY_LNG = "longitude";
    public static final String KEY_LAT = "latitude";
    public static final String KEY_CITY = "city";
    public static final String KEY_DISTRICT = "district";
    public int type;
    public Bundle bundle;//携带信息

    /**
     * Leaves type at 0 and bundle null.
     */
    public MessageEvent(){}

    public MessageEvent(int type) {
        this.type = type;
    }
}
