/*
 * A Retrofit GET on a URL passed per call; @Streaming leaves the body unbuffered so it can be read
 * as a stream.
 */
package com.brideza.mydagong.mywork.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService2 {
  @Streaming
  @GET
  Observable<ResponseBody> downloadFile(@Url String url);
}
