/*
 * Gson target for the login and registration reply: token, user id, expiry and server timestamps,
 * and flags for new users and authentication. It has getters only, so its fields are filled only
 * by deserialization.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResBean {
    //登录注册返回的bean
    /**
     * Token : 登陆后台后返回的token
     * Uid : uid
     * NExpireTimeStamp : 登录过期时间
     * bNew : 是否是新用户 true-新用户，false-老用户
     * bAuth : 实名认证状态 true-已认证，false-未认证
     * nTimeStamp : 服务器时间戳 秒
     */

    @SerializedName("Token")
    private String token;
    /**
     * Read as a long, while both timestamps are ints; a missing key leaves any of these at 0 and
     * the two booleans at false.
     */
    @SerializedName("Uid")
    private long uid;
    @SerializedName("NExpireTimeStamp")
    private int nExpireTimeStamp;
    @SerializedName("BNew")
    private boolean bNew;
    @SerializedName("BAuth")
    private boolean bAuth;
    @SerializedName("NTimeStamp")
    private int nTimeStamp;

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public int getnExpireTimeStamp() {
        return nExpireTimeStamp;
    }

    public boolean isbNew() {
        return bNew;
    }

    public boolean isbAuth() {
        return bAuth;
    }

    public int getnTimeStamp() {
        return nTimeStamp;
    }
}
