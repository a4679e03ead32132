/*
 * Builds a request pairing a recruit id, sent under the key RecruitTmpID, with a LongLat location
 * sent under Longlat; both are set through setters before Gson serializes it.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class FollowRecruitReqBean {

  @SerializedName("RecruitTmpID")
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
