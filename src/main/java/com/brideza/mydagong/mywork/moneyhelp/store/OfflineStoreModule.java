/*
 * Dagger module that keeps the offline store view and gives Dagger an OfflineStorePresenter built
 * from that view and the injected ApiService.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflineStoreModule {
    private final MoneyHelpContract.OfflineStoreView view;

    public OfflineStoreModule(Object host, MoneyHelpContract.OfflineStoreView view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.OfflineStorePresenter providePresenter(ApiService api) {
        return new OfflineStorePresenter(view, api);
    }
}
