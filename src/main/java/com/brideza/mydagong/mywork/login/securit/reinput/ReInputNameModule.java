/*
 * Dagger module that builds the re-entry presenter for the view given at construction. Dagger
 * supplies the API service, and each provision creates a new presenter.
 */
package com.brideza.mydagong.mywork.login.securit.reinput;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;

import dagger.Module;
import dagger.Provides;

@Module
public class ReInputNameModule {
    private final ErrorCorrModule.ReInputView view;

    public ReInputNameModule(Object host, ErrorCorrModule.ReInputView view) {
        this.view = view;
    }

    @Provides
    ErrorCorrModule.ReInputPresenter providePresenter(ApiService api) {
        return new ReInputNamePresenter(view, api);
    }
}
