/*
 * Holds one reward row for display. Status and IsApply are the only fields that can be changed
 * after the row is filled, so a screen can move a row to a new state without rebuilding it.
 */
package com.brideza.mydagong.mywork.entity;

/**
 * One subsidy or recommendation reward of the user (GetRecommendList): Status -1 share to claim,
 * -3 upload the work badge, -2 badge uploaded, 0 in review, 1 approved, 2 paid.
 */
public class AllSubsidyEntity {
    private String Aid;
    private String Oid;
    private String Rid;
    private String PhotoUrl;
    private String EnterpriseName;
    private String TypeName;
    private int Status;
    private int IsApply;
    private int RecommendAmount;
    private int RecommendAmountF;

    public String getAid() {
        return Aid;
    }

    public String getOid() {
        return Oid;
    }

    public String getRid() {
        return Rid;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Takes any int; nothing here checks it against the codes -3 to 2 listed above.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getIsApply() {
        return IsApply;
    }

    public void setIsApply(int isApply) {
        IsApply = isApply;
    }

    public int getRecommendAmount() {
        return RecommendAmount;
    }

    public int getRecommendAmountF() {
        return RecommendAmountF;
    }
}
