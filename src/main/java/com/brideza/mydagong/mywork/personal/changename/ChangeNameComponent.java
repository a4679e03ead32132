/*
 * Dagger component that fills the change-name fragment's injected members from ActivityModule and
 * ChangeNameModule.
 */
package com.brideza.mydagong.mywork.personal.changename;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, ChangeNameModule.class})
public interface ChangeNameComponent {
    void inject(ChangeNameFragment fragment);
}
