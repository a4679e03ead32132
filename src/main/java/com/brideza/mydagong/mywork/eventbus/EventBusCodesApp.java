/*
 * Integer codes carried in event-bus messages to signal list and filter refreshes, location
 * updates and login state changes.
 */
package com.brideza.mydagong.mywork.eventbus;

public class EventBusCodesApp {


    public static final  int REFRESH_MAIN_WORK_FRAGMENT_LOCAL_CHANGE = 1000; //刷新工作列表地址信息

    public static final  int REFRESH_MAIN_WORK_FRAGMENT_FILTER_CHANGE = 2000; //刷新过滤信息


    public static final  int REFRESH_BAIDU_LOCAL = 0x01; //刷新baidu定位地址数据信息

    /**
     * 0xbb8 and 0xbb9 are 3000 and 3001 in decimal, keeping them apart from the other codes.
     */
    public static final  int LOGIN_SUCCESS = 0xbb8; //成功登录
    public static final  int LOGIN_OUT = 0xbb9; //退出登录




}
