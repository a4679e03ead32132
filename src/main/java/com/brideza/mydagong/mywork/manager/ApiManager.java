/*
 * Builds one shared OkHttp client and a Retrofit proxy for WodaApi, and routes requests to several
 * hosts. The constructor builds the client and touches the ServiceManager and AppInitializer
 * singletons, so the first getInstance also sets those up. getApi then lazily wraps the static
 * client in Retrofit with a single base URL. Each request runs through the interceptors in the
 * order they are added: logging, rewriting of the base-URL prefix by keywords in the path, then an
 * optional host override from a system property. Replies can come from a 50 MB disk cache.
 */
package com.brideza.mydagong.mywork.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.brideza.mydagong.mywork.config.StoragePaths;
import com.brideza.mydagong.mywork.util.JsonFormatter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口管理类
 */
public class ApiManager {
    private static ApiManager instance;
    /**
     * Static and set only by buildClient from the constructor; getApi is an instance method, so
     * the client already exists whenever getApi reads it.
     */
    private static OkHttpClient client = null;
    private WodaApi api;

    private ApiManager() {
        buildClient();
        ServiceManager.getInstance();
        AppInitializer.getInstance();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the client
     * and the api proxy are each built once.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    private static void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every line the logging interceptor produces, headers and bodies alike, goes
                // through JsonFormatter.formatJson and is written at info level under the tag
                // NetCat.
                Log.i("NetCat", "Tracer.log : " + JsonFormatter.formatJson(message));
            }
        });
        // Read once while the client is built: bodies are logged only if NetCat was loggable at
        // DEBUG at that moment, and changing the level later does not affect this client.
        loggingInterceptor.setLevel(Log.isLoggable("NetCat", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added first, so it logs each request line with its original /api/ URL, before the
        // rewriting interceptors below change it.
        builder.addInterceptor(loggingInterceptor);

        // 按接口名把请求转发到对应的服务器
        Interceptor interceptor2 = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The checks run in this order and the first match wins, so a URL containing Woda_
                // keeps its /api/ path even if it also holds a subsidy keyword. Woda_ requests go
                // on unchanged, because the builder copies the request without edits.
                if (isWodaUrl(request.url().toString())) {
                    Request.Builder requestBuilder = request.newBuilder();
                    Request requestNext = requestBuilder.build();
                    Log.i("DataServerManager", "Tracer.intercept 68: url " + request.url().toString() + " host ");
                    return chain.proceed(requestNext);
                } else if (isPublicUrl(request.url().toString())) {
                    String s = request.url().toString();
                    s = s.replace("https://www.jobhub.example/api/", "https://user.base.jobhub.example/");
                    String newUrl = s;
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.url(newUrl);
                    Request requestNext = requestBuilder.build();
                    Log.i("DataServerManager", "Tracer.intercept 74: url " + request.url().toString() + " host ");
                    return chain.proceed(requestNext);
                } else if (isJffUrl(request.url().toString())) {
                    String s = request.url().toString();
                    s = s.replace("https://www.jobhub.example/api/", "https://www.jobhub.example/");
                    String newUrl = s;
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.url(newUrl);
                    Request requestNext = requestBuilder.build();
                    Log.i("DataServerManager", "Tracer.intercept 83: " + newUrl);
                    return chain.proceed(requestNext);
                } else if (isSubsidyUrl(request.url().toString())) {
                    Log.i("DataServerManager", "Tracer.intercept 120: " + request.url().toString());
                    String s = request.url().toString();
                    s = s.replace("https://www.jobhub.example/api/", "https://service.jobhub.example/");
                    String newUrl = s;
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.url(newUrl);
                    Request requestNext = requestBuilder.build();
                    Log.i("DataServerManager", "Tracer.intercept 127: " + newUrl);
                    return chain.proceed(requestNext);
                }
                String s = request.url().toString();
                s = s.replace("https://www.jobhub.example/api/", "https://www.jobhub.example/");
                String newUrl = s;
                Log.i("DataServerManager", "Tracer.intercept 85: url " + newUrl + " host ");
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.url(newUrl);
                Request requestNext = requestBuilder.build();

                return chain.proceed(requestNext);
            }
        };
        builder.addInterceptor(interceptor2);
        // System property jobhub.server (e.g. http://127.0.0.1:8800) takes every request to that
        // server: scheme, host and port are replaced, the path is kept.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl server = HttpUrl.parse(System.getProperty("jobhub.server", ""));
                if (server == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        File cacheFile = new File(StoragePaths.cachePath);
        // 1024 * 1024 * 50 = 52,428,800 bytes, kept under StoragePaths.cachePath.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb
        builder.cache(cache);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        // With retries off, a failed connection reaches the caller as an error instead of being
        // tried again by OkHttp.
        builder.retryOnConnectionFailure(false);
        client = builder.build();

    }

    private static boolean isPublicUrl(String url) {
        String[] urls = {
                "GlobalConfig",
                "WDGP_UserCenter_Login",
        };
        boolean ret = false;
        for (String s : urls) {
            // A plain case-sensitive substring test on the whole URL, query string included; the
            // first hit ends the loop.
            if (url.contains(s)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private static boolean isWodaUrl(String url) {
        String[] urls = {
                "Woda_",
        };
        boolean ret = false;
        for (String s : urls) {
            if (url.contains(s)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private static boolean isJffUrl(String url) {
        String[] urls = {
                "JFF_C",
        };
        boolean ret = false;
        for (String s : urls) {
            if (url.contains(s)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private static boolean isSubsidyUrl(String url) {
        String[] urls = {
                "Subsidy",
                "MyAccount",
                "Recommend",
                "UserInviteFee",
        };
        boolean ret = false;
        for (String s : urls) {
            if (url.contains(s)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public WodaApi getApi() {
        if (api == null) {
            Retrofit apiRetrofit = new Retrofit.Builder()
                    .baseUrl("https://www.jobhub.example/api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            api = apiRetrofit.create(WodaApi.class);

        }
        return api;
    }


}
