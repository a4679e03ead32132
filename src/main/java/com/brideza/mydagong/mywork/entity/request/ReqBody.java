package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Signed envelope of every WodaApi request: the payload travels as the JSON string Data, signed
 * together with the timestamp (BaseDataModel.formReqBody and its variants fill it).
 */
@Data
public class ReqBody<T> {
    @SerializedName("AppVer")
    private String appVer;
    @SerializedName("TimeStamp")
    private long timeStamp;
    @SerializedName("DeviceName")
    private String deviceName;
    @SerializedName("Token")
    public String token;
    @SerializedName("Uid")
    public long uid;
    public long Uuid;
    @SerializedName("Sign")
    private String sign;
    @SerializedName("Data")
    private String data;
    /**
     * The payload before serialisation; Gson skips it, only Data is sent.
     */
    private transient T rawData;
}
