/*
 * Dagger component shared by the add-card page and the bind detail page, each injected with a
 * BankCardPresenter built around that page's BankCardView.
 */
package com.brideza.mydagong.mywork.personal.bank;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.personal.bank.add.AddBankCardCardFragment;
import com.brideza.mydagong.mywork.personal.bank.detail.BindBankDetailFragment;

import dagger.Component;

@Component(modules = {ActivityModule.class, BankCardListener.class})
public interface BankCardComponent {
    void inject(AddBankCardCardFragment fragment);

    void inject(BindBankDetailFragment fragment);
}
