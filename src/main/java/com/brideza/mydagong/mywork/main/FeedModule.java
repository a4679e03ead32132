/*
 * Dagger module that builds the feedback presenter for the view given at construction. Dagger
 * supplies the activity and the API service, and the activity is passed on so the presenter can
 * tell when the page is closing.
 */
package com.brideza.mydagong.mywork.main;

import android.app.Activity;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.main.contract.FeedPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedView;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedModule {
    private final FeedView view;

    public FeedModule(Object host, FeedView view) {
        this.view = view;
    }

    @Provides
    FeedPresenter providePresenter(Activity host, ApiService api) {
        return new FeedPresenterImpl(host, view, api);
    }
}
