/*
 * Receives one ListPageInfo parsed by Gson from the PageInfo key; when the key is absent, the
 * getter returns null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @class 消息列表的 bean
 */

public class GetMsgListBean{

	@SerializedName("PageInfo")
	private ListPageInfo listPageInfo;


	public ListPageInfo getListPageInfo() {
		return listPageInfo;
	}

  public void setListPageInfo(ListPageInfo listPageInfo) {
    this.listPageInfo = listPageInfo;
  }
}
