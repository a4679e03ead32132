package com.brideza.mydagong.mywork.download;

public class DownLoadConst {
    /**
     * The prefix being removed does not occur in this string, so the value is
     * "com.brideza.mydagong.mywork_release.apk".
     */
    public static String DOWNLOADAPPNAME = "com.brideza.mydagong.mywork"
            .replace("com.brideza.dagong.work.", "") + "_release.apk";
    public static boolean showUpdateDialog = false;
}
