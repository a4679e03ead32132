package com.brideza.networklib.network.utils;

import com.brideza.networklib.utils.NetlibConstUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the HTTP client of the network library. With System property jobhub.server set (the
 * replacement server's base URL), every request goes to that server: scheme, host and port are
 * replaced, the path is kept, and the Host header still names the host the app asked for.
 */
public class OkHttp3Util {
    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }

    public static OkHttpClient initOKHttp() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(NetlibConstUtils.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NetlibConstUtils.TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(NetlibConstUtils.TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(NetlibConstUtils.httpCacheDirectory, NetlibConstUtils.cacheSize))
                .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
                .build();
        return mOkHttpClient;
    }

    /** A client without cache or timeouts of its own, for the handshake and the token refresh. */
    public static OkHttpClient plainClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(toServer(chain.request()))).build();
    }

    static Request toServer(Request request) {
        HttpUrl server = HttpUrl.parse(System.getProperty("jobhub.server", ""));
        if (server == null) {
            return request;
        }
        HttpUrl url = request.url();
        return request.newBuilder()
                .url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                .header("Host", url.host())
                .build();
    }
}
