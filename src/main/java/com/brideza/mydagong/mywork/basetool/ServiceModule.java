/*
 * Builds the server API: baseUrl picks the fixed address, or keeps its path on the scheme, host
 * and port of jobhub.server when that property is set, and provideApiService wires that URL with
 * the shared client and Gson.
 */
package com.brideza.mydagong.mywork.basetool;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server API. System property jobhub.server (e.g. http://127.0.0.1:8800) replaces scheme, host
 * and port of the base URL.
 */
@Module
public class ServiceModule {
    static final String BASE_URL = "https://www.jobhub.example/api/";

    static String baseUrl() {
        String server = System.getProperty("jobhub.server");
        if (server == null || server.isEmpty()) {
            return BASE_URL;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(BASE_URL).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port())
                .build().toString();
    }

    @Provides
    @Singleton
    ApiService provideApiService(OkHttpClient client, Gson gson) {
        // Responses are parsed by Gson and calls come back as RxJava Observables; the singleton
        // scope builds the API once per graph.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
