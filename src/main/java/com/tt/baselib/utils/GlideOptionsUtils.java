package com.tt.baselib.utils;

import com.bumptech.glide.request.RequestOptions;

public class GlideOptionsUtils {

    /** Images scaled down to at most 800 px on a side. */
    public static RequestOptions getOptionBy800() {
        return new RequestOptions().override(800, 800).fitCenter();
    }
}
