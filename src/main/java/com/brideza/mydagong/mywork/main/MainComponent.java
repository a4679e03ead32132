/*
 * Dagger component that injects the main activity from the activity module and the main module.
 */
package com.brideza.mydagong.mywork.main;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    void inject(MainActivity target);
}
