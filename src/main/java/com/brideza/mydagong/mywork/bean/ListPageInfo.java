/*
 * Paging parameters that Gson sends together as IsNew, SinceID and PageSize; until they are set
 * they stay false, 0 and 0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ListPageInfo {
    @SerializedName("IsNew")
    private boolean isNew;
    @SerializedName("SinceID")
    private int sinceId;
    @SerializedName("PageSize")
    private int pageSize;

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named setNew for the boolean isNew field; Gson ignores accessors and writes the field under
     * IsNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSinceId() {
        return sinceId;
    }

    public void setSinceId(int sinceId) {
        this.sinceId = sinceId;
    }
}
