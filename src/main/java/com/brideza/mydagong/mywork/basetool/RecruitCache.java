package com.brideza.mydagong.mywork.basetool;

import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;

/**
 * The last recruit list the find-job tab showed, for when a reload comes back empty.
 */
public class RecruitCache {
    private static final RecruitCache INSTANCE = new RecruitCache();
    private RecruitListNewResBean list;

    public static RecruitCache getInstance() {
        return INSTANCE;
    }

    public RecruitListNewResBean get() {
        return list;
    }

    public void save(RecruitListNewResBean list) {
        this.list = list;
    }
}
