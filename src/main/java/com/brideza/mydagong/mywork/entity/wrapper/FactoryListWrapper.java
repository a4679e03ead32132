/*
 * One page of factories parsed from JSON, with a count; it does not extend PageCntWrapper, so its
 * total is read from "Count" rather than "TotalCount".
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.FactoryEntity;

import java.util.List;

/**
 * 工厂列表
 */
public class FactoryListWrapper {
  /**
   * Filled from the "EntList" key.
   */
  @SerializedName("EntList")
  private List<FactoryEntity> PagedEnterpriseList;
  private int Count;

  public List<FactoryEntity> getPagedEnterpriseList() {
    return PagedEnterpriseList;
  }

  public void setPagedEnterpriseList(List<FactoryEntity> pagedEnterpriseList) {
    PagedEnterpriseList = pagedEnterpriseList;
  }

  public int getCount() {
    return Count;
  }

  public void setCount(int count) {
    Count = count;
  }
}
