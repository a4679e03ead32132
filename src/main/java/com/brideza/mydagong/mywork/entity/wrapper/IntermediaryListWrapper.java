/*
 * One page of intermediary and labor entries with a record count, parsed from JSON; like
 * FactoryListWrapper, it keeps its own count field instead of extending PageCntWrapper.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;

import java.util.List;

/**
 * 中介/劳务列表
 */
public class IntermediaryListWrapper {
    private int RecordCount;
  /**
   * Gson reads this list from "RecordList".
   */
  @SerializedName("RecordList")
  private List<IntermediaryEntity> PagedLaborList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public List<IntermediaryEntity> getPagedLaborList() {
    return PagedLaborList;
  }

  public void setPagedLaborList(List<IntermediaryEntity> pagedLaborList) {
    PagedLaborList = pagedLaborList;
  }
}
