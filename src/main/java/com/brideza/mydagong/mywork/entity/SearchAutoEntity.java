/*
 * Holds one autocomplete search hit, which is either a factory or an intermediary, told apart by
 * comparing Type with the two constants. Which id and name pair is meaningful depends on Type.
 * SerializedName maps the fields from EntID, EntName, SpID, SpName and JFFSpID.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索的自动填充
 *
 * Type=1，是工厂，选择工厂后要把entID与entName Copy到登记工厂
 * Type=2，是中介，选择中介后要把spID与spName Copy到登记中介
 */
public class SearchAutoEntity {
    //工厂
    public static final int TYPE_FACTORY = 1;
    //中介
    public static final int TYPE_INTERMEDIARY = 2;



    /**
     * Compare with TYPE_FACTORY (1) or TYPE_INTERMEDIARY (2). An unset value stays 0, which
     * matches neither constant.
     */
    private int Type;
    //工厂id
    @SerializedName("EntID")
    private String ENID;
    //工厂名称
    @SerializedName("EntName")
    private String EnterpriseName;
    //中介id
    @SerializedName("SpID")
    private String LCID;
    //中介名称
    @SerializedName("SpName")
    private String LaborName;

    //商店id
    @SerializedName("JFFSpID")
    private long StoreId;


    /**
     * StoreId is a long while the other ids are strings, and it is read from the JFFSpID key.
     */
    public long getStoreId() {
        return StoreId;
    }

    public void setStoreId(long storeId) {
        StoreId = storeId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getENID() {
        return ENID;
    }

    public void setENID(String ENID) {
        this.ENID = ENID;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getLCID() {
        return LCID;
    }

    public void setLCID(String LCID) {
        this.LCID = LCID;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String laborName) {
        LaborName = laborName;
    }

    /**
     * StoreId is left out of this text, so it never appears in printed output.
     */
    @Override
    public String toString() {
        return "SearchAutoEntity{" +
                "Type=" + Type +
                ", ENID='" + ENID + '\'' +
                ", EnterpriseName='" + EnterpriseName + '\'' +
                ", LCID='" + LCID + '\'' +
                ", LaborName='" + LaborName + '\'' +
                '}';
    }
}
