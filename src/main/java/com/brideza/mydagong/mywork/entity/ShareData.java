/*
 * Carries three strings for a share action: a path, a title and a subtitle. Each is set and read
 * through plain accessors with no checks, so any of them may be null.
 */
package com.brideza.mydagong.mywork.entity;

public class ShareData {
    private String pathName;//填写小程序启动的路径
    private String shareTitle;
    private String subTitle;

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
