/*
 * Holds one video clip for upload or display, with URL, size, duration and preview-image path
 * mapped to the "Vedio" JSON keys.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class VideoModel {
    public VideoModel(String data, String len, long recordTime,String localPic) {
        this.data = data;
        this.len = len;
        // A long duration is stored as decimal text, e.g. 15000 becomes "15000".
        this.recordTime = String.valueOf(recordTime);
        this.localPic=localPic;
    }

    @SerializedName("VedioUrl")
    String data;
    @SerializedName("VedioSize")
    String len;
    @SerializedName("VedioTime")
    String recordTime;
    @SerializedName("VedioPicUrl")
    String localPic;

    /**
     * This form leaves localPic null until setLocalPic fills it in; a null time becomes the text
     * "null".
     */
    public VideoModel(String data, String len, String time) {
        this.data = data;
        this.len=len;
        this.recordTime=String.valueOf(time);
    }

    public String getData() {
        return data;
    }

    public String getLen() {
        return len;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getLocalPic() {
        return localPic;
    }

    public void setLocalPic(String localPic) {
        this.localPic = localPic;
    }

    public void setData(String data) {
        this.data = data;
    }
}
