/*
 * Dagger module for the find-job screens: it keeps the FindJobView and builds a FindJobPresenter
 * for it with the injected ApiService.
 */
package com.brideza.mydagong.mywork.findjob.di;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.findjob.FindJobContract;
import com.brideza.mydagong.mywork.findjob.FindJobPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindJobModule {
    private final FindJobContract.FindJobView view;

    public FindJobModule(Object host, FindJobContract.FindJobView view) {
        this.view = view;
    }

    @Provides
    FindJobContract.Presenter providePresenter(ApiService api) {
        return new FindJobPresenter(view, api);
    }
}
