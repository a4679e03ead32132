/*
 * Dagger component that injects the ID-number check fragment from the activity module and this
 * check's module.
 */
package com.brideza.mydagong.mywork.login.securit.checkin;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, CheckIDNumModule.class})
public interface CheckIDNumComponent {
    void inject(CheckIDNumFragment fragment);
}
