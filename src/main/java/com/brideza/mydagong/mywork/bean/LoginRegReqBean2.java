/*
 * Same login and registration body as LoginRegReqBean but without its ReqBean superclass, with a
 * LoginPlate code and a NickName added.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

/**
 * Description :登陆和注册的参数
 */

public class LoginRegReqBean2 {
    /**
     * Mobile : 手机号
     * CertCode : 验证码
     * RegSource : 注册来源 0-未知 1-招工APP（默认） 2-招工小程序
     * DeviceID : 设备标识
     * LoginPlate : 登录来源 0位未知 1Android 2iOS
     */

    @SerializedName("Mobile")
    private String sPhone;
    @SerializedName("CertCode")
    private String sCertCode;
    /**
     * Evaluated for each instance at construction, so BaseApplication.getInstance() must already
     * return the application; a null device id would concatenate to "ADnull".
     */
    @SerializedName("DeviceID")
    private String deviceID = "AD" + PhoneUtils.getDeviceId(BaseApplication.getInstance().getApplicationContext());
    @SerializedName("RegSource")
    private int sourceID = 1;
    @SerializedName("IsNeedRegAgain")//是否需要强制重新注册，默认false
    private boolean isNeedRegAgain;
    /**
     * Fixed at 1 with no setter, so every instance sends LoginPlate 1.
     */
    @SerializedName("LoginPlate")
    private int LoginPlate = 1;
    /**
     * Starts non-null, so Gson, which drops null fields by default, always writes the NickName
     * key.
     */
    @SerializedName("NickName")
    private String nickName = "";


    public LoginRegReqBean2(String sPhone, String sCertCode, boolean isNeedRegAgain) {
        this.sPhone = sPhone;
        this.sCertCode = sCertCode;
        this.sourceID = 1;
        this.isNeedRegAgain = isNeedRegAgain;
    }

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String phone) {
        this.sPhone = phone;
    }

    public String getsCertCode() {
        return sCertCode;
    }

    public void setsCertCode(String certCode) {
        this.sCertCode = certCode;
    }
}
