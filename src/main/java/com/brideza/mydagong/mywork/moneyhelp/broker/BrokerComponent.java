/*
 * Dagger component that injects BrokerManagerActivity with dependencies from the activity module
 * and BrokerModule.
 */
package com.brideza.mydagong.mywork.moneyhelp.broker;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, BrokerModule.class})
public interface BrokerComponent {
    void inject(BrokerManagerActivity activity);
}
