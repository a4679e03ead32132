/*
 * Dagger component that injects WelcomeActivity using the ActivityModule and WelcomeModule
 * bindings.
 */
package com.brideza.mydagong.mywork.splash;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, WelcomeModule.class})
public interface WelcomeComponent {
    void inject(WelcomeActivity target);
}
