/*
 * Small static helpers: building a public asset address, copying to the clipboard, formatting a
 * distance and sending a job application request whose result is ignored.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.PersonalApplyRecruitReq;
import com.brideza.networklib.pojo.zxzp.res.PersonalApplyRecruitRes;

public class CommonUtils {
    public static String getUrlForAliOssPublic(String imgName) {
        // The name is inserted as is, with no URL encoding.
        return String.format("http://public-assets.example/%s", imgName);
    }

    /**
     * Any exception, for example a missing clipboard service, makes this return false instead of
     * throwing.
     */
    public static boolean copyStr(Context con, String str) {
        boolean result;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            clipboardManager.setPrimaryClip(clipData);
            result = true;
        } catch (Exception e) {
            result = false;
        } finally {
        }

        return result;
    }

    public static String formatDistance(double distance) {
        // Above 1000 metres it shows kilometres with one decimal, so 1500.0 gives 1.5公里. Otherwise
        // it shows whole metres, truncated, so 999.9 gives 999米 and 1000.0 gives 1000米.
        return distance > 1000.0 ? String.format("%.1f公里", distance / 1000.0) : (int) distance + "米";
    }

    public static void personApplyRecruit(PersonalApplyRecruitReq req) {
        // Both callbacks are empty, so the caller learns nothing of success or failure.
        HttpData.getInstance().PersonalApplyRecruit(new BaseObserver<PersonalApplyRecruitRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalApplyRecruitRes> t) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        }, ReqObjectToJson.createReqBodyZX(req, false));
    }
}
