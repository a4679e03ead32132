/*
 * Builds a request pairing a recruit id, sent under RecruitID rather than RecruitTmpID, with a
 * LongLat location sent under the key Longlat.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class FreeReqEnrollBean {

  @SerializedName("RecruitID")
  private int recruitId;
  @SerializedName("Longlat")
  private LongLat longLat;

  public int getRecruitId() {
    return recruitId;
  }

  public void setRecruitId(int recruitId) {
    this.recruitId = recruitId;
  }

  public LongLat getLongLat() {
    return longLat;
  }

  public void setLongLat(LongLat longLat) {
    this.longLat = longLat;
  }

}
