/*
 * Dagger module that keeps the broker screen's view and gives Dagger a BrokerPresenter built from
 * that view and the injected ApiService.
 */
package com.brideza.mydagong.mywork.moneyhelp.broker;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BrokerModule {
    private final MoneyHelpContract.BrokerView view;

    public BrokerModule(Object host, MoneyHelpContract.BrokerView view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.BrokerPresenter providePresenter(ApiService api) {
        return new BrokerPresenter(view, api);
    }
}
