/*
 * Paged request for Q&A posts filtered by EID and talk type, extending ReqBean; Gson writes EID,
 * PageIndex, PageSize and TalkType.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class QaListEidReqBean extends ReqBean {
    @SerializedName("EID")
    private long eId;
    /**
     * Nothing here checks paging values, so zero or negative numbers go out as given.
     */
    @SerializedName("PageIndex")
    private int pageIndex;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("TalkType")
    private int talkType;

    /**
     * Takes all four values at once; the setters let a caller change them before reuse, e.g.
     * raising pageIndex by one for the next page.
     */
    public QaListEidReqBean(long eId, int pageIndex, int pageSize, int talkType) {
        this.eId = eId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.talkType = talkType;
    }

    public long geteId() {
        return eId;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }
}
