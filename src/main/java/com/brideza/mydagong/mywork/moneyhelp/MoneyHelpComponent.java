/*
 * Dagger component that injects MoneyNewHelperFragment with bindings from ActivityModule and
 * MoneyHelpModule.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, MoneyHelpModule.class})
public interface MoneyHelpComponent {
    void inject(MoneyNewHelperFragment target);
}
