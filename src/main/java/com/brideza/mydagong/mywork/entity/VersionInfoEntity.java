/*
 * Describes an app release as Gson reads it: package size and MD5, app identity, client, maximum
 * and minimum version strings, an update version and type, the update log, time and download link,
 * plus a hasNew flag. Every value is kept as given with no checks, and each accessor only reads or
 * writes its own field.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class VersionInfoEntity {

    /**
     * Kept as a long so sizes past the int limit of about 2.1 billion still fit.
     */
    private long Size;
    private String MD5;
    private String APPID;
    private String APPKey;
    private String APPName;
    /**
     * Version values stay strings and this class compares none of them, so any ordering of
     * ClientVersion, MaxVersion and MinVersion has to be done elsewhere.
     */
    private String ClientVersion;
    private String MaxVersion;
    private String MinVersion;
    private int UpdateVersion;
    private int UpdateType;
    /**
     * The JSON key is pinned to Text, so renaming this field or its accessors leaves the wire
     * format unchanged, but editing the annotation changes it.
     */
    @SerializedName("Text")
    private String UpdateLog;
    private String UpdateTime;
    /**
     * Read from and written to the SoftWareUrl key, not DownloadUrl.
     */
    @SerializedName("SoftWareUrl")
    private String DownloadUrl;

    /**
     * Defaults to false when neither the JSON nor setHasNew supplies a value.
     */
    private boolean hasNew;

    public long getSize() {
        return Size;
    }

    public void setSize(long Size) {
        this.Size = Size;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getAPPKey() {
        return APPKey;
    }

    public void setAPPKey(String APPKey) {
        this.APPKey = APPKey;
    }

    public String getAPPName() {
        return APPName;
    }

    public void setAPPName(String APPName) {
        this.APPName = APPName;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public void setClientVersion(String ClientVersion) {
        this.ClientVersion = ClientVersion;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public int getUpdateVersion() {
        return UpdateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        UpdateVersion = updateVersion;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public String getUpdateLog() {
        return UpdateLog;
    }

    public void setUpdateLog(String updateLog) {
        UpdateLog = updateLog;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getMaxVersion() {
        return MaxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        MaxVersion = maxVersion;
    }

    public String getMinVersion() {
        return MinVersion;
    }

    public void setMinVersion(String minVersion) {
        MinVersion = minVersion;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
