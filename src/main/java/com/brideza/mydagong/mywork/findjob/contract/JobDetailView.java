package com.brideza.mydagong.mywork.findjob.contract;

import com.brideza.mydagong.mywork.bean.RecruitNewResBean;

/**
 * The job detail screen as its presenter sees it: the recruit, the broker's phone (to dial), the
 * follow and sign-up answers.
 */
public interface JobDetailView {
    void onRecruitLoaded(RecruitNewResBean recruit);

    void showMessage(String message);

    void onAlreadyApplied();

    void onFollowSuccess();

    void onUnfollowSuccess();

    void showError(int code, String message);

    void onNetworkError();
}
