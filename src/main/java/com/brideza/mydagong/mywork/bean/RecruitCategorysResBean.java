/*
 * Gson model of a category lookup response: an outer envelope with Code and Desc wraps a Data
 * object, whose RecruitCategorys list holds one entry per category with its numeric ID and name.
 * Callers reach the entries through getData().getRecruitCategorys(). Either step returns null when
 * its key is absent from the JSON, so each level needs a check before use.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 *     职位小类型
 * </pre>
 */

public class RecruitCategorysResBean {

    @SerializedName("Code")
    private int code;
    @SerializedName("Desc")
    private String desc;
    @SerializedName("Data")
    private DataBean data;

    @Override
    public String toString() {
        // Data is appended with Object's default toString, since DataBean defines none, so the
        // output shows a class name and hash rather than the category list.
        return "RecruitCategorysResBean{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("RecruitCategorys")
        private List<RecruitCategorysBean> recruitCategorys;

        public List<RecruitCategorysBean> getRecruitCategorys() {
            return recruitCategorys;
        }

        public void setRecruitCategorys(List<RecruitCategorysBean> recruitCategorys) {
            this.recruitCategorys = recruitCategorys;
        }

        /**
         * Uses the same JSON keys as RecommendRecBean.RecruitCategoryBean but is kept as its own
         * type.
         */
        public static class RecruitCategorysBean {

            @SerializedName("RecruitCategoryID")
            private int recruitCategoryID;
            @SerializedName("CategoryName")
            private String categoryName;

            public int getRecruitCategoryID() {
                return recruitCategoryID;
            }

            public void setRecruitCategoryID(int recruitCategoryID) {
                this.recruitCategoryID = recruitCategoryID;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
