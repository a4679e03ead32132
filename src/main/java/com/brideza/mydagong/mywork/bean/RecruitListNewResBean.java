/*
 * Gson model of a job list response whose RecruitInfos array yields one RecruitInfosBean per job.
 * Each job carries a template ID, name, show type, scale, logo URL, area code, pay type, a
 * QuoteDetail object and a tag list. The accessors read and write the fields directly with no
 * conversion, and a key missing from the JSON leaves its field null or 0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 *     职位推荐列表
 * </pre>
 */

public class RecruitListNewResBean {

    /**
     * The field name starts with a capital letter, but Gson takes the key from the annotation, so
     * the Java name does not affect parsing.
     */
    @SerializedName(value = "RecruitInfos")
    private List<RecruitInfosBean> RecruitInfos;

    public List<RecruitInfosBean> getRecruitInfos() {
        return RecruitInfos;
    }

    public void setRecruitInfos(List<RecruitInfosBean> recruitInfos) {
        RecruitInfos = recruitInfos;
    }

    public static class RecruitInfosBean {

        @SerializedName("RecruitTmpID")
        private int RecruitTmpID;
        @SerializedName("RecruitName")
        private String RecruitName;
        @SerializedName("ShowType")
        private int showType;
        @SerializedName("Scale")
        private int scale;
        @SerializedName("EntLogoUrl")
        private String EntLogoUrl;
        /**
         * AreaCode is a String in this type, unlike the int in RecommendRecBean, so callers that
         * compare or parse it must convert it themselves.
         */
        @SerializedName("AreaCode")
        private String AreaCode;
        @SerializedName("PayType")
        private int PayType;
        @SerializedName("QuoteDetail")
        private QuoteDetailBean QuoteDetail;
        @SerializedName("RecruitTagList")
        private List<RecruitTagListBean> RecruitTagList;
        /**
         * Public and unannotated, so Gson uses the field name sendMoneyTest as its key. It has no
         * accessor and stays 0 when that key is missing.
         */
        public int sendMoneyTest;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public String getEntLogoUrl() {
            return EntLogoUrl;
        }

        public void setEntLogoUrl(String entLogoUrl) {
            EntLogoUrl = entLogoUrl;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int payType) {
            PayType = payType;
        }

        public QuoteDetailBean getQuoteDetail() {
            return QuoteDetail;
        }

        public void setQuoteDetail(QuoteDetailBean quoteDetail) {
            QuoteDetail = quoteDetail;
        }

        public String getRecruitName() {
            return RecruitName;
        }

        public void setRecruitName(String recruitName) {
            RecruitName = recruitName;
        }

        public int getRecruitTmpID() {
            return RecruitTmpID;
        }

        public void setRecruitTmpID(int recruitTmpID) {
            RecruitTmpID = recruitTmpID;
        }

        public List<RecruitTagListBean> getRecruitTagList() {
            return RecruitTagList;
        }

        public void setRecruitTagList(List<RecruitTagListBean> recruitTagList) {
            RecruitTagList = recruitTagList;
        }
    }
}
