package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

    /**
     * The OSS bucket for uploads: private pictures (attendance, vouchers) go to the auth bucket,
     * whose keys OssUploader puts under OssConfig.authPath; the others to the public one.
     */
    public static String getBucket(boolean auth) {
        return auth ? "woda-app-auth" : "woda-app-public";
    }

    /**
     * Shows a picture in the view: a File, or a String that is a URL or an OSS key (resolved with
     * getFullUrl).
     */
    public static void load(Context context, Object picture, ImageView view) {
        Object model = picture instanceof String ? getFullUrl((String) picture) : picture;
        Glide.with(context).load(model).into(view);
    }

    /** Where to show a picture from: a local file's path as it is, else getFullUrl of it. */
    public static String buildImageUrl(String path) {
        return path != null && path.startsWith("/") && new java.io.File(path).exists() ? path : getFullUrl(path);
    }
}
