/*
 * Dagger module that keeps the withdraw view and gives Dagger a WithdrawCashPresenter built from
 * that view and the injected ApiService.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw.cash;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawCashModule {
    private final MoneyHelpContract.WithdrawView view;

    public WithdrawCashModule(Object host, MoneyHelpContract.WithdrawView view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.WithdrawPresenter providePresenter(ApiService api) {
        return new WithdrawCashPresenter(view, api);
    }
}
