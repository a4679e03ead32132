/*
 * Holds a user's account, profile and session fields, with Lombok generating the accessors and
 * both constructors. The data field carries a JSON string, which getD parses into the nested Data
 * type for the user's broker and store identifiers.
 */
package com.brideza.mydagong.mywork.utils;

import com.cn.zenlenix.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields, so adding or
 * renaming a field changes all of them.
 */
@lombok.Data
@AllArgsConstructor
@NoArgsConstructor
public class UserInfoEntity {

    private int CertStatus;
    private String DGZSToken;
    /**
     * A raw JSON string, not an object; read it through getD.
     */
    private String data;
    private String Email;
    private String EmployeeID;
    private boolean FirstLogin;
    private boolean IsCheckIDCard;
    private String Mobile;
    private String RealName;
    private boolean RegisterStatus;
    private long ServerTimeStamp;
    private String Token;
    private long TokenExpireTimeStamp;
    private int UUID;
    private int UserID;
    private String UserName;
    private String AvatarUrl;
    private int Gender;
    private long MemberId;
    private String Name;
    private String UserSign;
    private String Code;
    private int Id;
    private String Phone;
    private int Sex;
    private String Lng;
    private String Lat;
    private String Birth;
    private String Avatar;
    private String Address;
    private String Source;

    /**
     * Parses the JSON held in {@code data}.
     */
    public Data getD() {
        // No result is cached here: each call passes the current data string to GsonUtils again.
        return GsonUtils.jsonStrToBean(this.data, Data.class);
    }

    @lombok.Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class Data {
        /**
         * Gson matches JSON keys to these exact capitalized names rather than to the lower-camel
         * field names.
         */
        @SerializedName("Name")
        private String name;
        @SerializedName("BrokerUserID")
        private int brokerUserID;
        @SerializedName("StoreName")
        private String storeName;
        @SerializedName("DgzsUid")
        private int dgzsUid;
        @SerializedName("DgzsGuid")
        private int dgzsGuid;
        @SerializedName("WDUserID")
        private int wDUserID;
        @SerializedName("StoreID")
        private int storeID;
    }
}
