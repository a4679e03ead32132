package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a version check: the newest version and where to get it.
 */
public class UpdateResBean {
    @SerializedName("VersionName")
    private String versionName;
    @SerializedName("DownloadUrl")
    private String downloadUrl;
    @SerializedName("Description")
    private String description;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
