/*
 * Dagger component that fills the followed-jobs fragment's injected members from ActivityModule
 * and ConcernedModule.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, ConcernedModule.class})
public interface ConcernedComponent {
    void inject(ConcernedWorkFragment fragment);
}
