/*
 * Dagger component shared by FindJobNewFragment and SiftRecruitActivity; both are injected with
 * the presenter that FindJobModule builds.
 */
package com.brideza.mydagong.mywork.findjob.di;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.findjob.FindJobNewFragment;
import com.brideza.mydagong.mywork.findjob.sift.SiftRecruitActivity;

import dagger.Component;

@Component(modules = {ActivityModule.class, FindJobModule.class})
public interface FindJobComponent {
    void inject(FindJobNewFragment target);

    void inject(SiftRecruitActivity target);
}
