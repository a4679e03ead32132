/*
 * Dagger component for SearchActivity whose module is the SearchPresenter itself, which provides
 * itself once it is given the ApiService.
 */
package com.brideza.mydagong.mywork.findjob.search;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.findjob.presenter.SearchPresenter;

import dagger.Component;

@Component(modules = {ActivityModule.class, SearchPresenter.class})
public interface SearchComponent {
    void inject(SearchActivity activity);
}
