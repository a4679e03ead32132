/*
 * Reads the installed app's version name and compares dotted version strings numerically, one
 * segment at a time. The singleton keeps the last Context passed to getInstance in a static field,
 * and getVersion reads that context. getInstance must therefore be called with a context before
 * the instance methods are used. The two predicates pad a server version to three segments and
 * then call versionComparison with the local version as first argument.
 */
package com.brideza.mydagong.mywork.download.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

/**
 * 版本管理工具类
 */
public class VersionManagementUtil {
    private static final VersionManagementUtil INSTANCE =new VersionManagementUtil();
    private static Context mContext;
    /**
     * Every call replaces the shared static context, so the predicates use whichever context was
     * passed most recently.
     */
    public static VersionManagementUtil getInstance(Context context) {
        mContext = context;
        return INSTANCE;
    }
    /**
     * 获取本地版本名称
     *
     * @return
     */
    public String getVersion() {
        // If the package lookup throws, a fixed version name is returned, so the comparisons still
        // get a parseable value.
        try {
            PackageInfo pi=mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "5.5.8";
        }
    }

    /**
     * 版本号比较，从第一个点号分割的整数开始进行大小比较：
     * 1. 若version2 > version1，返回1
     * 2. 若version2 = version1，返回0
     * 3. 若version2 < version1，返回-1
     */
    public static int versionComparison(String version1, String version2) {
        // An empty or null argument counts as equal, so callers see "no difference".
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }
        if (version2.equals(version1)) {
            return 0;
        }
        String[] ver2 = version2.split("\\.");
        String[] ver1 = version1.split("\\.");

        // Holds the shorter segment count, so the loop only indexes segments both strings have.
        int maxLength = Math.min(ver2.length,ver1.length);
        int i;
        int diff = 0;
        for (i = 0; i < maxLength; i++) {
            // Each segment must be a plain integer; a segment such as "2-beta" throws
            // NumberFormatException to the caller.
            diff = Integer.parseInt(ver2[i]) - Integer.parseInt(ver1[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else { // ver2已经和ver1一样了
            // With all shared segments equal, any non-zero trailing segment decides. For example
            // "1.2" against "1.2.1" gives 1, while "1.2" against "1.2.0" gives 0.
            for (int j = i; j < ver2.length; j++) {
                if (Integer.parseInt(ver2[j]) > 0) {
                    return 1;
                }
            }
            // Continues from the index where the shared loop ended, now scanning version1's extra
            // segments.
            for (; i < ver1.length; i++) {
                if (Integer.parseInt(ver1[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

    /**
     * Parses the integer that starts at index i and runs up to the next '.' or the end. It returns
     * {value, index of that dot or the length}, so getValue("10.2", 0) gives {10, 2}. An empty
     * run, such as i at a dot, throws NumberFormatException.
     */
    public static int[] getValue(String version, int i) {
        int[] ints = new int[2];
        StringBuilder stringBuilder = new StringBuilder();
        while (i < version.length() && version.charAt(i) != '.') {
            stringBuilder.append(version.charAt(i));
            i++;
        }
        ints[0] = Integer.parseInt(stringBuilder.toString());
        ints[1] = i;
        return ints;
    }
    /**
     * 强制更新判断
     *
     * @param minVersionName 强制版本名称
     * @return true:强制升级
     */
    public boolean isLocalLessMinVersion(String minVersionName) {
        Integer  localVersionNum=Integer.parseInt(getVersion().replace(".", ""));
        // The number of dots gives the segment count, so "2" is padded to "2.0.0" and "2.1" to
        // "2.1.0".
        int index = minVersionName.length()-minVersionName.replace(".", "").length();
        if(index ==0)
        {
            minVersionName=minVersionName+".0.0";
        }else if(index ==1){
            minVersionName=minVersionName+".0";
        }
        Integer minVersionNum=Integer.parseInt(minVersionName.replace(".", ""));
        // A positive result means minVersion is greater than local. For example, local 1.2.0
        // against min 1.3 returns 1, which means true. There is no catch here, so parse errors
        // reach the caller.
        return  versionComparison(getVersion(), minVersionName) > 0;
    }

    /**
     * 判断本地版本是否不低于最新版本
     *
     * @param maxVersionName 最新版本名称
     * @return true:无需更新
     */
    public boolean isLocalGteMaxVersion(String maxVersionName) {
        try {
            Integer localVersionNum=Integer.parseInt(getVersion().replace(".", ""));
            int index = maxVersionName.length()-maxVersionName.replace(".", "").length();
            if(index ==0)
            {
                maxVersionName=maxVersionName+".0.0";
            }else if(index ==1){
                maxVersionName=maxVersionName+".0";
            }
            Integer maxVersionNum=Integer.parseInt(maxVersionName.replace(".", ""));

            // A result of 0 or below means max is not greater than local. For example, local 1.3.0
            // against max 1.3 returns 0, which means true.
            return  versionComparison(getVersion(), maxVersionName) <= 0;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure this reports "not up to date", so checkUpdate continues into the
            // forced or recommended branches.
            return false;
        }

    }

}
