/*
 * Adds nothing to BaseCache and only passes the Context up to it.
 */
package com.brideza.mydagong.mywork.data.cache;

import android.content.Context;

public class OtherCache extends BaseCache {
    public OtherCache(Context context) {
        super(context);
    }

}
