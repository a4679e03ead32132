/*
 * Dagger module giving the graph one shared Gson and one OkHttpClient; both providers are
 * singletons, so each is built once.
 */
package com.brideza.mydagong.mywork.basetool;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * Gson and the HTTP client every request of version C goes through.
 */
@Module
public class DefaultModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient() {
        // Connecting gives up after 15 seconds and reading after 20; all other settings keep
        // OkHttp's defaults.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
