/*
 * Generic request envelope carrying the shared parameters: app version, timestamp, language,
 * device, token, user ids, app key, signature, ticket and protocol version. The payload travels in
 * Data as a String. The typed rawData is transient, so Gson never serializes it.
 */
package com.brideza.networklib.pojo.base;

import com.google.gson.annotations.SerializedName;
import com.brideza.networklib.NetLibUtils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 公共参数设置
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReqBody<T> {
    //基础参数
    @SerializedName("AppVer")
    public String appVer = "5.5.8";//App版本号
    /**
     * Has no default, so it stays 0 until the caller sets it.
     */
    @SerializedName("TimeStamp")
    public long timeStamp;
    @SerializedName("Lang")
    public String lang = "CN";
    @SerializedName("DeviceName")
    private String deviceName = "android";
    @SerializedName("DeviceType")
    public String deviceType = "androidWD";
    /**
     * Read from NetLibUtils once, when each instance is constructed.
     */
    @SerializedName("DeviceId")
    public String deviceId = NetLibUtils.getAndroidID();
    @SerializedName("Token")
    public String token;
    @SerializedName("Uid")
    public long uid = 0;
    //用戶Id
    public long Uuid;

    @SerializedName("AppKey")
    public String appKey = "WDApp";
    //签名
    @SerializedName("Sign")
    public String sign;

    //请求的数据
    @SerializedName("Data")
    public String data;

    @SerializedName("Ticket")
    private String ticket;

    //请求的数据,原始数据类,该字段无需参数,T为实际参数类
    transient public T rawData;
    /**
     * app请求版本
     */
    @SerializedName("Version")
    private int version = 103;
}
