/*
 * Dagger module that gives the account flow page an AccountDetailPresenter answering the view
 * passed in at construction.
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

/**
 * The account flow page's module.
 */
@Module
public class AccountDetailListener {
    private final PersonalContract.AccountDetailView view;

    public AccountDetailListener(Object host, PersonalContract.AccountDetailView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.AccountDetailPresenter providePresenter(ApiService api) {
        // A new presenter is built for each injection, around the stored view.
        return new AccountDetailPresenter(view, api);
    }
}
