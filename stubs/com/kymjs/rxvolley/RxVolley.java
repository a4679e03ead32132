// Stand-in for RxVolley (com.kymjs.rxvolley, not served): Builder().doTask() sends the request on a
// worker thread with HttpURLConnection and answers the callback on the main thread.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.client.RequestConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RxVolley {

    public static class Builder {
        private RequestConfig config = new RequestConfig();
        private HttpParams params = new HttpParams();
        private String url;
        private HttpCallback callback;
        private ProgressListener progressListener;

        public Builder httpConfig(RequestConfig config) {
            this.config = config;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder callback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder progressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public void doTask() {
            final Handler main = new Handler(Looper.getMainLooper());
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    int code = -1;
                    String text;
                    try {
                        // Any mMethod other than 1 is sent as a GET here, while RxVolley also
                        // sends PUT, DELETE and its other methods.
                        boolean post = config.mMethod == 1;
                        String target = url;
                        if (!post && params.getUrlParams().length() > 0) {
                            target += (url.contains("?") ? "&" : "?") + params.getUrlParams();
                        }
                        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                        c.setConnectTimeout(config.mTimeout);
                        c.setReadTimeout(config.mTimeout);
                        c.setUseCaches(config.mShouldCache);
                        if (post) {
                            byte[] body = params.body();
                            c.setRequestMethod("POST");
                            c.setDoOutput(true);
                            c.setRequestProperty("Content-Type", params.getContentType());
                            try (OutputStream out = c.getOutputStream()) {
                                out.write(body);
                            }
                            // Progress is reported once, after the whole body is written, with
                            // transferred bytes equal to the total, whereas RxVolley reports
                            // upload progress step by step as the bytes go out.
                            if (progressListener != null) {
                                progressListener.onProgress(body.length, body.length);
                            }
                        }
                        code = c.getResponseCode();
                        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        if (in != null) {
                            byte[] b = new byte[8192];
                            for (int n; (n = in.read(b)) > 0; ) {
                                buf.write(b, 0, n);
                            }
                            in.close();
                        }
                        text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        text = String.valueOf(e.getMessage());
                    }
                    final int status = code;
                    final String answer = text;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (status >= 200 && status < 300) {
                                callback.onSuccess(answer);
                            } else {
                                callback.onFailure(status, answer);
                            }
                        }
                    });
                }
            }, "RxVolley");
            t.setDaemon(true);
            t.start();
        }
    }
}
