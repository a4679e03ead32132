/*
 * Dagger component that injects the account flow fragment from ActivityModule and
 * AccountDetailListener.
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, AccountDetailListener.class})
public interface AccountDetailComponent {
    void inject(AccountDetailFragment fragment);
}
