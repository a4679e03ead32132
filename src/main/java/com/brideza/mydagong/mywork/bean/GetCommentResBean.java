/*
 * Receives one page of comments with the page and record totals reported alongside it; Gson fills
 * the fields from PageCount, RecordCount and CommentList.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommentResBean {

  @SerializedName("PageCount")
  private int PageCount;
  @SerializedName("RecordCount")
  private int RecordCount;
  /**
   * Null when the key is absent, so callers check it before iterating.
   */
  @SerializedName("CommentList")
  private List<CommentItemBean> CommentList;


  public List<CommentItemBean> getCommentList() {
    return CommentList;
  }

  public void setCommentList(List<CommentItemBean> CommentList) {
    this.CommentList = CommentList;
  }

  public int getPageCount() {
    return PageCount;
  }

  public void setPageCount(int PageCount) {
    this.PageCount = PageCount;
  }

  public int getRecordCount() {
    return RecordCount;
  }

  public void setRecordCount(int RecordCount) {
    this.RecordCount = RecordCount;
  }


}
