/*
 * Base for paged results; each subclass inherits TotalCount, which holds the full number of
 * matches.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

/**
 * 对总数的包装类
 */
public class PageCntWrapper {
  private int TotalCount;

  public int getTotalCount() {
    return TotalCount;
  }

  public void setTotalCount(int totalCount) {
    TotalCount = totalCount;
  }
}
