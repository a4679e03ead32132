/*
 * Describes one bank card as read from JSON: Gson fills each field from the key named on it.
 * Implementing Parcelable lets the same object be flattened into an Android Parcel by
 * writeToParcel and rebuilt by CREATOR, which reads the nine values back in exactly the order they
 * were written. Adding a field means adding it at the same position in both places.
 */
package com.brideza.mydagong.mywork.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankCardResBean implements Parcelable {

    @SerializedName("BankAccountID")
    private int bankAccountId;
    @SerializedName("BankName")
    private String bankName;
    @SerializedName("AccountNum")
    private String accountNum;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * Gson matches the key Defaut by its exact spelling; when that key is missing this stays
     * false.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankAccountId);
        dest.writeString(bankName);
        dest.writeString(accountNum);
        dest.writeString(createTime);
        // The flag is written as one byte, 1 for true and 0 for false, and read back by comparing
        // that byte with 0.
        dest.writeByte((byte) (defaultCard ? 1 : 0));
        dest.writeString(errReason);
        dest.writeString(expireDate);
        dest.writeString(picNumPath);
        dest.writeString(picPath);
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

    /**
     * Required by Parcelable: Android looks up this static CREATOR field to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<BankCardResBean> CREATOR = new Parcelable.Creator<BankCardResBean>() {

        @Override
        public BankCardResBean createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor, then assigns each field directly in the
            // same order writeToParcel used.
            BankCardResBean bean = new BankCardResBean();
            bean.bankAccountId = source.readInt();
            bean.bankName = source.readString();
            bean.accountNum = source.readString();
            bean.createTime = source.readString();
            // Any nonzero byte reads back as true, so the 1 written for true round-trips.
            bean.defaultCard = source.readByte() != 0;
            bean.errReason = source.readString();
            bean.expireDate = source.readString();
            bean.picNumPath = source.readString();
            bean.picPath = source.readString();
            return bean;
        }

        @Override
        public BankCardResBean[] newArray(int size) {
            return new BankCardResBean[size];
        }
    };
}
