/*
 * Describes an available app version: an integer version number, a short version string, a
 * download link and a change log. Unlike the other result holders it does not extend DataEntity
 * and only implements Serializable.
 */
package com.brideza.mydagong.mywork.entity.result;

import java.io.Serializable;

public class VersionResult implements Serializable {

    /**
     * Held as an int, so it can be compared numerically, while VersionShort is only text.
     */
    private int Version;
    private String VersionShort;
    private String DownLoadUrl;
    private String ChangeLog;

    public String getChangeLog() {
        return ChangeLog;
    }

    public void setChangeLog(String changeLog) {
        ChangeLog = changeLog;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        DownLoadUrl = downLoadUrl;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getVersionShort() {
        return VersionShort;
    }

    public void setVersionShort(String versionShort) {
        VersionShort = versionShort;
    }

}
