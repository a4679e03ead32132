package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What version C keeps while it runs: the recruits seen, by id (the search looks in them), and
 * the signed-in user's profile.
 */
public class RecruitCacheManager {
    private static final RecruitCacheManager INSTANCE = new RecruitCacheManager();
    private final Map<String, RecruitListNewResBean.RecruitInfosBean> recruitMap = new LinkedHashMap<>();
    private UserInfoResBean userInfo;

    public static RecruitCacheManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to prepare: the map fills as lists arrive. */
    public void init() {
    }

    public void cacheRecruits(List<RecruitListNewResBean.RecruitInfosBean> recruits) {
        if (recruits == null) {
            return;
        }
        for (RecruitListNewResBean.RecruitInfosBean recruit : recruits) {
            // keyed by name: the search screen matches its keyword against the keys
            recruitMap.put(String.valueOf(recruit.getRecruitName()), recruit);
        }
    }

    public Map<String, RecruitListNewResBean.RecruitInfosBean> getRecruitMap() {
        return recruitMap;
    }

    public UserInfoResBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResBean userInfo) {
        this.userInfo = userInfo;
    }
}
