/*
 * A picture record (an int flag, a description, a URL and a provider name) that implements
 * Android's Parcelable, so it can travel inside a Parcel. writeToParcel and the Parcel constructor
 * must handle the four fields in the same order, and CREATOR ties the two together.
 */
package com.brideza.mydagong.mywork.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FactoryPicEntity implements Parcelable {

    private int IsUgc;
    private String PicDesc;
    private String PicUrl;
    private String ProviderName;

    public int getIsUgc() {
        return IsUgc;
    }

    public void setIsUgc(int isUgc) {
        IsUgc = isUgc;
    }

    public String getPicDesc() {
        return PicDesc;
    }

    public void setPicDesc(String picDesc) {
        PicDesc = picDesc;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain values are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, String, String, String must match the reads in the Parcel constructor
        // exactly. Changing the order or adding a field on one side only shifts every later read.
        dest.writeInt(this.IsUgc);
        dest.writeString(this.PicDesc);
        dest.writeString(this.PicUrl);
        dest.writeString(this.ProviderName);
    }

    /**
     * Lets callers create an empty instance and fill it through setters, apart from rebuilding one
     * from a Parcel.
     */
    public FactoryPicEntity() {
    }

    protected FactoryPicEntity(Parcel in) {
        this.IsUgc = in.readInt();
        this.PicDesc = in.readString();
        this.PicUrl = in.readString();
        this.ProviderName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances; newArray
     * supplies typed arrays when lists of these are parcelled.
     */
    public static final Creator<FactoryPicEntity> CREATOR = new Creator<FactoryPicEntity>() {
        @Override
        public FactoryPicEntity createFromParcel(Parcel source) {
            return new FactoryPicEntity(source);
        }

        @Override
        public FactoryPicEntity[] newArray(int size) {
            return new FactoryPicEntity[size];
        }
    };
}
