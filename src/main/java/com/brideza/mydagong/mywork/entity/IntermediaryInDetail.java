/*
 * Describes one intermediary, with Gson's @SerializedName(value = ...) binding the shared
 * Sp-prefixed keys and NewestHir. StoreID, JFFSpID, TagList, the two HotPush index floats and
 * distance bind by their own names. Each accessor stores or returns a field, with no checks and no
 * derived values.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IntermediaryInDetail {

    /**
     * Both ids default to 0 when their keys are missing, which cannot be told apart from a real 0.
     */
    private long StoreID;
    private long JFFSpID;
    @SerializedName(value = "SpId")
    private long SpId;
    /**
     * Filled from SpShortName despite the HotPush prefix; the same holds for the SpRateIndex and
     * SpSendTotal mappings below.
     */
    @SerializedName(value = "SpShortName")
    private String HotPushSpShortName;
    @SerializedName(value = "SpLogo")
    private String SpLogo;
    @SerializedName(value = "SpAddr")
    private String address;
    @SerializedName(value = "SpMobile")
    private String SpTelephoneNum;
    @SerializedName(value = "SpGroupQq")
    private String SpQqGroup;
    /**
     * Declared as ArrayList rather than List, so setTagList accepts only that concrete type.
     */
    private ArrayList<String> TagList;
    @SerializedName(value = "SpAttSts")
    private int SpAttentionSts;
    @SerializedName(value = "SpRateIndex")
    private float HotPushSpRateIndex;
    /**
     * An int count from SpSendTotal, while IntermediaryEntity and IntermediaryDetailEntity keep
     * that key in a long.
     */
    @SerializedName(value = "SpSendTotal")
    private int HotPushSpTotalSend;
    /**
     * HotPushCompRateIndex and HotPushSpDissIndex have no annotation, bind by these names and stay
     * 0.0 if absent.
     */
    private float HotPushCompRateIndex;
    private float HotPushSpDissIndex;
    @SerializedName(value = "SpLat")
    private double Latitude;
    @SerializedName(value = "SpLong")
    private double Longitude;
    /**
     * A String from NewestHir, kept as text with no numeric parsing.
     */
    @SerializedName(value = "NewestHir")
    private String price;
    /**
     * Package-private, with no access modifier, so classes in this package can write it directly
     * without going through setDistance.
     */
    int distance;

    public long getStoreID() {
        return StoreID;
    }

    public void setStoreID(long storeID) {
        StoreID = storeID;
    }

    public long getJFFSpID() {
        return JFFSpID;
    }

    public void setJFFSpID(long JFFSpID) {
        this.JFFSpID = JFFSpID;
    }

    public ArrayList<String> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        TagList = tagList;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpLogo() {
        return SpLogo;
    }

    public void setSpLogo(String spLogo) {
        SpLogo = spLogo;
    }

    public long getSpId() {
        return SpId;
    }

    public void setSpId(long spId) {
        SpId = spId;
    }

    public float getHotPushCompRateIndex() {
        return HotPushCompRateIndex;
    }

    public void setHotPushCompRateIndex(float hotPushCompRateIndex) {
        HotPushCompRateIndex = hotPushCompRateIndex;
    }

    public float getHotPushSpDissIndex() {
        return HotPushSpDissIndex;
    }

    public void setHotPushSpDissIndex(float hotPushSpDissIndex) {
        HotPushSpDissIndex = hotPushSpDissIndex;
    }

    public float getHotPushSpRateIndex() {
        return HotPushSpRateIndex;
    }

    public void setHotPushSpRateIndex(float hotPushSpRateIndex) {
        HotPushSpRateIndex = hotPushSpRateIndex;
    }

    public String getHotPushSpShortName() {
        return HotPushSpShortName;
    }

    public void setHotPushSpShortName(String hotPushSpShortName) {
        HotPushSpShortName = hotPushSpShortName;
    }

    public int getHotPushSpTotalSend() {
        return HotPushSpTotalSend;
    }

    public void setHotPushSpTotalSend(int hotPushSpTotalSend) {
        HotPushSpTotalSend = hotPushSpTotalSend;
    }

    public int getSpAttentionSts() {
        return SpAttentionSts;
    }

    public void setSpAttentionSts(int spAttentionSts) {
        SpAttentionSts = spAttentionSts;
    }

    public String getSpQqGroup() {
        return SpQqGroup;
    }

    public void setSpQqGroup(String spQqGroup) {
        SpQqGroup = spQqGroup;
    }

    public String getSpTelephoneNum() {
        return SpTelephoneNum;
    }

    public void setSpTelephoneNum(String spTelephoneNum) {
        SpTelephoneNum = spTelephoneNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Plain assignment with no range check; negative or zero values are stored as given.
     */
    public void setDistance(int distance){
        this.distance = distance;
    }

    public int getDistance(){
        return this.distance;
    }
}
