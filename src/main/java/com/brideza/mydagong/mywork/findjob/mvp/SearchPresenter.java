package com.brideza.mydagong.mywork.findjob.mvp;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.QueryRecruitReq;
import com.brideza.mydagong.mywork.bean.ReportSearchReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the recruits on the server (name, areas, weekly pay only, highest subsidy first) and
 * records each search made.
 */
public class SearchPresenter extends RxPresenter<SearchListView> {

    public SearchPresenter(SearchListView view, ApiService api) {
        super(view, api);
    }

    /** onlyWeek 2: paid weekly only; sortMode 1: highest subsidy first. */
    public void search(List<String> areas, int onlyWeek, int sortMode, String text) {
        QueryRecruitReq req = new QueryRecruitReq(new ArrayList<>(areas), onlyWeek, sortMode, text);
        call(api.searchRecruits(new ApiRequest<>(req)), view::onSearchResult,
                (code, message) -> view.showError(code, String.valueOf(code), message));
    }

    /** searchSrc 0: the search found recruits, 1: it found none. */
    public void recordSearch(String text, int searchSrc) {
        ReportSearchReq req = new ReportSearchReq();
        req.setContent(text);
        req.setHasResult(searchSrc == 0 ? 1 : 0);
        call(api.reportSearch(new ApiRequest<>(req)), ok -> {
        }, (code, message) -> {
        });
    }
}
