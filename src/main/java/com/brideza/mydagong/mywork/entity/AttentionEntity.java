/*
 * Record of one followed entry, filled by Gson. Its type field is meant to hold one of the two
 * constants. Depending on the kind, it carries either a factory ID with FactoryEntity details or
 * an intermediary ID with IntermediaryEntity details. All fields are plain getters and setters
 * with no logic.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class AttentionEntity {
    /**
     * Expected values for type, but nothing in this class checks type against them, so both IDs
     * and both info objects can be set at once.
     */
    public static final int TYPE_FACTORY = 0;
    public static final int TYPE_INTERMEDIARY = 1;

    private String AttentionDate;
    @SerializedName("Type")
    private int type;
    @SerializedName("EntId")
    private long ENID;//工厂ID
    @SerializedName("SpId")
    private long LCID;//中介ID

    @SerializedName("EntInfo")
    private FactoryEntity EnterpriseInfo;
    @SerializedName("SpInfo")
    private IntermediaryEntity LaborInfo;

    public String getAttentionDate() {
        return AttentionDate;
    }

    public void setAttentionDate(String attentionDate) {
        AttentionDate = attentionDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getENID() {
        return ENID;
    }

    public void setENID(long ENID) {
        this.ENID = ENID;
    }

    public long getLCID() {
        return LCID;
    }

    public void setLCID(long LCID) {
        this.LCID = LCID;
    }

    public FactoryEntity getEnterpriseInfo() {
        return EnterpriseInfo;
    }

    public void setEnterpriseInfo(FactoryEntity enterpriseInfo) {
        EnterpriseInfo = enterpriseInfo;
    }

    public IntermediaryEntity getLaborInfo() {
        return LaborInfo;
    }

    public void setLaborInfo(IntermediaryEntity laborInfo) {
        LaborInfo = laborInfo;
    }

    @Override
    public String toString() {
        // Nested info objects are printed through their own toString, and print as null when
        // absent.
        return "AttentionEntity{" +
                "AttentionDate='" + AttentionDate + '\'' +
                ", type=" + type +
                ", ENID=" + ENID +
                ", LCID=" + LCID +
                ", EnterpriseInfo=" + EnterpriseInfo +
                ", LaborInfo=" + LaborInfo +
                '}';
    }
}
