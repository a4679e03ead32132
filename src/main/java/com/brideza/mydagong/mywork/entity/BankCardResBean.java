/*
 * Bank-card record that Gson fills from capitalised JSON keys and that travels between Android
 * components as a Parcelable. Gson sets all eleven fields. The CREATOR rebuilds an instance by
 * reading values in the exact sequence writeToParcel writes them: an int id, three strings, one
 * byte for the default flag, then four more strings. Any change to either side must be mirrored on
 * the other.
 */
package com.brideza.mydagong.mywork.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankCardResBean implements Parcelable {

    /**
     * The read order must match writeToParcel one-for-one. Moving one read shifts every later
     * value, for example a string would be read where the int id was written.
     */
    public static final Creator<BankCardResBean> CREATOR = new Creator<BankCardResBean>() {
        @Override
        public BankCardResBean createFromParcel(Parcel in) {
            // Starts from a fresh instance, so openinfo and ServiceMobile are null after
            // unparcelling even if they were set before.
            BankCardResBean bankCardResBean = new BankCardResBean();
            bankCardResBean.bankAccountId = in.readInt();
            bankCardResBean.bankName = in.readString();
            bankCardResBean.accountNum = in.readString();
            bankCardResBean.createTime = in.readString();
            // Any nonzero byte becomes true. writeToParcel writes 1 for true and 0 for false, so
            // the value round-trips exactly.
            bankCardResBean.defaultCard = in.readByte()!=0;
            bankCardResBean.errReason = in.readString();
            bankCardResBean.expireDate = in.readString();
            bankCardResBean.picNumPath = in.readString();
            bankCardResBean.picPath = in.readString();
            return bankCardResBean;
        }

        @Override
        public BankCardResBean[] newArray(int size) {
            return new BankCardResBean[size];
        }
    };
    @SerializedName("BankAccountID")
    private int bankAccountId;
    @SerializedName("BankName")
    private String bankName;
    @SerializedName("AccountNum")
    private String accountNum;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * The JSON key is spelled Defaut, and Gson matches only this exact spelling.
     */
    @SerializedName("Defaut")
    private boolean defaultCard;
    @SerializedName("ErrReason")
    private String errReason;
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("PicNumPath")
    private String picNumPath;
    @SerializedName("PicPath")
    private String picPath;
    @SerializedName("OpenInfo")
    private String openinfo;
    @SerializedName("ServiceMobile")
    private String ServiceMobile;

    public String getOpeninfo() {
        return openinfo;
    }

    public void setOpeninfo(String openinfo) {
        this.openinfo = openinfo;
    }

    public String getServiceMobile() {
        return ServiceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        ServiceMobile = serviceMobile;
    }

    public String getErrReason() {
        return errReason;
    }

    public void setErrReason(String errReason) {
        this.errReason = errReason;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPicNumPath() {
        return picNumPath;
    }

    public void setPicNumPath(String picNumPath) {
        this.picNumPath = picNumPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag mask is 0.
        return 0;
    }

    /**
     * Only these nine fields are written; other fields come back at their defaults after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankAccountId);
        dest.writeString(bankName);
        dest.writeString(accountNum);
        dest.writeString(createTime);
        // The boolean is stored as a single byte, 1 or 0, because it is read back with the
        // CREATOR's != 0 test.
        dest.writeByte((byte) (defaultCard?1:0));
        dest.writeString(errReason);
        dest.writeString(expireDate);
        dest.writeString(picNumPath);
        dest.writeString(picPath);
    }

    public int getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    @Override
    public String toString() {
        // Prints eight fields. errReason, openinfo and ServiceMobile are not included.
        return "BankCardResBean{" +
                "bankAccountId=" + bankAccountId +
                ", bankName='" + bankName + '\'' +
                ", accountNum='" + accountNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", defaultCard=" + defaultCard +
                ", expireDate='" + expireDate + '\'' +
                ", picNumPath='" + picNumPath + '\'' +
                ", picPath='" + picPath + '\'' +
                '}';
    }
}
