package com.brideza.mydagong.mywork.findjob.mvp;

import com.brideza.mydagong.mywork.bean.RecruitListSearchResBean;

/** The server-side search screen as its presenter sees it. */
public interface SearchListView {
    void onSearchResult(RecruitListSearchResBean result);

    void showError(int requestCode, String errCode, String errMessage);
}
