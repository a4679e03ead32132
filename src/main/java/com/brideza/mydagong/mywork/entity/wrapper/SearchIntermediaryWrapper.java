/*
 * Intermediary search results for one page, with the total match count inherited from
 * PageCntWrapper.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;

import java.util.List;

public class SearchIntermediaryWrapper extends PageCntWrapper {
    /**
     * Gson maps the "SpKeyWordsList" key here, and the list reuses the entity type from
     * IntermediaryListWrapper.
     */
    @SerializedName("SpKeyWordsList")
	private List<IntermediaryEntity> PagedSearchList;

	  public List<IntermediaryEntity> getPagedSearchList() {
	    return this.PagedSearchList;
	  }

	  public void setPagedSearchList(List<IntermediaryEntity> PagedSearchList) {
	    this.PagedSearchList = PagedSearchList;
	  }

	}
