/*
 * Dagger component that injects Search2Activity from the activity module and SearchModule.
 */
package com.brideza.mydagong.mywork.findjob.search;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, SearchModule.class})
public interface Search2Component {
    void inject(Search2Activity activity);
}
