/*
 * Dagger module for the sign-up code page: it keeps the page's view and builds its presenter from
 * it and the injected ApiService.
 */
package com.brideza.mydagong.mywork.findjob.barcode;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class BarCodeModule {
    private final BarCodeContract.BarCodeView view;

    /**
     * Only the view is kept; host is not stored.
     */
    public BarCodeModule(Object host, BarCodeContract.BarCodeView view) {
        this.view = view;
    }

    @Provides
    BarCodeContract.BarCodePresenter providePresenter(ApiService api) {
        return new BarCodePresenterImpl(view, api);
    }
}
