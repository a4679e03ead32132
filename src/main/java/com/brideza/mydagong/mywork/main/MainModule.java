/*
 * Dagger module that builds the main screen's presenter for the view given at construction, with
 * the API service supplied by Dagger.
 */
package com.brideza.mydagong.mywork.main;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private final OnRecruitClickListener.View view;

    public MainModule(Object host, OnRecruitClickListener.View view) {
        this.view = view;
    }

    @Provides
    OnRecruitClickListener.Presenter providePresenter(ApiService api) {
        return new MainPresenter(view, api);
    }
}
