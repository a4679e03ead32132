/*
 * Dagger module that builds the ID-number check presenter for the view given at construction.
 * Dagger supplies the API service, and each provision creates a new presenter.
 */
package com.brideza.mydagong.mywork.login.securit.checkin;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckIDNumModule {
    private final ErrorCorrModule.CheckIDNumView view;

    public CheckIDNumModule(Object host, ErrorCorrModule.CheckIDNumView view) {
        this.view = view;
    }

    @Provides
    ErrorCorrModule.CheckIDNumPresenter providePresenter(ApiService api) {
        return new CheckIDNumPresenter(view, api);
    }
}
