/*
 * Maps a recruitment detail JSON payload onto Java objects through Gson. Every field carries a
 * @SerializedName whose string must match the payload key exactly, because Gson compares keys
 * case-sensitively. The top-level class holds scalar fields plus nested objects. The static nested
 * classes (age limits, other requirements, an enterprise profile with grouped pictures, and
 * user-related flags) define the shape of those sub-objects. No method derives or validates
 * anything: every getter returns the stored value and every setter overwrites it. Keys missing
 * from the payload leave reference fields null and int or boolean fields at 0 or false.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitNewResBean {

    /**
     * Null when the payload omits AgeDetail or sends null, so callers reading age limits must
     * check it first.
     */
    @SerializedName("AgeDetail")
    private AgeDetailBean AgeDetail;
    @SerializedName("DemandDetail")
    private DemandDetailBean DemandDetail;
    /**
     * EnterpriseInfo is the deepest branch: it leads to ShowPictureCategorys and then to
     * PicInfoList, and any of those levels can be null.
     */
    @SerializedName("EnterpriseInfo")
    private EnterpriseInfoBean EnterpriseInfo;
    @SerializedName("JobRequire")
    private String JobRequire;
    @SerializedName("OtherDetail")
    private OtherDetailBean OtherDetail;
    /**
     * Primitive int: a missing PayType key and an explicit 0 both read back as 0, so this field
     * cannot tell them apart.
     */
    @SerializedName("PayType")
    private int PayType;
    @SerializedName("QuoteDetail")
    private QuoteDetailBean QuoteDetail;
    @SerializedName("RecruitName")
    private String RecruitName;
    /**
     * A plain int id; as with PayType, an absent key reads as 0.
     */
    @SerializedName("RecruitTmpID")
    private int RecruitTmpID;
    @SerializedName("Remuneration")
    private String Remuneration;
    @SerializedName("RoomBoardInfo")
    private String RoomBoardInfo;
    /**
     * When the UserRelated object itself is absent, the getter returns null rather than a bean
     * with false flags.
     */
    @SerializedName("UserRelated")
    private UserRelatedBean UserRelated;
    @SerializedName("WarmTip")
    private String WarmTip;
    /**
     * Uses the top-level RecruitTagListBean (TagID and TagName keys), not the RecruitTagsBean of
     * RecruitResBean, whose keys differ; the list is null when the key is absent.
     */
    @SerializedName("RecruitTagList")
    private List<RecruitTagListBean> RecruitTagList;
    /**
     * The Java field is lower-camel but the key is ShowType; renaming the field is harmless, while
     * editing the annotation string breaks the mapping.
     */
    @SerializedName("ShowType")
    private int showType;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public AgeDetailBean getAgeDetail() {
        return AgeDetail;
    }

    /**
     * Setters whose parameter shares the field's exact name need the this. qualifier; without it
     * the parameter would be assigned to itself.
     */
    public void setAgeDetail(AgeDetailBean AgeDetail) {
        this.AgeDetail = AgeDetail;
    }

    public DemandDetailBean getDemandDetail() {
        return DemandDetail;
    }

    public void setDemandDetail(DemandDetailBean DemandDetail) {
        this.DemandDetail = DemandDetail;
    }

    public EnterpriseInfoBean getEnterpriseInfo() {
        return EnterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfoBean EnterpriseInfo) {
        this.EnterpriseInfo = EnterpriseInfo;
    }

    public String getJobRequire() {
        return JobRequire;
    }

    public void setJobRequire(String JobRequire) {
        this.JobRequire = JobRequire;
    }

    public OtherDetailBean getOtherDetail() {
        return OtherDetail;
    }

    public void setOtherDetail(OtherDetailBean OtherDetail) {
        this.OtherDetail = OtherDetail;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public QuoteDetailBean getQuoteDetail() {
        return QuoteDetail;
    }

    public void setQuoteDetail(QuoteDetailBean QuoteDetail) {
        this.QuoteDetail = QuoteDetail;
    }

    public String getRecruitName() {
        return RecruitName;
    }

    public void setRecruitName(String RecruitName) {
        this.RecruitName = RecruitName;
    }

    public int getRecruitTmpID() {
        return RecruitTmpID;
    }

    public void setRecruitTmpID(int RecruitTmpID) {
        this.RecruitTmpID = RecruitTmpID;
    }

    public String getRemuneration() {
        return Remuneration;
    }

    public void setRemuneration(String Remuneration) {
        this.Remuneration = Remuneration;
    }

    public String getRoomBoardInfo() {
        return RoomBoardInfo;
    }

    public void setRoomBoardInfo(String RoomBoardInfo) {
        this.RoomBoardInfo = RoomBoardInfo;
    }

    public UserRelatedBean getUserRelated() {
        return UserRelated;
    }

    public void setUserRelated(UserRelatedBean UserRelated) {
        this.UserRelated = UserRelated;
    }

    public String getWarmTip() {
        return WarmTip;
    }

    public void setWarmTip(String WarmTip) {
        this.WarmTip = WarmTip;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tags changes this bean's
     * contents.
     */
    public List<RecruitTagListBean> getRecruitTagList() {
        return RecruitTagList;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * bare assignment reaches the field. Renaming the parameter to RecruitTagList would turn this
     * into a self-assignment.
     */
    public void setRecruitTagList(List<RecruitTagListBean> recruitTagList) {
        RecruitTagList = recruitTagList;
    }

    /**
     * Gender-specific age bounds and scale values from the AgeDetail object; each is a primitive
     * int, so an omitted bound reads as 0.
     */
    public static class AgeDetailBean {
        /**
         * MaleMaxAge : 0
         * MaleMinAge : 0
         * FeMaleMaxAge : 0
         * FeMaleMinAge : 0
         * FemaleScale : 0
         * MaleScale : 0
         */

        @SerializedName("FeMaleMaxAge")
        private int FeMaleMaxAge;
        @SerializedName("FeMaleMinAge")
        private int FeMaleMinAge;
        /**
         * FemaleScale spells female with a lowercase m, while the age keys use FeMale; each
         * annotation string has to mirror the payload exactly.
         */
        @SerializedName("FemaleScale")
        private int FemaleScale;
        @SerializedName("MaleMaxAge")
        private int MaleMaxAge;
        @SerializedName("MaleMinAge")
        private int MaleMinAge;
        @SerializedName("MaleScale")
        private int MaleScale;

        /**
         * Accessor names follow the FeMale spelling of the fields, so callers look for
         * getFeMaleMaxAge rather than getFemaleMaxAge.
         */
        public int getFeMaleMaxAge() {
            return FeMaleMaxAge;
        }

        public void setFeMaleMaxAge(int FeMaleMaxAge) {
            this.FeMaleMaxAge = FeMaleMaxAge;
        }

        public int getFeMaleMinAge() {
            return FeMaleMinAge;
        }

        public void setFeMaleMinAge(int FeMaleMinAge) {
            this.FeMaleMinAge = FeMaleMinAge;
        }

        public int getFemaleScale() {
            return FemaleScale;
        }

        public void setFemaleScale(int FemaleScale) {
            this.FemaleScale = FemaleScale;
        }

        public int getMaleMaxAge() {
            return MaleMaxAge;
        }

        public void setMaleMaxAge(int MaleMaxAge) {
            this.MaleMaxAge = MaleMaxAge;
        }

        public int getMaleMinAge() {
            return MaleMinAge;
        }

        public void setMaleMinAge(int MaleMinAge) {
            this.MaleMinAge = MaleMinAge;
        }

        public int getMaleScale() {
            return MaleScale;
        }

        public void setMaleScale(int MaleScale) {
            this.MaleScale = MaleScale;
        }
    }

    /**
     * Counts and remarks from the OtherDetail object. Counts default to 0, and the remark strings
     * stay null when their keys are absent, though the sample above shows them as empty strings.
     */
    public static class OtherDetailBean {
        /**
         * DiplomaCount : 0
         * IDPhotoCopyCount : 0
         * HealthRemark :
         * PhotoRemark :
         */

        @SerializedName("DiplomaCount")
        private int DiplomaCount;
        @SerializedName("HealthRemark")
        private String HealthRemark;
        @SerializedName("IDPhotoCopyCount")
        private int IDPhotoCopyCount;
        @SerializedName("PhotoRemark")
        private String PhotoRemark;

        public int getDiplomaCount() {
            return DiplomaCount;
        }

        public void setDiplomaCount(int DiplomaCount) {
            this.DiplomaCount = DiplomaCount;
        }

        /**
         * May return null or an empty string, and display code needs to handle both.
         */
        public String getHealthRemark() {
            return HealthRemark;
        }

        public void setHealthRemark(String HealthRemark) {
            this.HealthRemark = HealthRemark;
        }

        public int getIDPhotoCopyCount() {
            return IDPhotoCopyCount;
        }

        public void setIDPhotoCopyCount(int IDPhotoCopyCount) {
            this.IDPhotoCopyCount = IDPhotoCopyCount;
        }

        public String getPhotoRemark() {
            return PhotoRemark;
        }

        public void setPhotoRemark(String PhotoRemark) {
            this.PhotoRemark = PhotoRemark;
        }
    }

    /**
     * Enterprise profile with two picture sources: RecommendPics is a flat list of strings, while
     * ShowPictureCategorys groups PicInfoListBean entries under an integer Category.
     */
    public static class EnterpriseInfoBean {

        @SerializedName("Address")
        private String Address;
        @SerializedName("AreaCode")
        private String AreaCode;
        @SerializedName("EntDesc")
        private String EntDesc;
        @SerializedName("EntID")
        private int EntID;
        @SerializedName("EntLogoUrl")
        private String EntLogoUrl;
        @SerializedName("EntName")
        private String EntName;
        /**
         * Plain strings, stored as the payload sends them; the list is null when the key is
         * absent.
         */
        @SerializedName("RecommendPics")
        private List<String> RecommendPics;
        @SerializedName("Scale")
        private int Scale;
        /**
         * Each element pairs one Category value with its own picture list, so reaching every
         * picture means a nested loop over the categories and then over each PicInfoList.
         */
        @SerializedName("ShowPictureCategorys")
        private List<ShowPictureCategorysBean> ShowPictureCategorys;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getEntDesc() {
            return EntDesc;
        }

        public void setEntDesc(String EntDesc) {
            this.EntDesc = EntDesc;
        }

        public int getEntID() {
            return EntID;
        }

        public void setEntID(int EntID) {
            this.EntID = EntID;
        }

        public String getEntLogoUrl() {
            return EntLogoUrl;
        }

        public void setEntLogoUrl(String EntLogoUrl) {
            this.EntLogoUrl = EntLogoUrl;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public int getScale() {
            return Scale;
        }

        public void setScale(int Scale) {
            this.Scale = Scale;
        }

        public List<String> getRecommendPics() {
            return RecommendPics;
        }

        public void setRecommendPics(List<String> RecommendPics) {
            this.RecommendPics = RecommendPics;
        }

        public List<ShowPictureCategorysBean> getShowPictureCategorys() {
            return ShowPictureCategorys;
        }

        public void setShowPictureCategorys(List<ShowPictureCategorysBean> ShowPictureCategorys) {
            this.ShowPictureCategorys = ShowPictureCategorys;
        }

        /**
         * One picture group; its PicInfoList may be null or empty independently of the Category
         * value.
         */
        public static class ShowPictureCategorysBean {

            @SerializedName("Category")
            private int Category;
            @SerializedName("PicInfoList")
            private List<PicInfoListBean> PicInfoList;

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public List<PicInfoListBean> getPicInfoList() {
                return PicInfoList;
            }

            public void setPicInfoList(List<PicInfoListBean> PicInfoList) {
                this.PicInfoList = PicInfoList;
            }

            /**
             * One picture: its URL, a description and the provider name, all strings that stay
             * null when omitted.
             */
            public static class PicInfoListBean {

                @SerializedName("PicDesc")
                private String PicDesc;
                @SerializedName("PicUrl")
                private String PicUrl;
                @SerializedName("ProviderName")
                private String ProviderName;

                public String getPicDesc() {
                    return PicDesc;
                }

                public void setPicDesc(String PicDesc) {
                    this.PicDesc = PicDesc;
                }

                public String getPicUrl() {
                    return PicUrl;
                }

                public void setPicUrl(String PicUrl) {
                    this.PicUrl = PicUrl;
                }

                public String getProviderName() {
                    return ProviderName;
                }

                public void setProviderName(String ProviderName) {
                    this.ProviderName = ProviderName;
                }
            }
        }
    }

    /**
     * Two boolean flags from the UserRelated object; primitive booleans read false when their keys
     * are missing.
     */
    public static class UserRelatedBean {
        /**
         * FollowStatus : false
         * IsApply : false
         */

        @SerializedName("FollowStatus")
        private boolean FollowStatus;
        @SerializedName("IsApply")
        private boolean IsApply;

        public boolean isFollowStatus() {
            return FollowStatus;
        }

        public void setFollowStatus(boolean FollowStatus) {
            this.FollowStatus = FollowStatus;
        }

        /**
         * The doubled Is comes from the field being named IsApply; callers use isIsApply, while
         * the setter is setIsApply.
         */
        public boolean isIsApply() {
            return IsApply;
        }

        public void setIsApply(boolean IsApply) {
            this.IsApply = IsApply;
        }
    }
}
