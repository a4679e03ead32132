/*
 * Response wrapper holding the enrollment records under "EnrollList"; the list is null when the
 * key is absent and empty for an empty array.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnrollResBean {

    @SerializedName("EnrollList")
    private List<EnrollListBean> EnrollList;

    public List<EnrollListBean> getEnrollList() {
        return EnrollList;
    }

    public void setEnrollList(List<EnrollListBean> EnrollList) {
        this.EnrollList = EnrollList;
    }

    /**
     * Relies on List's own format, which calls EnrollListBean.toString for each record.
     */
    @Override
    public String toString() {
        return "EnrollResBean{" +
                "EnrollList=" + EnrollList +
                '}';
    }
}
