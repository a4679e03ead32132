/*
 * Models a Gson-parsed response holding a record count and a list of records. Each record pairs an
 * InApplyInfo object with an OutApplyList object, and both carry enterprise ids and names,
 * remarks, salary and fee fields. The inner info type also carries lists of weekly fees, weekly
 * fee text, return fees and return-fee text. No field has @SerializedName, so under Gson's default
 * naming every JSON key must match a field name exactly, including its capital letter. The classes
 * only store what is parsed; no method computes, links or checks values across them.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class TodayZPRespBean {

    /**
     * RecordCount is kept apart from RecordList, so nothing here makes it equal to
     * RecordList.size().
     */
    private int RecordCount;
    /**
     * Gson reads the element type from the generic declaration, so each JSON array entry becomes a
     * RecordListBean. A missing key leaves the list null, not empty.
     */
    private List<RecordListBean> RecordList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    /**
     * Returns null when the response had no RecordList key, so callers iterate only after a check.
     */
    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * The nested classes are static because Gson cannot create non-static inner classes from JSON
     * alone, since those need an outer instance.
     */
    public static class RecordListBean {

        private InApplyInfoBean InApplyInfo;
        /**
         * Despite its name this is one object, not a java.util.List. The OutApplyList key must
         * therefore hold a JSON object, and an array there makes Gson throw.
         */
        private OutApplyListBean OutApplyList;

        public OutApplyListBean getOutApplyList() {
            return OutApplyList;
        }

        public void setOutApplyList(OutApplyListBean OutApplyList) {
            this.OutApplyList = OutApplyList;
        }

        public InApplyInfoBean getInApplyInfo() {
            return InApplyInfo;
        }

        public void setInApplyInfo(InApplyInfoBean InApplyInfo) {
            this.InApplyInfo = InApplyInfo;
        }


        /**
         * Shares most fields with InApplyInfoBean, but adds QuotaCount, lacks the fee lists and
         * SubsidyFeeText, and declares PayAmt as a float.
         */
        public static class OutApplyListBean {
            /**
             * EntId and SpEntId are ints here, while SearchResultEntity uses a long id. A value
             * above 2147483647 fails to parse into these fields.
             */
            private int EntId;
            private String EntName;
            private int Sort;
            private String Remark;
            private int SpEntId;
            private String SpEntName;
            private int QuotaCount;
            /**
             * The Has and Is flags are ints rather than booleans, so they must arrive as JSON
             * numbers such as 0 or 1. A JSON true under these keys is rejected.
             */
            private int HasSubsidy;
            private int HasDiffPrice;
            private String PicUrl;
            private String SexRemark;
            private String AgeRemark;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON value: 3500 becomes
             * the Double 3500.0, text becomes a String, an object becomes a map and an array
             * becomes a list. Callers must check the type before casting.
             */
            private Object Salary;
            private String SalaryText;
            /**
             * PayAmt is a float, so 12.5 parses here, unlike InApplyInfoBean.PayAmt, which is an
             * int and rejects it.
             */
            private float PayAmt;
            private int ReturnFee;
            private int IsHavePayAmt;
            private int IsEnrollHave;
            private String OrderDt;

            public String getOrderDt() {
                return OrderDt;
            }

            public void setOrderDt(String orderDt) {
                OrderDt = orderDt;
            }

            public int getEntId() {
                return EntId;
            }

            /**
             * this. is required because the parameter shadows the field. Without it the value
             * would be assigned to itself and EntId would stay unchanged.
             */
            public void setEntId(int EntId) {
                this.EntId = EntId;
            }

            public String getEntName() {
                return EntName;
            }

            public void setEntName(String EntName) {
                this.EntName = EntName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getSpEntId() {
                return SpEntId;
            }

            public void setSpEntId(int SpEntId) {
                this.SpEntId = SpEntId;
            }

            public String getSpEntName() {
                return SpEntName;
            }

            public void setSpEntName(String SpEntName) {
                this.SpEntName = SpEntName;
            }

            public int getQuotaCount() {
                return QuotaCount;
            }

            public void setQuotaCount(int quotaCount) {
                QuotaCount = quotaCount;
            }

            public int getHasSubsidy() {
                return HasSubsidy;
            }

            public void setHasSubsidy(int HasSubsidy) {
                this.HasSubsidy = HasSubsidy;
            }

            public int getHasDiffPrice() {
                return HasDiffPrice;
            }

            public void setHasDiffPrice(int HasDiffPrice) {
                this.HasDiffPrice = HasDiffPrice;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getSexRemark() {
                return SexRemark;
            }

            public void setSexRemark(String SexRemark) {
                this.SexRemark = SexRemark;
            }

            public String getAgeRemark() {
                return AgeRemark;
            }

            public void setAgeRemark(String AgeRemark) {
                this.AgeRemark = AgeRemark;
            }

            /**
             * Returns the Object exactly as Gson produced it; the Salary field lists the possible
             * runtime types.
             */
            public Object getSalary() {
                return Salary;
            }

            public void setSalary(Object Salary) {
                this.Salary = Salary;
            }

            public String getSalaryText() {
                return SalaryText;
            }

            public void setSalaryText(String SalaryText) {
                this.SalaryText = SalaryText;
            }

            /**
             * Returns the float as parsed, so 12.5 comes back as 12.5f, while values beyond about
             * seven significant digits lose precision.
             */
            public float getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(float PayAmt) {
                this.PayAmt = PayAmt;
            }

            public int getReturnFee() {
                return ReturnFee;
            }

            public void setReturnFee(int ReturnFee) {
                this.ReturnFee = ReturnFee;
            }

            public int getIsHavePayAmt() {
                return IsHavePayAmt;
            }

            public void setIsHavePayAmt(int IsHavePayAmt) {
                this.IsHavePayAmt = IsHavePayAmt;
            }

            public int getIsEnrollHave() {
                return IsEnrollHave;
            }

            public void setIsEnrollHave(int IsEnrollHave) {
                this.IsEnrollHave = IsEnrollHave;
            }
        }

        /**
         * Carries the fields of OutApplyListBean except QuotaCount, plus SubsidyFeeText, an int
         * PayAmt and four lists about weekly fees, return fees and their text.
         */
        public static class InApplyInfoBean {

            private int EntId;
            private String EntName;
            private int Sort;
            private String Remark;
            private int SpEntId;
            private String SpEntName;
            private int HasSubsidy;
            private int HasDiffPrice;
            private String PicUrl;
            private String SexRemark;
            private String AgeRemark;
            /**
             * Salary is an Object here too, so its runtime type follows the JSON value, and a
             * numeric salary comes back as a Double rather than an Integer.
             */
            private Object Salary;
            private String SalaryText;
            private String SubsidyFeeText;
            /**
             * PayAmt is an int, so a value such as 200 parses, but 200.5 makes Gson throw and no
             * response object is returned.
             */
            private int PayAmt;
            private int ReturnFee;
            private int IsHavePayAmt;
            private int IsEnrollHave;
            private String OrderDt;
            /**
             * Each list is null when its key is missing and empty when the JSON array is empty, so
             * callers must tell the two cases apart.
             */
            private List<OrderWeekFeeListBean> OrderWeekFeeList;
            /**
             * Holds OrderWeekFeeTextListBean entries. Nothing in these classes matches them by
             * index to the entries of OrderWeekFeeList.
             */
            private List<OrderWeekFeeTextListBean> OrderWeekFeeTextList;
            private List<OrderReturnFeeListBean> OrderReturnFeeList;
            /**
             * Holds plain strings with no bean, unlike OrderReturnFeeList, so Gson rejects a JSON
             * object as an element here.
             */
            private List<String> OrderReturnFeeTextList;

            public String getOrderDt() {
                return OrderDt;
            }

            public void setOrderDt(String OrderDt) {
                this.OrderDt = OrderDt;
            }

            public int getEntId() {
                return EntId;
            }

            public void setEntId(int EntId) {
                this.EntId = EntId;
            }

            public String getEntName() {
                return EntName;
            }

            public void setEntName(String EntName) {
                this.EntName = EntName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getSpEntId() {
                return SpEntId;
            }

            public void setSpEntId(int SpEntId) {
                this.SpEntId = SpEntId;
            }

            public String getSpEntName() {
                return SpEntName;
            }

            public void setSpEntName(String SpEntName) {
                this.SpEntName = SpEntName;
            }

            public int getHasSubsidy() {
                return HasSubsidy;
            }

            public void setHasSubsidy(int HasSubsidy) {
                this.HasSubsidy = HasSubsidy;
            }

            public int getHasDiffPrice() {
                return HasDiffPrice;
            }

            public void setHasDiffPrice(int HasDiffPrice) {
                this.HasDiffPrice = HasDiffPrice;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getSexRemark() {
                return SexRemark;
            }

            public void setSexRemark(String SexRemark) {
                this.SexRemark = SexRemark;
            }

            public String getAgeRemark() {
                return AgeRemark;
            }

            public void setAgeRemark(String AgeRemark) {
                this.AgeRemark = AgeRemark;
            }

            public Object getSalary() {
                return Salary;
            }

            public void setSalary(Object Salary) {
                this.Salary = Salary;
            }

            public String getSalaryText() {
                return SalaryText;
            }

            public void setSalaryText(String SalaryText) {
                this.SalaryText = SalaryText;
            }

            /**
             * SubsidyFeeText is declared only on this in-apply side and is null when its key is
             * absent.
             */
            public String getSubsidyFeeText() {
                return SubsidyFeeText;
            }

            public void setSubsidyFeeText(String subsidyFeeText) {
                SubsidyFeeText = subsidyFeeText;
            }

            public int getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(int PayAmt) {
                this.PayAmt = PayAmt;
            }

            public int getReturnFee() {
                return ReturnFee;
            }

            public void setReturnFee(int ReturnFee) {
                this.ReturnFee = ReturnFee;
            }

            public int getIsHavePayAmt() {
                return IsHavePayAmt;
            }

            public void setIsHavePayAmt(int IsHavePayAmt) {
                this.IsHavePayAmt = IsHavePayAmt;
            }

            public int getIsEnrollHave() {
                return IsEnrollHave;
            }

            public void setIsEnrollHave(int IsEnrollHave) {
                this.IsEnrollHave = IsEnrollHave;
            }

            public List<OrderWeekFeeListBean> getOrderWeekFeeList() {
                return OrderWeekFeeList;
            }

            /**
             * Stores the caller's list reference without copying it, so later changes made through
             * that reference show up in getOrderWeekFeeList.
             */
            public void setOrderWeekFeeList(List<OrderWeekFeeListBean> OrderWeekFeeList) {
                this.OrderWeekFeeList = OrderWeekFeeList;
            }

            public List<OrderWeekFeeTextListBean> getOrderWeekFeeTextList() {
                return OrderWeekFeeTextList;
            }

            public void setOrderWeekFeeTextList(List<OrderWeekFeeTextListBean> OrderWeekFeeTextList) {
                this.OrderWeekFeeTextList = OrderWeekFeeTextList;
            }

            public List<OrderReturnFeeListBean> getOrderReturnFeeList() {
                return OrderReturnFeeList;
            }

            public void setOrderReturnFeeList(List<OrderReturnFeeListBean> OrderReturnFeeList) {
                this.OrderReturnFeeList = OrderReturnFeeList;
            }

            public List<String> getOrderReturnFeeTextList() {
                return OrderReturnFeeTextList;
            }

            public void setOrderReturnFeeTextList(List<String> OrderReturnFeeTextList) {
                this.OrderReturnFeeTextList = OrderReturnFeeTextList;
            }

            /**
             * Holds one weekly fee entry: a begin date string, an end date string, an int
             * TerminateTyp code and three int amounts. Decimal amounts fail to parse.
             */
            public static class OrderWeekFeeListBean {

                /**
                 * TerminateTyp is a raw int code, and its values are not defined in this class.
                 */
                private int TerminateTyp;
                /**
                 * BeginDt and EndDt stay strings, so the caller must parse them before any
                 * ordering or duration check.
                 */
                private String BeginDt;
                private String EndDt;
                private int AdvancePayAmt;
                private int LeavedHourlyWorkAmt;
                private int HourlyWorkAmt;

                public String getBeginDt() {
                    return BeginDt;
                }

                public void setBeginDt(String BeginDt) {
                    this.BeginDt = BeginDt;
                }

                public String getEndDt() {
                    return EndDt;
                }

                public void setEndDt(String EndDt) {
                    this.EndDt = EndDt;
                }

                public int getTerminateTyp() {
                    return TerminateTyp;
                }

                public void setTerminateTyp(int TerminateTyp) {
                    this.TerminateTyp = TerminateTyp;
                }

                public int getAdvancePayAmt() {
                    return AdvancePayAmt;
                }

                public void setAdvancePayAmt(int AdvancePayAmt) {
                    this.AdvancePayAmt = AdvancePayAmt;
                }

                public int getLeavedHourlyWorkAmt() {
                    return LeavedHourlyWorkAmt;
                }

                public void setLeavedHourlyWorkAmt(int LeavedHourlyWorkAmt) {
                    this.LeavedHourlyWorkAmt = LeavedHourlyWorkAmt;
                }

                public int getHourlyWorkAmt() {
                    return HourlyWorkAmt;
                }

                public void setHourlyWorkAmt(int HourlyWorkAmt) {
                    this.HourlyWorkAmt = HourlyWorkAmt;
                }
            }

            /**
             * Holds a string counterpart of the weekly fee entry: the two work amounts are text
             * here, and one BeginEndDt string replaces the separate begin and end dates.
             */
            public static class OrderWeekFeeTextListBean {

                /**
                 * WeekFee has no numeric counterpart in OrderWeekFeeListBean.
                 */
                private String WeekFee;


                private String BeginEndDt;
                /**
                 * These fields share their names with the int fields in OrderWeekFeeListBean but
                 * are Strings, so a JSON number such as 8 is read here as the text "8".
                 */
                private String HourlyWorkAmt;
                private String LeavedHourlyWorkAmt;

                public String getBeginEndDt() {
                    return BeginEndDt;
                }

                public void setBeginEndDt(String beginEndDt) {
                    BeginEndDt = beginEndDt;
                }

                public String getWeekFee() {
                    return WeekFee;
                }

                public void setWeekFee(String WeekFee) {
                    this.WeekFee = WeekFee;
                }

                public String getLeavedHourlyWorkAmt() {
                    return LeavedHourlyWorkAmt;
                }

                public void setLeavedHourlyWorkAmt(String LeavedHourlyWorkAmt) {
                    this.LeavedHourlyWorkAmt = LeavedHourlyWorkAmt;
                }

                public String getHourlyWorkAmt() {
                    return HourlyWorkAmt;
                }

                public void setHourlyWorkAmt(String HourlyWorkAmt) {
                    this.HourlyWorkAmt = HourlyWorkAmt;
                }
            }

            /**
             * Holds one return fee entry made of four ints: the fee, a return type code, a fee
             * type code and a day count. The codes are not interpreted in this class.
             */
            public static class OrderReturnFeeListBean {

                private int ReturnFee;
                private int ReturnTyp;
                private int FeeTyp;
                /**
                 * Days is an int, so a missing key gives 0, which callers cannot tell apart from
                 * an explicit 0.
                 */
                private int Days;

                public int getFeeTyp() {
                    return FeeTyp;
                }

                public void setFeeTyp(int FeeTyp) {
                    this.FeeTyp = FeeTyp;
                }

                public int getDays() {
                    return Days;
                }

                public void setDays(int Days) {
                    this.Days = Days;
                }

                public int getReturnFee() {
                    return ReturnFee;
                }

                public void setReturnFee(int ReturnFee) {
                    this.ReturnFee = ReturnFee;
                }

                public int getReturnTyp() {
                    return ReturnTyp;
                }

                public void setReturnTyp(int ReturnTyp) {
                    this.ReturnTyp = ReturnTyp;
                }
            }
        }
    }
}
