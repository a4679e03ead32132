/*
 * Paging marker mapped by Gson from the PageSize and SinceId keys. The SinceId value is stored in
 * sinceid and read through getSinceid, and either field stays 0 when its key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     公用分页标记
 * </pre>
 */

public class RecruPageInfo {

    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("SinceId")
    private int sinceid;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSinceid() {
        return sinceid;
    }

    public void setSinceid(int sinceid) {
        this.sinceid = sinceid;
    }

}
