/*
 * An OkHttp application interceptor that swaps each response body for a ProgressResponseBody, so
 * reading the body reports progress to the listener; status and headers pass through unchanged.
 */
package com.brideza.mydagong.mywork.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DownloadInterceptor implements Interceptor {

  private DownloadListener listener;

  public DownloadInterceptor(DownloadListener downloadListener) {
    listener = downloadListener;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    Response.Builder builder = response.newBuilder();
    builder.body(new ProgressResponseBody(response.body(), listener));
    return builder.build();
  }
}
