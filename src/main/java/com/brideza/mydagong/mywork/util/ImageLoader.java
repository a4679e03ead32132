package com.brideza.mydagong.mywork.util;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.config.OssConfig;

/**
 * Turns an OSS object key into the URL the image host serves it under.
 */
public class ImageLoader {

    /**
     * A full http(s) URL is kept; a key is put under OssConfig.imageHost. Query parts, if any, are
     * appended after "?", joined with "&".
     */
    public static String getFullUrl(String path, String... query) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String url = path.startsWith("http://") || path.startsWith("https://") ? path
                : OssConfig.imageHost + (path.startsWith("/") ? path.substring(1) : path);
        if (query != null && query.length > 0) {
            url += (url.contains("?") ? "&" : "?") + TextUtils.join("&", query);
        }
        return url;
    }

    public static String resolveUrl(String path) {
        return getFullUrl(path);
    }
}
