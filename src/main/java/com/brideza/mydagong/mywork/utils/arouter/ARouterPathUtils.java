/*
 * Route path constants shared by ARouter navigation calls and the login interceptor; each value is
 * the exact string a screen is registered and looked up under. LOGIN, MAIN, SPLASH and GUIDE are
 * the paths the interceptor lets through without a login check, so changing one of those values
 * changes which screens a logged-out user can open.
 */
package com.brideza.mydagong.mywork.utils.arouter;

public interface ARouterPathUtils {
    String MAIN = "/APP/MAIN";
    String LOGIN = "/APP/LOGIN";
    String SPLASH = "/MAIN/SPLASH";
    String GUIDE = "/MAIN/GUIDE";
    String MANUFACTURING_ZONE = "/MANUFACTURING/ZONE";
    String MANUFACTURINGZEONE_SEARCH = "/manufacturingzone/search";
    String MINE_ABOUTUS = "/MINE/ABOUTUS";
    String MINE_AGENT = "/MINE/AGENT";
    String MINE_COLLECT = "/MINE/COLLECT";
    String WORK_CATEGORY = "/WORK/CATEGORY";
    String WORK_CHOISE_ADDR = "/WORK/CHOISE/ADDR";
    String WORK_CALLMEBYBOSS = "/WORK/CALLMEBYBOSS";
    String URL_BASE_WEBVIEW = "/BASE/WEBVIEW";
    String LOGOUT = "/MINE/LOGOUT";
    String LOGOUT_REASON = "/MINE/LOGOUT/REASON";
    String LOGOUT_SEND_SMS = "/MINE/LOGOUT/SENDSMS";
    String LOGOUT_SURE = "/MINE/LOGOUT/SURE";
    String REUPDATE_PIC = "/REUPDATE/PIC";//重新上传头像
    String URL_BIGPHOTO = "/common/bigphoto";
    String SETTING = "/MINE/SETTING";
    String ABOUTAPP = "/MINE/ABOUTAPP";//关于
    String UPGRADE_ITEM = "/upgrade/item";//升级项目
    String MINE_UPDATE_HISTORY = "/MINE/UPDATE/HISTORY";//个人信息修改记录
    String MINE_COLLECT_2 = "/mime/collect/v2";
    String FEED_BACK = "/MINE/FEEDBACK";
    String FEED_BACK_HISTORY = "/feedback/history";
    String MY_APPLY_JOB = "/MINE/APPLY/JOB";
    String COMPANY_INFO="/company/info";
}
