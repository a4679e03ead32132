/*
 * Plain holder for a list of RecruitLableBean entries, with no JSON key annotation and a single
 * getter and setter pair.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

public class RecruitLablesRes {

    private List<RecruitLableBean> recruitLableBeanList;

    public List<RecruitLableBean> getRecruitLableBeanList() {
        return recruitLableBeanList;
    }

    public void setRecruitLableBeanList(List<RecruitLableBean> recruitLableBeanList) {
        this.recruitLableBeanList = recruitLableBeanList;
    }
}
