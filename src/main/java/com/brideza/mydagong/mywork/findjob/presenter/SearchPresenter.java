package com.brideza.mydagong.mywork.findjob.presenter;

import com.brideza.mydagong.mywork.basetool.ApiCall;
import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.ReportSearchReq;

import dagger.Module;
import dagger.Provides;
import rx.subscriptions.CompositeSubscription;

/**
 * The search screen's presenter, handed to its component as the module that provides it: it
 * tells the server each search made and whether it found anything (for the search statistics).
 */
@Module
public class SearchPresenter implements BasePresenter {
    private final SearchView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ApiService api;

    public SearchPresenter(Object host, SearchView view) {
        this.view = view;
    }

    @Provides
    SearchPresenter providePresenter(ApiService api) {
        this.api = api;
        return this;
    }

    /** errorType 1: nothing was found, 0: results were shown. */
    public void report(String keyword, int errorType) {
        ReportSearchReq req = new ReportSearchReq();
        req.setContent(keyword);
        req.setHasResult(errorType == 0 ? 1 : 0);
        subscriptions.add(ApiCall.run(api.reportSearch(new ApiRequest<>(req)), ok -> {
        }, (code, message) -> {
        }));
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }
}
