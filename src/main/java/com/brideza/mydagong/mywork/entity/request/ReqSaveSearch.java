/*
 * Request holder for saving a search: it carries the keyword, a short name, and a target given
 * both as a string ID and an int type, each exposed through a getter and setter.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqSaveSearch {
    private String Did;
    private String Keyword;
    private String ShortName;
    private String TargetId;
    /**
     * Kept as a primitive int, so a request that never calls setTargetType carries 0, not null.
     */
    private int TargetType;

    public String getDid() {
        return Did;
    }

    public void setDid(String did) {
        Did = did;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getTargetId() {
        return TargetId;
    }

    public void setTargetId(String targetId) {
        TargetId = targetId;
    }

    public int getTargetType() {
        return TargetType;
    }

    public void setTargetType(int targetType) {
        TargetType = targetType;
    }
}
