/*
 * Holds one page of attention entries read from the JSON key "MbrList", plus a user id; the total
 * count comes from the TotalCount field inherited from PageCntWrapper.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.AttentionEntity;

import java.util.List;

public class AttentionListWrapper extends PageCntWrapper {
    /**
     * Gson fills this list from "MbrList", not from the field name.
     */
    @SerializedName("MbrList")
	private List<AttentionEntity> PagedAttentionList;
	  private long userId;

	  public List<AttentionEntity> getPagedAttentionList() {
	    return this.PagedAttentionList;
	  }

	  public void setPagedAttentionList(List<AttentionEntity> PagedAttentionList) {
	    this.PagedAttentionList = PagedAttentionList;
	  }

	  public long getUserId() {
	    return this.userId;
	  }

	  public void setUserId(long userId) {
	    this.userId = userId;
	  }

}
