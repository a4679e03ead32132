package com.brideza.mydagong.mywork.personal.bank;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

/** The module of the bank card pages: their presenter, answering the page's view. */
@Module
public class BankCardListener {
    private final PersonalContract.BankCardView view;

    public BankCardListener(Object host, PersonalContract.BankCardView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.BankCardPresenter providePresenter(ApiService api) {
        return new BankCardPresenter(view, api);
    }
}
