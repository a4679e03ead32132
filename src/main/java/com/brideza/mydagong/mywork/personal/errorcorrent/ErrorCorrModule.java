/*
 * Supplies the correction-records presenter, built from the view given here and the graph's
 * ApiService.
 */
package com.brideza.mydagong.mywork.personal.errorcorrent;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class ErrorCorrModule {
    private final ErrorCorrContract.ErrorCorrView view;

    public ErrorCorrModule(Object host, ErrorCorrContract.ErrorCorrView view) {
        this.view = view;
    }

    @Provides
    ErrorCorrContract.ErrorCorrPresenter providePresenter(ApiService api) {
        // The provider is unscoped, so each request makes a new presenter.
        return new ErrorCorrPresenter(view, api);
    }
}
