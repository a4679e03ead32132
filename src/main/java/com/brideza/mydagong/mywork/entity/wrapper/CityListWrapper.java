/*
 * City list data: hot, recommended and all cities plus a timestamp. It implements Serializable, so
 * Java serialization of it also needs CityEntity and WoDaCityEntity to be serializable, or writing
 * the object throws.
 */
package com.brideza.mydagong.mywork.entity.wrapper;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.WoDaCityEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表
 */
public class CityListWrapper implements Serializable {
  private List<CityEntity> HotCityList;
  /**
   * The full list arrives under "RecordList" and holds WoDaCityEntity items, unlike the hot and
   * recommended lists, which hold CityEntity.
   */
  @SerializedName("RecordList")
  private List<WoDaCityEntity> AllCityList;

  private List<CityEntity> RecommendCityList;  //推荐城市

  private long timestamp;

  public List<CityEntity> getHotCityList() {
    return HotCityList;
  }

  public void setHotCityList(List<CityEntity> hotCityList) {
    HotCityList = hotCityList;
  }

  public List<WoDaCityEntity> getAllCityList() {
    return AllCityList;
  }

  public void setAllCityList(List<WoDaCityEntity> allCityList) {
    AllCityList = allCityList;
  }

  public List<CityEntity> getRecommendCityList() {
    return RecommendCityList;
  }

  public void setRecommendCityList(List<CityEntity> recommendCityList) {
    RecommendCityList = recommendCityList;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
