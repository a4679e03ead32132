/*
 * Dagger module that keeps the friend-recommendation view and gives Dagger a
 * RecommendFriendPresenter built from that view and the injected ApiService. FriendListComponent
 * uses the same module.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.single;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendFriendModule {
    private final MoneyHelpContract.RecommendFriendView view;

    public RecommendFriendModule(Object host, MoneyHelpContract.RecommendFriendView view) {
        this.view = view;
    }

    @Provides
    MoneyHelpContract.RecommendFriendPresenter providePresenter(ApiService api) {
        return new RecommendFriendPresenter(view, api);
    }
}
