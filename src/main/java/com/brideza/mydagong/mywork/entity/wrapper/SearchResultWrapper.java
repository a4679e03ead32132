/*
 * General keyword search results for one page, parsed from "KeyWordsList", with the total count
 * inherited from PageCntWrapper.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;

import java.util.List;

public class SearchResultWrapper extends PageCntWrapper {
    /**
     * The field has the same name as in the other search wrappers, but it uses a different JSON
     * key and element type.
     */
    @SerializedName("KeyWordsList")
    private List<SearchResultEntity> PagedSearchList;

    public List<SearchResultEntity> getPagedSearchList() {
      return this.PagedSearchList;
    }

    public void setPagedSearchList(List<SearchResultEntity> PagedSearchList) {
      this.PagedSearchList = PagedSearchList;
    }

  }
