/*
 * Reports from preferences whether a recommend or subsidy session exists. Each group has a uuid
 * and a uid, which count as present when the stored long is above zero, and a token, which counts
 * as present when the stored string is non-empty.
 */
package com.brideza.mydagong.mywork.utils;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.util.PrefsUtil;

public class UUIDCheck {

    public static boolean checkUUID(){
        return PrefsUtil.getLong("RECOMMEND_UUID") > 0 ;
    }
    public static boolean checkUID(){
        return PrefsUtil.getLong("RECOMMEND_UID") > 0 ;
    }
    public static boolean checkToken(){
       return !TextUtils.isEmpty(PrefsUtil.getString("RECOMMEND_TOKEN")) ;
    }


    public static boolean checkSubSidyUUID(){
        return PrefsUtil.getLong("SUBSIDY_UUID") > 0 ;
    }
    public static boolean checkSubSidyUID(){
        return PrefsUtil.getLong("SUBSIDY_UID") > 0 ;
    }
    public static boolean checkTSubSidyoken(){
        return !TextUtils.isEmpty(PrefsUtil.getString("SUBSIDY_TOKEN")) ;
    }
}
