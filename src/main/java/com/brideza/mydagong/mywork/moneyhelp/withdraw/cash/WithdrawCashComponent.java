/*
 * Dagger component that injects WithdrawCashFragment from the activity module and
 * WithdrawCashModule.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw.cash;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, WithdrawCashModule.class})
public interface WithdrawCashComponent {
    void inject(WithdrawCashFragment fragment);
}
