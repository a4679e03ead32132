/*
 * Request for an update check, naming the app by a string name and an int type, which is 0 when
 * unset.
 */
package com.brideza.mydagong.mywork.entity.request;

/**
 * 检测更新
 */

public class ReqUpdateCheck {

    private String AppName;
    private int AppType;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int appType) {
        AppType = appType;
    }
}
