/*
 * Dagger component that injects the personal tab and the info detail fragment, built from
 * ActivityModule and a PersonalModule instance.
 */
package com.brideza.mydagong.mywork.personal;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.personal.personal.InfoDetailFragment;

import dagger.Component;

@Component(modules = {ActivityModule.class, PersonalModule.class})
public interface PersonalComponent {
    void inject(InfoDetailFragment fragment);

    void inject(PersonalFragment fragment);
}
