/*
 * Builds a comment-page request from four constructor values that Gson writes under AskID,
 * DisplayOption, PageIndex and PageSize; the setters let a caller reuse one instance for the next
 * page.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class GetCommentsReqBean {
	@SerializedName("AskID")
	private long askID;
	@SerializedName("DisplayOption")
	private int displayOption;
	@SerializedName("PageIndex")
	private int pageIndex;
	@SerializedName("PageSize")
	private int pageSize;

	/**
	 * For example, new GetCommentsReqBean(5L, 0, 2, 10) serializes AskID 5, DisplayOption 0,
	 * PageIndex 2 and PageSize 10.
	 */
	public GetCommentsReqBean(long askID, int displayOption, int pageIndex, int pageSize) {
		this.askID = askID;
		this.displayOption = displayOption;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public long getAskID() {
		return askID;
	}

	public void setAskID(long askID) {
		this.askID = askID;
	}

	public int getDisplayOption() {
		return displayOption;
	}

	public void setDisplayOption(int displayOption) {
		this.displayOption = displayOption;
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
}
