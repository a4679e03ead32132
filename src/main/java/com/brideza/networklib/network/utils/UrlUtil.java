/*
 * Collects endpoint paths as static final Strings so they can serve as Retrofit annotation values,
 * which must be compile-time constants. The paths are relative and join onto the base URL of the
 * Retrofit instance whose services use them.
 */
package com.brideza.networklib.network.utils;

public class UrlUtil {
    public static final String api = "http://www.media.example/";

    /****************************************************************************/
    //用户相关

    public static final String userLogin = "mblogin.do";

    public static final String forgetPwd = "mbforgetPwd.do";

    public static final String userRegister = "mbregister.do";
    /****************************************************************************/
    //发送验证码

    public static final String getVerifyCode = "getVerityCode.do";

    /**
     * Unlike the neighbouring paths this one has no .do suffix, so it is requested exactly as
     * written.
     */
    public static final String sendVerifyCode = "mbsend";
    /****************************************************************************/
    //首页

    public static final String getBannerList = "mobile/listSlides.do";
    /****************************************************************************/
    //直播

    public static final String getLivesList = "mobile/listLives.do";
    /****************************************************************************/
    //资讯

    public static final String getZixunList = "mobile/listArticles.do";

    //测试
    public static final String TEST = "/success";
}
