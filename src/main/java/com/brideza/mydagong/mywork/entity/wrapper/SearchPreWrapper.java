/*
 * Data shown before a search: the hot search strings and the user's own search history.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.brideza.mydagong.mywork.entity.SearchHistoryEntity;

import java.util.List;

public class SearchPreWrapper {
	 List<String> HotSearchList;
	 List<SearchHistoryEntity> MySearchList;
	 
	  public List<String> getHotSearchList() {
	    return this.HotSearchList;
	  }

	  public void setHotSearchList(List<String> HotSearchList) {
	    this.HotSearchList = HotSearchList;
	  }

	  public List<SearchHistoryEntity> getMySearchList() {
	    return this.MySearchList;
	  }

	  public void setMySearchList(List<SearchHistoryEntity> MySearchList) {
	    this.MySearchList = MySearchList;
	  }

	}
