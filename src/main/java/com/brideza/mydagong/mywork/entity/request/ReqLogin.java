/*
 * Login and registration request. The transient fields UserName, PassWord, SourceID and
 * IsNeedRegAgain are skipped by Gson's default exclusion, so they exist only in memory, while the
 * rest go out, including the code sent as MobileVCode. RegSource defaults to 2 and can be changed,
 * but PlatType 101 and UserType 2 have no setters.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

public class ReqLogin {

    /**
     * Because the field is transient it is left out of Gson output, so setting it does not change
     * the request body.
     */
    private transient String UserName;
    private transient String PassWord;
    private String NickName;
    /**
     * The default of 2 applies unless setRegSource replaces it.
     */
    private int RegSource = 2;
    private transient int SourceID;
    private String DeviceID;
    private String Mobile;
    /**
     * Stored as CertCode but written under the MobileVCode key.
     */
    @SerializedName("MobileVCode")
    private String CertCode;
    private String SecretFree;
    private int LoginType;
    private String LatLng;
    private int LoginPlate;
    /**
     * Transient like the credentials above, so it only carries state between callers in memory.
     */
    private transient boolean IsNeedRegAgain;
    private int PlatType = 101;
    private int UserType = 2;

    public String getSecretFree() {
        return SecretFree;
    }

    public void setSecretFree(String SecretFree) {
        this.SecretFree = SecretFree;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int LoginType) {
        this.LoginType = LoginType;
    }

    public String getLatLng() {
        return LatLng;
    }

    public void setLatLng(String LatLng) {
        this.LatLng = LatLng;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCertCode() {
        return CertCode;
    }

    public void setCertCode(String CertCode) {
        this.CertCode = CertCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        this.PassWord = passWord;

    }

    public int getLoginPlate() {
        return LoginPlate;
    }

    public void setLoginPlate(int loginPlate) {
        LoginPlate = loginPlate;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getRegSource() {
        return RegSource;
    }

    public void setRegSource(int RegSource) {
        this.RegSource = RegSource;
    }

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int SourceID) {
        this.SourceID = SourceID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public boolean isNeedRegAgain() {
        return IsNeedRegAgain;
    }

    /**
     * The setter name drops the Is prefix; it writes the transient IsNeedRegAgain flag.
     */
    public void setNeedRegAgain(boolean needRegAgain) {
        IsNeedRegAgain = needRegAgain;
    }
}
