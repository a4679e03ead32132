/*
 * Dagger module for the business cooperation page: it keeps the view and builds
 * CooperatePresenterImpl from it, the injected Activity and the ApiService.
 */
package com.brideza.mydagong.mywork.findjob.businesscooperate;

import android.app.Activity;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.findjob.cooperate.CooperatePresenter;
import com.brideza.mydagong.mywork.findjob.cooperate.CooperatePresenterImpl;
import com.brideza.mydagong.mywork.findjob.cooperate.CooperateView;

import dagger.Module;
import dagger.Provides;

@Module
public class CooperateViewModule {
    private final CooperateView view;

    public CooperateViewModule(Object host, CooperateView view) {
        this.view = view;
    }

    @Provides
    CooperatePresenter providePresenter(Activity host, ApiService api) {
        // The presenter uses this Activity to check whether the page is finishing and to bind its
        // bus subscription to the activity's life.
        return new CooperatePresenterImpl(host, view, api);
    }
}
