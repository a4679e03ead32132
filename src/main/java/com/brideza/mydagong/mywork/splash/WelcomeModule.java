/*
 * Hands the view given to the constructor to each WelcomePresenter it provides; ApiService must
 * come from the component's other module. The activity argument is not kept.
 */
package com.brideza.mydagong.mywork.splash;

import android.app.Activity;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {
    private final WelcomeContract.WelcomeView view;

    public WelcomeModule(Activity activity, WelcomeContract.WelcomeView view) {
        this.view = view;
    }

    @Provides
    WelcomeContract.WelcomePresenter providePresenter(ApiService api) {
        return new WelcomePresenter(view, api);
    }
}
