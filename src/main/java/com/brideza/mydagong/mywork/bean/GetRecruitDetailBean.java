/*
 * Builds a request with one recruit id, written by Gson under the key RecruitTmpID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class GetRecruitDetailBean {

  @SerializedName("RecruitTmpID")
  private int recruitId;

  public int getRecruitId() {
    return recruitId;
  }

  public void setRecruitId(int recruitId) {
    this.recruitId = recruitId;
  }

}
