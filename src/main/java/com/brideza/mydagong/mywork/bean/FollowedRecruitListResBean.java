/*
 * Receives the list of followed recruits as Gson parses it: each RecruitInfosBean pairs a follow
 * time with a RecruitDetailBean, which holds a QuoteDetailBean with salary bounds and fee lists
 * plus a list of RecruitTagListBean tags. Every nested class is static so Gson can build it
 * without an outer instance. Gson walks the JSON in the same nesting, RecruitInfos, then
 * RecruitDetail, then QuoteDetail or RecruitTagList, and any absent level is left null. A caller
 * reading getRecruitInfos().get(0).getRecruitDetail().getQuoteDetail() must therefore check each
 * step.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowedRecruitListResBean {

  /**
   * Null, not empty, when the RecruitInfos key is missing from the response.
   */
  @SerializedName("RecruitInfos")
  private List<RecruitInfosBean> RecruitInfos;

  public List<RecruitInfosBean> getRecruitInfos() {
    return RecruitInfos;
  }

  public void setRecruitInfos(List<RecruitInfosBean> RecruitInfos) {
    this.RecruitInfos = RecruitInfos;
  }

  /**
   * One followed recruit; Gson creates one instance per element of the RecruitInfos array.
   */
  public static class RecruitInfosBean {

    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("FollowedTime")
    private String FollowedTime;
    @SerializedName("RecruitDetail")
    private RecruitDetailBean RecruitDetail;

    public String getFollowedTime() {
      return FollowedTime;
    }

    public void setFollowedTime(String FollowedTime) {
      this.FollowedTime = FollowedTime;
    }

    public RecruitDetailBean getRecruitDetail() {
      return RecruitDetail;
    }

    public void setRecruitDetail(RecruitDetailBean RecruitDetail) {
      this.RecruitDetail = RecruitDetail;
    }

    public static class RecruitDetailBean {

      /**
       * Int fields such as RecruitTmpID, PayType, Scale and ShowType read 0 when their key is
       * absent, so a 0 cannot be told apart from a missing value.
       */
      @SerializedName("RecruitTmpID")
      private int RecruitTmpID;
      @SerializedName("RecruitName")
      private String RecruitName;
      @SerializedName("PayType")
      private int PayType;
      @SerializedName("Scale")
      private int Scale;
      @SerializedName("ShowType")
      private int ShowType;
      @SerializedName("EntLogoUrl")
      private String EntLogoUrl;
      @SerializedName("AreaCode")
      private String AreaCode;
      /**
       * Null when QuoteDetail is absent; nested beans are only created for keys present in the
       * JSON.
       */
      @SerializedName("QuoteDetail")
      private QuoteDetailBean QuoteDetail;
      @SerializedName("RecruitTagList")
      private List<RecruitTagListBean> RecruitTagList;

      public int getRecruitTmpID() {
        return RecruitTmpID;
      }

      public void setRecruitTmpID(int RecruitTmpID) {
        this.RecruitTmpID = RecruitTmpID;
      }

      public String getRecruitName() {
        return RecruitName;
      }

      public void setRecruitName(String RecruitName) {
        this.RecruitName = RecruitName;
      }

      public int getPayType() {
        return PayType;
      }

      public void setPayType(int PayType) {
        this.PayType = PayType;
      }

      public int getScale() {
        return Scale;
      }

      public void setScale(int Scale) {
        this.Scale = Scale;
      }

      public int getShowType() {
        return ShowType;
      }

      public void setShowType(int ShowType) {
        this.ShowType = ShowType;
      }

      public String getEntLogoUrl() {
        return EntLogoUrl;
      }

      public void setEntLogoUrl(String EntLogoUrl) {
        this.EntLogoUrl = EntLogoUrl;
      }

      public String getAreaCode() {
        return AreaCode;
      }

      public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
      }

      public QuoteDetailBean getQuoteDetail() {
        return QuoteDetail;
      }

      public void setQuoteDetail(QuoteDetailBean QuoteDetail) {
        this.QuoteDetail = QuoteDetail;
      }

      public List<RecruitTagListBean> getRecruitTagList() {
        return RecruitTagList;
      }

      public void setRecruitTagList(List<RecruitTagListBean> RecruitTagList) {
        this.RecruitTagList = RecruitTagList;
      }

      /**
       * Holds the quoted pay: MinSalary and MaxSalary as ints, three typed lists, and a free-text
       * SubsidyRemark.
       */
      public static class QuoteDetailBean {

        /**
         * Nothing here keeps MinSalary at or below MaxSalary; both are stored as received.
         */
        @SerializedName("MinSalary")
        private int MinSalary;
        @SerializedName("MaxSalary")
        private int MaxSalary;
        @SerializedName("LabourCostList")
        private List<LabourCostListBean> LabourCostList;
        @SerializedName("EnrollFeeList")
        private List<EnrollFeeListBean> EnrollFeeList;
        @SerializedName("SubsidyList")
        private List<SubsidyListBean> SubsidyList;
        @SerializedName("SubsidyRemark")
        private String SubsidyRemark;

        public int getMinSalary() {
          return MinSalary;
        }

        public void setMinSalary(int MinSalary) {
          this.MinSalary = MinSalary;
        }

        public int getMaxSalary() {
          return MaxSalary;
        }

        public void setMaxSalary(int MaxSalary) {
          this.MaxSalary = MaxSalary;
        }

        public List<LabourCostListBean> getLabourCostList() {
          return LabourCostList;
        }

        public void setLabourCostList(List<LabourCostListBean> LabourCostList) {
          this.LabourCostList = LabourCostList;
        }

        public List<EnrollFeeListBean> getEnrollFeeList() {
          return EnrollFeeList;
        }

        public void setEnrollFeeList(List<EnrollFeeListBean> EnrollFeeList) {
          this.EnrollFeeList = EnrollFeeList;
        }

        public List<SubsidyListBean> getSubsidyList() {
          return SubsidyList;
        }

        public void setSubsidyList(List<SubsidyListBean> SubsidyList) {
          this.SubsidyList = SubsidyList;
        }

        public String getSubsidyRemark() {
          return SubsidyRemark;
        }

        public void setSubsidyRemark(String SubsidyRemark) {
          this.SubsidyRemark = SubsidyRemark;
        }

      }

      public static class RecruitTagListBean {

        private int TagID;
        private String TagName;

        public int getTagID() {
          return TagID;
        }

        public void setTagID(int TagID) {
          this.TagID = TagID;
        }

        public String getTagName() {
          return TagName;
        }

        public void setTagName(String TagName) {
          this.TagName = TagName;
        }
      }
    }
  }
}
