/*
 * Dagger module for the server-side search screen: it keeps the SearchListView and builds the mvp
 * SearchPresenter for it with the injected ApiService.
 */
package com.brideza.mydagong.mywork.findjob.search;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.findjob.mvp.SearchListView;
import com.brideza.mydagong.mywork.findjob.mvp.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private final SearchListView view;

    public SearchModule(Object host, SearchListView view) {
        this.view = view;
    }

    @Provides
    SearchPresenter providePresenter(ApiService api) {
        return new SearchPresenter(view, api);
    }
}
