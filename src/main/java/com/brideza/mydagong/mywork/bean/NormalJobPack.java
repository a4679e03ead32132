/*
 * JobPack subtype holding one recruit info entry, fixed at construction and returned by getBean.
 */
package com.brideza.mydagong.mywork.bean;

public class NormalJobPack extends JobPack {//正常工作
    RecruitListNewResBean.RecruitInfosBean bean;

    public NormalJobPack(RecruitListNewResBean.RecruitInfosBean bean) {
        this.bean = bean;
    }

    public RecruitListNewResBean.RecruitInfosBean getBean() {
        return bean;
    }
}
