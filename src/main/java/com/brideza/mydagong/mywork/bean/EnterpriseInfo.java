/*
 * Holds an enterprise record that Gson fills from JSON, mapping each capitalized key such as EntID
 * or RecommendPics onto a field through @SerializedName. The nested EnterpriseShowPictureCategory
 * groups PicDescBean entries under an integer Category, so picture data is reached as
 * showPictureCategorys, then picDesc, then desc and picURLs. Keys absent from the JSON leave int
 * fields at 0 and reference fields null. The getters return the stored lists as they are, so
 * callers must check for null before iterating.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnterpriseInfo {

  @SerializedName("EntID")
  private int entId;
  @SerializedName("EnterpriseName")
  private String enterpriseName;
  @SerializedName("EntShortName")
  private String entShortName;
  @SerializedName("EnterpriseAddr")
  private String enterpriseAddr;
  @SerializedName("EnterpriseDesc")
  private String enterpriseDesc;
  @SerializedName("Logo")
  private String logo;

  @SerializedName("AreaCode")
  private String areaCode;
  /**
   * Builds a debug string from every field, including the three declared further down. List fields
   * print through their element types' own toString, so nested categories and picture entries
   * appear inline, and a null list prints as null.
   */
  @Override
  public String toString() {
    return "EnterpriseInfo{" +
        "entId=" + entId +
        ", enterpriseName='" + enterpriseName + '\'' +
        ", entShortName='" + entShortName + '\'' +
        ", enterpriseAddr='" + enterpriseAddr + '\'' +
        ", enterpriseDesc='" + enterpriseDesc + '\'' +
        ", logo='" + logo + '\'' +
        ", areaCode='" + areaCode + '\'' +
        ", recommendPics=" + recommendPics +
        ", showPictureCategorys=" + showPictureCategorys +
        ", scale=" + scale +
        '}';
  }

  public String getAreaCode() {
    return areaCode;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  /**
   * Field declarations are spread among the methods; Gson binds by the annotated key, not by
   * position, so their order has no effect on parsing.
   */
  @SerializedName("RecommendPics")
  private List<String> recommendPics;
  @SerializedName("ShowPictureCategorys")
  private List<EnterpriseShowPictureCategory> showPictureCategorys;

  public List<String> getRecommendPics() {
    return recommendPics;
  }

  public void setRecommendPics(List<String> recommendPics) {
    this.recommendPics = recommendPics;
  }

  public List<EnterpriseShowPictureCategory> getShowPictureCategorys() {
    return showPictureCategorys;
  }

  public void setShowPictureCategorys(List<EnterpriseShowPictureCategory> showPictureCategorys) {
    this.showPictureCategorys = showPictureCategorys;
  }

  @SerializedName("Scale")
  private int scale;

  public int getEntId() {
    return entId;
  }

  public void setEntId(int entId) {
    this.entId = entId;
  }

  public String getEnterpriseName() {
    return enterpriseName;
  }

  public void setEnterpriseName(String enterpriseName) {
    this.enterpriseName = enterpriseName;
  }

  public String getEntShortName() {
    return entShortName;
  }

  public void setEntShortName(String entShortName) {
    this.entShortName = entShortName;
  }

  public String getEnterpriseAddr() {
    return enterpriseAddr;
  }

  public void setEnterpriseAddr(String enterpriseAddr) {
    this.enterpriseAddr = enterpriseAddr;
  }

  public String getEnterpriseDesc() {
    return enterpriseDesc;
  }

  public void setEnterpriseDesc(String enterpriseDesc) {
    this.enterpriseDesc = enterpriseDesc;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public int getScale() {
    return scale;
  }

  public void setScale(int scale) {
    this.scale = scale;
  }

  /**
   * Declared static so Gson can create it without an EnterpriseInfo instance; each category pairs
   * one integer code with its list of described pictures.
   */
  public static class EnterpriseShowPictureCategory {

    @SerializedName("Category")
    private int category;
    @SerializedName("PicDesc")
    private List<PicDescBean> picDesc;

    @Override
    public String toString() {
      return "EnterpriseShowPictureCategory{" +
          "category=" + category +
          ", picDesc=" + picDesc +
          '}';
    }

    public int getCategory() {
      return category;
    }

    public void setCategory(int category) {
      this.category = category;
    }

    public List<PicDescBean> getPicDesc() {
      return picDesc;
    }

    public void setPicDesc(List<PicDescBean> picDesc) {
      this.picDesc = picDesc;
    }

    /**
     * One described picture entry inside a category, also static for the same reason as its
     * enclosing class.
     */
    public static class PicDescBean {

      @SerializedName("Desc")
      private String desc;
      /**
       * Stored as a single String exactly as received under the PicURLs key; no splitting or URL
       * checking happens here.
       */
      @SerializedName("PicURLs")
      private String picURLs;

      @Override
      public String toString() {
        return "PicDescBean{" +
            "desc='" + desc + '\'' +
            ", picURLs='" + picURLs + '\'' +
            '}';
      }

      public String getDesc() {
        return desc;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public String getPicURLs() {
        return picURLs;
      }

      public void setPicURLs(String picURLs) {
        this.picURLs = picURLs;
      }
    }
  }
}
