/*
 * Stores the Context that subclasses use for their storage calls.
 */
package com.brideza.mydagong.mywork.data.cache;

import android.content.Context;

public class BaseCache {

    protected Context mContext;

    public BaseCache(Context context){
        mContext=context;
    }

}
