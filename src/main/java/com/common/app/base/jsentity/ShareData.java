/*
 * Plain holder for three share fields: a path name, a title and a subtitle, each with a getter and
 * setter and null until set.
 */
package com.common.app.base.jsentity;

public class ShareData {

    private String pathName;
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
