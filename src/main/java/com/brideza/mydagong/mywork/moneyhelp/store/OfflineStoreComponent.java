/*
 * Dagger component that injects OfflineStoreActivity from the activity module and
 * OfflineStoreModule.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, OfflineStoreModule.class})
public interface OfflineStoreComponent {
    void inject(OfflineStoreActivity activity);
}
