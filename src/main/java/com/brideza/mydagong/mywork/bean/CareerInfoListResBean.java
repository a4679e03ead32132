/*
 * Gson target for a list of career entries under the key CareerList. Each CareerListBean holds
 * dates, a phone and two nested objects, RecruitInfo and ThirdpartCareer, each mapped to its own
 * static nested class, so Gson builds the whole tree in one pass from the JSON nesting. Any object
 * or key absent from a given entry leaves the matching field null, 0 or false, so readers of the
 * nested getters should expect null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareerInfoListResBean {

    @SerializedName("CareerList")
    private List<CareerListBean> careerList;

    public List<CareerListBean> getCareerList() {
        return careerList;
    }

    public void setCareerList(List<CareerListBean> careerList) {
        this.careerList = careerList;
    }

    /**
     * One career record; declared static so Gson can build it with no enclosing
     * CareerInfoListResBean.
     */
    public static class CareerListBean {

        @SerializedName("RecruitInfo")
        private RecruitInfoBean recruitInfo;
        @SerializedName("ThirdpartCareer")
        private ThirdpartCareerBean thirdpartCareer;
        /**
         * Held as an int here, while CareerInfoResBean reads the same CareerId key into a String.
         */
        @SerializedName("CareerId")
        private int careerId;
        /**
         * EntryDate and LeaveDate stay as the raw strings from the JSON; nothing here parses or
         * checks them.
         */
        @SerializedName("EntryDate")
        private String entryDate;
        @SerializedName("Bdge")
        private String bdge;
        /**
         * Stored as a string, so leading zeros and separators survive exactly as sent.
         */
        @SerializedName("Phone")
        private String phone;
        @SerializedName("LeaveDate")
        private String leaveDate;
        /**
         * The accessors for this flag are isWoda and setWoda, following the boolean bean pattern;
         * Gson ignores them and binds the field directly through the IsWoda key.
         */
        @SerializedName("IsWoda")
        private boolean isWoda;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBdge() {
            return bdge;
        }

        public void setBdge(String bdge) {
            this.bdge = bdge;
        }

        public int getCareerId() {
            return careerId;
        }

        public void setCareerId(int careerId) {
            this.careerId = careerId;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public boolean isWoda() {
            return isWoda;
        }

        public void setWoda(boolean woda) {
            isWoda = woda;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public RecruitInfoBean getRecruitInfo() {
            return recruitInfo;
        }

        public void setRecruitInfo(RecruitInfoBean recruitInfo) {
            this.recruitInfo = recruitInfo;
        }

        public ThirdpartCareerBean getThirdpartCareer() {
            return thirdpartCareer;
        }

        public void setThirdpartCareer(ThirdpartCareerBean thirdpartCareer) {
            this.thirdpartCareer = thirdpartCareer;
        }

        /**
         * Recruit details nested under RecruitInfo; Subsidy and RecruitID are ints while
         * RecruitName and RecruitSalary are strings, so the salary arrives as text, not a number.
         */
        public static class RecruitInfoBean {
            @SerializedName("Subsidy")
            private int subsidy;

            @SerializedName("RecruitName")
            private String recruitName;
            @SerializedName("RecruitID")
            private int recruitID;

            @SerializedName("RecruitSalary")
            private String recruitSalary;

            public int getSubsidy() {
                return subsidy;
            }

            public void setSubsidy(int subsidy) {
                this.subsidy = subsidy;
            }

            public String getRecruitName() {
                return recruitName;
            }

            public void setRecruitName(String recruitName) {
                this.recruitName = recruitName;
            }

            public int getRecruitID() {
                return recruitID;
            }

            public void setRecruitID(int recruitID) {
                this.recruitID = recruitID;
            }

            public String getRecruitSalary() {
                return recruitSalary;
            }

            public void setRecruitSalary(String recruitSalary) {
                this.recruitSalary = recruitSalary;
            }
        }

        /**
         * Nested under ThirdpartCareer; unlike RecruitSalary above, Salary here is an int, so the
         * two salary fields need different handling by whoever reads them.
         */
        public static class ThirdpartCareerBean {

            @SerializedName("Name")
            private String name;
            @SerializedName("Salary")
            private int salary;
            @SerializedName("Agent")
            private String agent;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSalary() {
                return salary;
            }

            public void setSalary(int salary) {
                this.salary = salary;
            }

            public String getAgent() {
                return agent;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }
        }
    }
}
