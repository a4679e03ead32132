/*
 * Login and registration request body holding the mobile number, verification code, device
 * identifier, registration source and a flag that forces re-registration.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

/**
 * Description :登陆和注册的参数
 */

public class LoginRegReqBean extends ReqBean {

    /**
     * Mobile : 手机号
     * CertCode : 验证码
     * RegSource : 注册来源 0-未知 1-招工APP（默认） 2-招工小程序
     * DeviceID : 设备标识
     */

    @SerializedName("Mobile")
    private String sPhone;
    @SerializedName("CertCode")
    private String sCertCode;
    /**
     * Computed once for each instance at construction, so an instance can be built only after
     * BaseApplication.getInstance() returns the application; under Java string concatenation a
     * null device id would become the text "ADnull".
     */
    @SerializedName("DeviceID")
    private String deviceID = "AD" + PhoneUtils.getDeviceId(BaseApplication.getInstance().getApplicationContext());
    /**
     * Set to 1 both here and in the constructor, and it has no setter, so every request built from
     * this class sends RegSource 1.
     */
    @SerializedName("RegSource")
    private int sourceID = 1;
    /**
     * Reaches the server only through serialization; it has no getter or setter, so the
     * constructor argument cannot be changed later.
     */
    @SerializedName("IsNeedRegAgain")//是否需要强制重新注册，默认false
    private boolean isNeedRegAgain;

    public LoginRegReqBean(String sPhone, String sCertCode, boolean isNeedRegAgain) {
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
