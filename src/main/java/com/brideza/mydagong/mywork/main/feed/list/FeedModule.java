/*
 * Dagger module that keeps the FeedListView and provides a FeedListPresenterImpl for it, built
 * with the graph's ApiService. Being unscoped, each request builds a new presenter.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.main.contract.FeedListPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedListView;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedModule {
    private final FeedListView view;

    public FeedModule(Object host, FeedListView view) {
        this.view = view;
    }

    @Provides
    FeedListPresenter providePresenter(ApiService api) {
        return new FeedListPresenterImpl(view, api);
    }
}
