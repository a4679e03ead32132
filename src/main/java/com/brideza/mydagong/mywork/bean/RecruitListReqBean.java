/*
 * Gson request body for the job recommendation call: a location string goes under Longlat and the
 * job kind under JobType.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     职位推荐
 * </pre>
 */

public class RecruitListReqBean {

    /**
     * Starts non-null, so Gson, which skips null fields by default, still writes the Longlat key
     * when no setter was called.
     */
    @SerializedName("Longlat")
    private String longlat = "";

    /** The kind of job: 1 big factories, 2 small and medium, 3 hourly; 0 any. */
    @SerializedName("JobType")
    private int jobType;

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getLonglat() {
        return longlat;
    }

    public void setLonglat(String longlat) {
        this.longlat = longlat;
    }

    @Override
    public String toString() {
        return "RecruitListReqBean{" +
                "Longlat='" + longlat + '\'' +
                '}';
    }
}
