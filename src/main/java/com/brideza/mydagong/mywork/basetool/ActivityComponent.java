package com.brideza.mydagong.mywork.basetool;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component that BaseApplication builds; the screens' components reach the API
 * through {@link ActivityModule}.
 */
@Singleton
@Component(modules = {ApplicationModule.class, DefaultModule.class, ServiceModule.class})
public interface ActivityComponent {
    Context context();

    ApiService apiService();
}
