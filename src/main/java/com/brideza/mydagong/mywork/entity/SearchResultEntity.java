/*
 * Models one search hit that Gson fills from JSON, mapping keys such as EntId, SpId and StoreInfo
 * onto fields with different Java names, and holding an int type that callers compare against the
 * two constants. Nothing here checks that type matches which nested info object is set.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import common.library.base.data.model.BaseModel;

public class SearchResultEntity extends BaseModel {
    /**
     * Any int can be stored in type, because setType never restricts it to these two values.
     */
    public static final int TYPE_FACTORY = 0;
    public static final int TYPE_INTERMEDIARY = 1;
    /**
     * Gson writes fields directly rather than calling setters, so renaming ENID keeps parsing
     * intact while editing "EntId" breaks it. A missing key leaves the field at 0.
     */
    @SerializedName("EntId")
    private long ENID;
    @SerializedName("SpId")
    private long LCID;
    @SerializedName("Type")
    private int type;
    @SerializedName("EntShortName")
    private String EnterpriseName;
    @SerializedName("SpShortName")
    private String LaborName;
    /**
     * These two fields have no annotation, so under Gson's default naming their JSON keys are
     * AttentionDate and OrderBy themselves.
     */
    private String AttentionDate;
    private String OrderBy;


    @SerializedName("EntInfo")
    private FactoryEntity EnterpriseInfo;

    @SerializedName("StoreInfo")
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

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String laborName) {
        LaborName = laborName;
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

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    @Override
    public String toString() {
        // Prints only the two names and then the BaseModel text, e.g.
        // SearchResultEntity{EnterpriseName='A', LaborName='B'} followed by a space and the
        // parent's string.
        return "SearchResultEntity{" +
                "EnterpriseName='" + EnterpriseName + '\'' +
                ", LaborName='" + LaborName + '\'' +
                "} " + super.toString();
    }
}
