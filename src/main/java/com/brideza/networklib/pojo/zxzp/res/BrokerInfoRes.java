/*
 * Holds one broker's id, name, phone and WeChat, read by Gson from the capitalized JSON keys, with
 * Lombok generating accessors.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BrokerInfoRes {

    @SerializedName("BrokerId")
    private int brokerId;  // 经纪人ID
    @SerializedName("BrokerName")
    private String brokerName = "";  // 经纪人姓名
    @SerializedName("BrokerPhone")
    private String brokerPhone = "";  // 经纪人电话
    @SerializedName("BrokerWechat")
    private String brokerWechat = "";  // 经纪人微信
}
