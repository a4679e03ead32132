package com.brideza.mydagong.mywork.main.contract;

import com.brideza.mydagong.mywork.bean.QryFeedResBean;

import java.util.List;

/** The feedback history page. */
public interface FeedListView {
    void showFeedList(List<QryFeedResBean.RecordListBean> records);

    /** The list changed on the server (a record was deleted): load it again from the start. */
    void retryLoad();

    void showError(int code, String message, String detail);

    /** The page asked for holds no records. */
    void showNoMoreData();
}
