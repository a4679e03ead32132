/*
 * Dagger component that injects the business cooperation activity from the activity module and the
 * cooperation presenter module.
 */
package com.brideza.mydagong.mywork.findjob.businesscooperate;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, CooperateViewModule.class})
public interface BusinessCooperateComponent {
    void inject(BusinessCooperate activity);
}
