/*
 * Request body for posting text with optional pictures, audio and video, tagged with sender name,
 * mobile, role and device id. The JSON key "VedioList" is spelled as shown, and the server must
 * match it exactly.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import java.util.List;

public class AugenblickBean {

    @SerializedName("Text")
    private String Text;
    @SerializedName("NickName")
    private String NickName;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("PictureList")
    private List<String> PictureList;
    @SerializedName("AudioList")
    private List<AudioModel> audio;
    @SerializedName("VedioList")
    private List<VideoModel> video;
    /**
     * Evaluated for each new instance before the constructor body runs, so BaseApplication's
     * instance must already exist when this bean is built.
     */
    @SerializedName("DeviceID")
    private String DeviceID = PhoneUtils.getDeviceId(BaseApplication.getInstance());
    @SerializedName("UserRole")
    private int role;


    /**
     * The text-only form leaves all three media lists null; by default Gson leaves null fields out
     * of the JSON.
     */
    public AugenblickBean(String text, String nickName, String mobile, int role) {
        Text = text;
        NickName = nickName;
        Mobile = mobile;
        this.role = role;
    }

    public AugenblickBean(String text, String nickName, String mobile, List<String> pictureList, List<AudioModel> audio, List<VideoModel> video, int role) {
        Text = text;
        NickName = nickName;
        Mobile = mobile;
        PictureList = pictureList;
        this.audio = audio;
        this.video = video;
        this.role = role;
    }
}
