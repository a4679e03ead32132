/*
 * Dagger component that injects the re-entry fragment from the activity module and the re-entry
 * module.
 */
package com.brideza.mydagong.mywork.login.securit.reinput;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, ReInputNameModule.class})
public interface ReInputNameComponent {
    void inject(ReInputNameFragment fragment);
}
