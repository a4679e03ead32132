/*
 * Callbacks for a search screen: a hot-list result or its failure message, a keyword search result
 * list or a failure that carries no message, and a general failure message.
 */
package com.brideza.mydagong.mywork.home.work.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;

import java.util.ArrayList;

public interface ManufacturingSearchView extends MvpView {

    void getSearchHotEntListSuccess(SearchHotListRes searchHotListRes);


    void getSearchHotEntListFaild(String message);

    void searchEntListBySearchKeySuccess(ArrayList<SearchListRes> mSearchList);

    void searchEntListBySearchKeyFaild();

    void showFaild(String msg);
}
