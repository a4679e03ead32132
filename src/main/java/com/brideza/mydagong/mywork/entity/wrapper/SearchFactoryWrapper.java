/*
 * Factory search results for one page, read from "EntKeyWordsList", with the total inherited from
 * PageCntWrapper.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.FactoryEntity;

import java.util.List;

public class SearchFactoryWrapper extends PageCntWrapper {
    /**
     * Because the key is set here, renaming the field does not change which JSON key is parsed.
     */
    @SerializedName("EntKeyWordsList")
	private List<FactoryEntity> PagedSearchList;

	  public List<FactoryEntity> getPagedSearchList() {
	    return this.PagedSearchList;
	  }

	  public void setPagedSearchList(List<FactoryEntity> pagedSearchList) {
	    this.PagedSearchList = pagedSearchList;
	  }
	}
