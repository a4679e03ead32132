/*
 * Android helpers for dialing a number, reading the app's label, hiding the soft keyboard,
 * classifying a string by its character set, and opening a location in Baidu Map. openMap is the
 * main map entry point. It picks one of four paths: the Baidu Map app or a browser page, and
 * coordinates or an address. Coordinates equal to Double.MIN_VALUE mean "use the address". Every
 * intent started here carries FLAG_ACTIVITY_NEW_TASK, so the application instance, not just an
 * Activity, can launch it.
 */
package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.app.base.commonutils.AppUtils;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import app.util.ToastUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * 拨打电话
     *
     * @param mContext
     * @param phone    电话号码
     */
    public static void dialPhone(Context mContext, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        // NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty number never builds a URI and shows the failure toast instead.
        if (!TextUtils.isEmpty(phone)) {
            Uri uri = Uri.parse("tel:" + phone);
            intent.setData(uri);
            // resolveActivity returns null when no installed app handles "tel:". That case becomes
            // a toast rather than an exception. A failure during startActivity after resolution is
            // only printed.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils2.showCustomToast(WodedagongApp.getInstance(), "拨打电话失败,请重试");
            }
        } else {
            ToastUtils2.showCustomToast(WodedagongApp.getInstance(), "拨打电话失败,请重试");
        }
    }

    /**
     * Used by openMap and openBaiduMapByAddress to choose between the app URI scheme and the web
     * page.
     */
    private static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * 判断应用是否安装
     *
     * @param name
     * @return
     */
    public static boolean isAppInstalled(String name) {
        // Asks the package manager whether the package is installed.
        return PhoneUtils.isAppInstalled(WodedagongApp.getInstance(), name);
    }

    /**
     * 获取应用名称
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        // Looks up this app's own PackageInfo and resolves the label's resource id to text. If the
        // package lookup fails, the exception is printed and the method returns null. That null
        // then appears as "null" in the map URLs.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the web geocoder page for a coordinate in whatever handles ACTION_VIEW on an http URL,
     * typically a browser.
     */
    private static void openWebMapByCoordinate(Context context, double slat, double slon) {
        String url = buildCoordinateUrl(String.valueOf(slat), String.valueOf(slon), getAppName(context));
        Uri mapUri = Uri.parse(url);
        Intent loction = new Intent(Intent.ACTION_VIEW, mapUri);
        loction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loction);
    }

    /**
     * String.valueOf on the doubles gives text like "39.9" and "116.4", so the query becomes
     * "location=39.9,116.4". Coordinates are declared as bd09ll.
     */
    private static String buildCoordinateUrl(String latitude, String longitude, String appName) {
        return String.format("http://api.map.baidu.com/geocoder?location=%s,%s&coord_type=bd09ll&output=html&src=%s",
                latitude, longitude, appName);
    }

    /**
     * Uri.encode percent-escapes the address, so spaces and Chinese characters survive in the
     * query. appName is inserted unencoded.
     */
    private static String buildAddressUrl(String addr, String appName) {
        return String.format("http://api.map.baidu.com/geocoder?address=%s&coord_type=bd09ll&output=html&src=%s", Uri.encode(addr),
                appName);
    }

    /**
     * The keyboard is dismissed for the window that input belongs to. A view not yet attached has
     * no window token to pass.
     */
    public static void hideKeyboard(Context appContext, View input) {
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * 判断字符串类型：1 全是数字，2 全是字母，3 全是汉字，4 数字或 x，否则 999
     */
    public static int checkStringType(String txt) {
        // Tests run in order: digits, letters, CJK ideographs, then digits or x/X. The first match
        // wins. An empty string matches "[0-9]*" and returns 1. A null txt fails in matcher.
        // Example: "12a" fails every pattern and returns 999, and "11010519491231002X" returns 4.
        String regex = "[0-9]*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(txt);
        if (m.matches()) {//全是数字
            return 1;
        } else {
            regex = "[a-zA-Z]*";
            p = Pattern.compile(regex);
            m = p.matcher(txt);
            if (m.matches()) {//全是字母
                return 2;
            } else {
                // Covers U+4E00 to U+9FA5 only. Mixed text such as "北京1" matches none of the first
                // three patterns and falls through.
                regex = "[\u4e00-\u9fa5]*";
                p = Pattern.compile(regex);
                m = p.matcher(txt);
                if (m.matches()) {//全是汉字
                    return 3;
                } else {
                    // Accepts any mix of digits and x in either case. "x" alone or "XX" also
                    // returns 4.
                    regex = "[xX0-9]*";
                    p = Pattern.compile(regex);
                    m = p.matcher(txt);
                    regex = "[0-9]*";
                    Pattern p1 = Pattern.compile(regex);
                    Matcher m1 = p1.matcher(txt);
                    if (m.matches() || m1.matches()) {//身份证号
                        return 4;
                    }
                }
            }
        }
        return 999;
    }

    /**
     * 打开地图，经纬度有效时按经纬度打开，地址参数无效
     * <p>
     * 如果安装了百度地图，则打开百度地图，否则打开浏览器
     */
    public static void openMap(Context context, double changlicolat, double changlicoLon, String Destination) {

        // 如果安装了百度地图，则打开百度地图

        if (isBaiduMapInstalled()) {

            // Double.MIN_VALUE, the smallest positive double, is the "no coordinate" marker. If
            // either value equals it, the address is used. A coordinate of 0.0 is still treated as
            // valid.
            if (changlicolat == Double.MIN_VALUE || changlicoLon == Double.MIN_VALUE) {

                // 经纬度为无效值（Double.MIN_VALUE）时按地址打开
                openBaiduMapByAddress(Destination, context);

            } else {
                // 使用经纬度打开百度地图
                openBaiduMapByCoordinate(context, changlicolat, changlicoLon);
            }

        } else {

            if (changlicolat == Double.MIN_VALUE || changlicoLon == Double.MIN_VALUE) {
                openWebMapByAddress(Destination, context);
            } else {
                // Launches with the application instance instead of the caller's context. The
                // NEW_TASK flag set in openWebMapByCoordinate is what makes that launch possible.
                openWebMapByCoordinate(WodedagongApp.getInstance(), changlicolat, changlicoLon);
            }
        }
    }

    /**
     * 打开百度地图
     *
     * @param latitude
     * @param longitude
     */
    private static void openBaiduMapByCoordinate(Context context, double latitude, double longitude) {
        // 构建Uri
        Intent intent = new Intent();
        // %s formats each double via Double.toString. The text after "#Intent;" names the scheme
        // and target package for the URI. The app label comes from the local getAppName here,
        // while the address paths use AppUtils.
        intent.setData(Uri.parse(String.format(
                "baidumap://map/geocoder?location=%s,%s&coord_type=bd09ll&src=%s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                latitude, longitude, getAppName(WodedagongApp.getInstance()))));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 调用外部应用 不用try
        context.startActivity(intent);
    }

    /**
     * 开始百度地图导航
     * <p>
     * /如果没有安装百度地图,则打开浏览器访问百度地图URL
     */
    public static void openBaiduMapByAddress(String address, Context context) {
        // Checks installation again because this method is public and can be called directly. If
        // the app is missing, it falls back to the web page.
        if (isBaiduMapInstalled()) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(String.format(
                    "baidumap://map/geocoder?address=%s&coord_type=bd09ll&src=%s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                    Uri.encode(address), AppUtils.getAppName(context))));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            openWebMapByAddress(address, context);

        }
    }

    private static void openWebMapByAddress(String address, Context context) {
        // The address goes into the URL encoded, and AppUtils supplies the src name.
        String url = buildAddressUrl(address, AppUtils.getAppName(context));
        Uri mapUri = Uri.parse(url);
        // An http URL with ACTION_VIEW is handled by a browser or another app that opens web
        // links.
        Intent loction = new Intent(Intent.ACTION_VIEW, mapUri);
        loction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loction);
    }

}
