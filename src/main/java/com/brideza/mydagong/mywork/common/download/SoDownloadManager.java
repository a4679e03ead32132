/*
 * Runs one download at a time on a worker thread. download ignores calls while a fetch is running,
 * and the flag is cleared in finally so a failed fetch does not block later ones. fetch streams
 * the response body into the archive file, then calls NativeLibLoader to install it. On an
 * unsuccessful response it returns with nothing written or installed. An IO or runtime error
 * deletes the partly written file.
 */
package com.brideza.mydagong.mywork.common.download;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.utils.NativeLibLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the OCR engine's library archive to NativeLibLoader.soFilePath on a background thread
 * and installs it. System property jobhub.server replaces scheme, host and port of the URL.
 */
public class SoDownloadManager {
    private static final SoDownloadManager INSTANCE = new SoDownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    private volatile boolean running;

    public static SoDownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url) {
        if (running) {
            return;
        }
        running = true;
        new Thread(() -> {
            try {
                fetch(url);
            } finally {
                running = false;
            }
        }, "SoDownload").start();
    }

    /**
     * Keeps the URL's path and query and swaps only scheme, host and port. For example, a property
     * with scheme http and port 8080 turns an https URL on port 443 into an http URL on port 8080
     * with the same path. An unparsable value throws inside fetch's try and ends in the catch.
     */
    static String target(String url) {
        String server = System.getProperty("jobhub.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    private void fetch(String url) {
        NativeLibLoader loader = new NativeLibLoader(BaseApplication.getInstance());
        File zip = new File(NativeLibLoader.soFilePath);
        try (Response response = client.newCall(new Request.Builder().url(target(url)).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            loader.installLibrary();
        } catch (IOException | RuntimeException e) {
            zip.delete();
        }
    }
}
