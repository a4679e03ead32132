/*
 * Gson model of a job list response, plus nested types it shares with RecommendRecBean. Each
 * RecruitInfosBean job holds scalar fields, a SalaryInfoBean, an EnterpriseInfo object, a
 * UserRelatedInfo and a list of RecruitTagsBean. SalaryInfoBean in turn holds lists of
 * RecruitEnrollFee and RecruitSubsidyBean entries, each with its own Gender value. Apart from
 * getMaxPayMoney, which scans the enrollment fee list for its largest amount, every method only
 * reads or writes a field. RecommendRecBean reuses four of these nested classes, so changing a key
 * or field type here changes how both payloads parse.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitListResBean {

    @SerializedName("RecruitInfos")
    private List<RecruitInfosBean> recruitInfos;

    /**
     * Returns the list Gson built, or null when the response had no RecruitInfos key, so callers
     * should check before iterating.
     */
    public List<RecruitInfosBean> getRecruitInfos() {
        return recruitInfos;
    }

    public void setRecruitInfos(List<RecruitInfosBean> recruitInfos) {
        this.recruitInfos = recruitInfos;
    }

    public static class RecruitInfosBean {

        @SerializedName("Labels")
        private String labels;
        @SerializedName("PayType")
        private int payType;
        @SerializedName("RecruitID")
        private int recruitID;
        @SerializedName("RecruitName")
        private String recruitName;
        /**
         * Null when SalaryInfo is absent, so getSalaryInfo().getMaxPayMoney() needs a null check
         * on both the salary object and its fee list.
         */
        @SerializedName("SalaryInfo")
        private SalaryInfoBean salaryInfo;
        @SerializedName("EnterpriseInfo")
        private EnterpriseInfo enterpriseInfo;
        @SerializedName("RecruitRequirement")
        private String recruitRequirement;
        @SerializedName("UnitPay")
        private String unitPay;
        @SerializedName("UserRelated")
        private UserRelatedInfo userRelated;
        @SerializedName("Welfare")
        private String welfare;
        @SerializedName("RecruitTags")
        private List<RecruitTagsBean> recruitTags;
        /**
         * RecruitOldID is a String while RecruitID is an int, so the two identifiers cannot be
         * compared without conversion.
         */
        @SerializedName("RecruitOldID")
        private String recruitOldID;
        /**
         * Public, unannotated and without accessors, so Gson reads and writes it under the key
         * sendMoneyTest, and it stays 0 when that key is absent.
         */
        public int sendMoneyTest;

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getRecruitID() {
            return recruitID;
        }

        public void setRecruitID(int recruitID) {
            this.recruitID = recruitID;
        }

        public String getRecruitName() {
            return recruitName;
        }

        public void setRecruitName(String recruitName) {
            this.recruitName = recruitName;
        }

        public SalaryInfoBean getSalaryInfo() {
            return salaryInfo;
        }

        public void setSalaryInfo(SalaryInfoBean salaryInfo) {
            this.salaryInfo = salaryInfo;
        }

        public EnterpriseInfo getEnterpriseInfo() {
            return enterpriseInfo;
        }

        public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
            this.enterpriseInfo = enterpriseInfo;
        }

        public String getRecruitRequirement() {
            return recruitRequirement;
        }

        public void setRecruitRequirement(String recruitRequirement) {
            this.recruitRequirement = recruitRequirement;
        }

        public String getUnitPay() {
            return unitPay;
        }

        public void setUnitPay(String unitPay) {
            this.unitPay = unitPay;
        }

        public UserRelatedInfo getUserRelated() {
            return userRelated;
        }

        public void setUserRelated(UserRelatedInfo userRelated) {
            this.userRelated = userRelated;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public List<RecruitTagsBean> getRecruitTags() {
            return recruitTags;
        }

        public void setRecruitTags(List<RecruitTagsBean> recruitTags) {
            this.recruitTags = recruitTags;
        }

        public String getRecruitOldID() {
            return recruitOldID;
        }

        public void setRecruitOldID(String recruitOldID) {
            this.recruitOldID = recruitOldID;
        }

        /**
         * Salary block of a list entry. Unlike RecommendRecBean's salary type it has no PayDay,
         * but it offers getMaxPayMoney.
         */
        public static class SalaryInfoBean {

            @SerializedName("RecruitSalary")
            private String recruitSalary;
            @SerializedName("RecruitEnrollFee")
            private List<RecruitEnrollFee> recruitEnrollFees;
            @SerializedName("RecruitSubsidy")
            private List<RecruitSubsidyBean> recruitSubsidy;

            public List<RecruitEnrollFee> getRecruitEnrollFees() {
                return recruitEnrollFees;
            }

            public void setRecruitEnrollFees(List<RecruitEnrollFee> recruitEnrollFees) {
                this.recruitEnrollFees = recruitEnrollFees;
            }

            public List<RecruitSubsidyBean> getRecruitSubsidy() {
                return recruitSubsidy;
            }

            public void setRecruitSubsidy(List<RecruitSubsidyBean> recruitSubsidy) {
                this.recruitSubsidy = recruitSubsidy;
            }

            public String getRecruitSalary() {
                return recruitSalary;
            }

            public void setRecruitSalary(String recruitSalary) {
                this.recruitSalary = recruitSalary;
            }

            // Largest charge amount among the enrollment fees, divided by 100
            public int getMaxPayMoney() {
                // Starting at 0 means an empty list, or one whose amounts are all 0 or negative,
                // returns 0.
                int money = 0;
                // The list must not be null: if the RecruitEnrollFee key was absent, Gson leaves
                // it null and this loop throws NullPointerException. Gender is ignored, so the
                // maximum is taken over the entries of every gender.
                for (RecruitEnrollFee recruitEnrollFee : recruitEnrollFees) {
                    money = recruitEnrollFee.getChargeAmount() > money ? recruitEnrollFee.getChargeAmount() : money;
                }
                // Integer division truncates: for example, charge amounts 2550 and 3099 give a
                // maximum of 3099 and a result of 30.
                return money / 100;
            }

            /**
             * One subsidy entry with a day count, an amount and a Gender value, each read as an
             * int and left at 0 when its key is missing.
             */
            public static class RecruitSubsidyBean {

                @SerializedName("SubsidyDay")
                private int subsidyDay;
                @SerializedName("SubsidyAmount")
                private int subsidyAmount;
                @SerializedName("Gender")
                private int gender;

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getSubsidyDay() {
                    return subsidyDay;
                }

                public void setSubsidyDay(int subsidyDay) {
                    this.subsidyDay = subsidyDay;
                }

                public int getSubsidyAmount() {
                    return subsidyAmount;
                }

                public void setSubsidyAmount(int subsidyAmount) {
                    this.subsidyAmount = subsidyAmount;
                }
            }

            /**
             * One enrollment fee entry. ChargeAmount is the value getMaxPayMoney compares, and
             * Gender is stored but not used by that method.
             */
            public static class RecruitEnrollFee {

                @SerializedName("ChargeAmount")
                private int chargeAmount;
                @SerializedName("Gender")
                private int gender;

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getChargeAmount() {
                    return chargeAmount;
                }

                public void setChargeAmount(int chargeAmount) {
                    this.chargeAmount = chargeAmount;
                }

            }
        }



        /**
         * Per-user flags on a job, FollowStatus and IsApply, both false when their key is absent.
         * The boolean field isApply is exposed as isApply() and setApply, following JavaBeans
         * naming, while Gson goes by the annotation keys rather than these accessor names.
         */
        public static class UserRelatedInfo {

            @SerializedName("FollowStatus")
            private boolean followStatus;
            @SerializedName("IsApply")
            private boolean isApply;

            public boolean isApply() {
                return isApply;
            }

            public void setApply(boolean apply) {
                isApply = apply;
            }

            public boolean isFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(boolean followStatus) {
                this.followStatus = followStatus;
            }
        }

        /**
         * Tag entry with a numeric ID and a Description text. It is also the element type of
         * RecommendRecBean's tag list.
         */
        public static class RecruitTagsBean {

            @SerializedName("RecruitTagID")
            private int recruitTagID;
            @SerializedName("Description")
            private String description;

            public int getRecruitTagID() {
                return recruitTagID;
            }

            public void setRecruitTagID(int recruitTagID) {
                this.recruitTagID = recruitTagID;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
