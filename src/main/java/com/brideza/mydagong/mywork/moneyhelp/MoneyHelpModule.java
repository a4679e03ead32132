/*
 * Dagger module that keeps the money tab's View and provides a new MoneyHelpPresenter for it,
 * built with the graph's ApiService, on each request.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class MoneyHelpModule {
    private final MoneyHelpContract.View view;

    public MoneyHelpModule(Object host, MoneyHelpContract.View view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.Presenter providePresenter(ApiService api) {
        return new MoneyHelpPresenter(view, api);
    }
}
