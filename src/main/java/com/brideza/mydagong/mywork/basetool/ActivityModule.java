package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;

import com.brideza.mydagong.mywork.BaseApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Handed to each screen's component: the screen's activity and the app-wide API.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    ApiService provideApiService() {
        return BaseApplication.getInstance().getComponent().apiService();
    }
}
