/*
 * Dagger module that gives the graph one Context: the Application passed to its constructor.
 */
package com.brideza.mydagong.mywork.basetool;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application context for the app-wide component.
 */
@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The Application itself is returned, so injected code gets the app-wide context, not a
        // screen's.
        return application;
    }
}
