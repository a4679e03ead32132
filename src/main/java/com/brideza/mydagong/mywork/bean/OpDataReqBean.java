/*
 * Request body for posting text and media under a user id. The NickName and DeviceID are read from
 * PrefsUtils and PhoneUtils by field initializers, so both are captured when the object is
 * constructed. Any list passed as null stays null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.PrefsUtils;

import java.util.List;

public class OpDataReqBean {

    @SerializedName("Text")
    String txt;
    @SerializedName("UserID")
    long uid;
    @SerializedName("NickName")
    private String name=PrefsUtils.getNickName();
    @SerializedName("PictureList")
    List<String> picList;
    @SerializedName("AudioList")
    List<AudioModel> audio;
    @SerializedName("VedioList")
    List<VideoModel> video;
    @SerializedName("DeviceID")
    private String DeviceID = PhoneUtils.getDeviceId(BaseApplication.getInstance());


    public OpDataReqBean(String txt,long uid, List<String> picList, List<AudioModel> audio, List<VideoModel> video) {
        this.txt = txt;
        this.uid=uid;
        this.picList = picList;
        this.audio = audio;
        this.video = video;
    }

}
