/*
 * Presenter contract for enterprise search: the full list, the hot tags, and the enterprises
 * matching a tag keyword.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void getEnterpriseList();
    void getEnterpriseHotTag();
    void getHotTagEnterpriseList(String keyWord);
}
