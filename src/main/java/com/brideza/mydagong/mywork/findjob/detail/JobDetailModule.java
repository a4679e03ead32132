/*
 * Dagger module for the job detail screen: it keeps the JobDetailView and builds a
 * JobDetailPresenter for it with the injected ApiService.
 */
package com.brideza.mydagong.mywork.findjob.detail;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.findjob.contract.JobDetailPresenter;
import com.brideza.mydagong.mywork.findjob.contract.JobDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class JobDetailModule {
    private final JobDetailView view;

    public JobDetailModule(Object host, JobDetailView view) {
        this.view = view;
    }

    @Provides
    JobDetailPresenter providePresenter(ApiService api) {
        return new JobDetailPresenter(view, api);
    }
}
