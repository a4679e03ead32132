/*
 * Configuration response with a backup URL string and an integer interval; each Java name drops
 * the first letter of its JSON key, so the annotations must stay when fields are renamed.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigDataResBean {
    @SerializedName("SBackupURL")
    private String backupURL;
    @SerializedName("NChgMainServInterval")
    private int chgMainServInterval;

    public String getBackupURL() {
        return backupURL;
    }

    public void setBackupURL(String backupURL) {
        this.backupURL = backupURL;
    }

    public int getChgMainServInterval() {
        return chgMainServInterval;
    }

    public void setChgMainServInterval(int chgMainServInterval) {
        this.chgMainServInterval = chgMainServInterval;
    }
}
