/*
 * Dagger component that injects the job detail activity from the activity module and the job
 * detail module.
 */
package com.brideza.mydagong.mywork.findjob.detail;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, JobDetailModule.class})
public interface JobDetailComponent {
    void inject(JobDetailActivity activity);
}
