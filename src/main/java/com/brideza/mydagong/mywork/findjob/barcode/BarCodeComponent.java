/*
 * Dagger component that injects the sign-up code page from the activity module and its presenter
 * module.
 */
package com.brideza.mydagong.mywork.findjob.barcode;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, BarCodeModule.class})
public interface BarCodeComponent {
    void inject(BarCodeActivity activity);
}
