/*
 * Dagger module for the correction pages: it keeps the ErrorDescView and builds an
 * ErrorDescPresenter bound to it and the injected ApiService.
 */
package com.brideza.mydagong.mywork.findjob.error;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescPresenter;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescView;

import dagger.Module;
import dagger.Provides;

@Module
public class ErrorDescModule {
    private final ErrorDescView view;

    public ErrorDescModule(Object host, ErrorDescView view) {
        this.view = view;
    }

    @Provides
    ErrorDescPresenter providePresenter(ApiService api) {
        return new ErrorDescPresenter(view, api);
    }
}
