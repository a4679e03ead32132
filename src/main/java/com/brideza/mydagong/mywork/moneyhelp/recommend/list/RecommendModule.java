/*
 * Dagger module that keeps the recommendation list's view and gives Dagger a RecommendPresenter
 * built from that view and the injected ApiService.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.list;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendModule {
    private final MoneyHelpContract.RecommendView view;

    public RecommendModule(Object host, MoneyHelpContract.RecommendView view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.RecommendPresenter providePresenter(ApiService api) {
        return new RecommendPresenter(view, api);
    }
}
