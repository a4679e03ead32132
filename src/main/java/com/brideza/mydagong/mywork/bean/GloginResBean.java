/*
 * Receives the login result from JSON: certification and registration state, the real name, a
 * token with its expiry stamp, a server stamp and two numeric ids. Gson fills each field by its
 * annotated key; absent keys leave ints at 0, booleans false and Strings null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class GloginResBean {

  @SerializedName("CertStatus")
  private int CertStatus;
  @SerializedName("IsCheckIDCard")
  private boolean IsCheckIDCard;
  @SerializedName("RealName")
  private String RealName;
  @SerializedName("RegisterStatus")
  private boolean RegisterStatus;
  /**
   * Held as a 32-bit int, so a JSON number beyond the int range fails to parse rather than
   * wrapping.
   */
  @SerializedName("ServerTimeStamp")
  private int ServerTimeStamp;
  @SerializedName("Token")
  private String Token;
  @SerializedName("TokenExpireTimeStamp")
  private int TokenExpireTimeStamp;
  @SerializedName("UUID")
  private int UUID;
  @SerializedName("UserID")
  private int UserID;

  /**
   * Returns the int CertStatus value as received despite the is prefix; it is an int, not a
   * boolean.
   */
  public int isCertStatus() {
    return CertStatus;
  }

  public void setCertStatus(int CertStatus) {
    this.CertStatus = CertStatus;
  }

  public boolean isIsCheckIDCard() {
    return IsCheckIDCard;
  }

  public void setIsCheckIDCard(boolean IsCheckIDCard) {
    this.IsCheckIDCard = IsCheckIDCard;
  }

  public String getRealName() {
    return RealName;
  }

  public void setRealName(String RealName) {
    this.RealName = RealName;
  }

  public boolean isRegisterStatus() {
    return RegisterStatus;
  }

  public void setRegisterStatus(boolean RegisterStatus) {
    this.RegisterStatus = RegisterStatus;
  }

  public int getServerTimeStamp() {
    return ServerTimeStamp;
  }

  public void setServerTimeStamp(int ServerTimeStamp) {
    this.ServerTimeStamp = ServerTimeStamp;
  }

  public String getToken() {
    return Token;
  }

  public void setToken(String Token) {
    this.Token = Token;
  }

  public int getTokenExpireTimeStamp() {
    return TokenExpireTimeStamp;
  }

  public void setTokenExpireTimeStamp(int TokenExpireTimeStamp) {
    this.TokenExpireTimeStamp = TokenExpireTimeStamp;
  }

  public int getUUID() {
    return UUID;
  }

  public void setUUID(int UUID) {
    this.UUID = UUID;
  }

  public int getUserID() {
    return UserID;
  }

  public void setUserID(int UserID) {
    this.UserID = UserID;
  }
}
