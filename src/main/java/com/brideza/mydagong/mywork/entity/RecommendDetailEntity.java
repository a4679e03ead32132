/*
 * Each @SerializedName ties a JSON key to a Java field with a different name, so Gson reads and
 * writes the key while code uses the field. For example, the key RStatus lands in status and
 * BRName lands in bName. The getters and setters only store and return values. Because it is
 * Serializable with no serialVersionUID, its serialized form changes whenever its fields change.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推荐人列表的实体类，里面显示了推荐状态、积分情况等
 */
public class RecommendDetailEntity implements Serializable {

    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("Points")
    private int points;
    /**
     * IDs and the mobile number are strings, so leading zeros and symbols survive.
     */
    @SerializedName("ApplyID")
    private String applyID;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("RStatus")
    private int status;       //状态
    @SerializedName("IsApply")
    private int isApply;
    /**
     * Getters for the b-prefixed fields are spelled getbRid, getbName and getbRecommendMobile,
     * with a lowercase b after get.
     */
    @SerializedName("BRID")
    private String bRid;
    @SerializedName("BRecommendMobile")
    private String bRecommendMobile;
    @SerializedName("IsEntry")
    private int isEntry;
    @SerializedName("BRName")
    private String bName;

    /**
     * Key and field share the name oid, so the annotation changes nothing today but pins the key
     * if the field is renamed.
     */
    @SerializedName("oid")
    private String oid;

    public RecommendDetailEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getbRecommendMobile() {
        return bRecommendMobile;
    }

    public void setbRecommendMobile(String bRecommendMobile) {
        this.bRecommendMobile = bRecommendMobile;
    }

    public String getbRid() {
        return bRid;
    }

    public void setbRid(String bRid) {
        this.bRid = bRid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getIsEntry() {
        return isEntry;
    }

    public void setIsEntry(int isEntry) {
        this.isEntry = isEntry;
    }


    public String getApplyID() {
        return applyID;
    }

    public void setApplyID(String applyID) {
        this.applyID = applyID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsApply() {
        return isApply;
    }

    /**
     * The parameter is capitalized, but this still writes the lowercase field isApply.
     */
    public void setIsApply(int IsApply) {
        this.isApply = IsApply;
    }


    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

}
