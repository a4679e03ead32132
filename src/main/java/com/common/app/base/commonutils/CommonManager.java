package com.common.app.base.commonutils;

/**
 * Sets up the shared helpers of this package once ContextHolder holds the application context.
 */
public class CommonManager {
    private static final CommonManager instance = new CommonManager();

    public static CommonManager getInstance() {
        return instance;
    }

    /**
     * Opens the default disk cache, so its folder exists before the first screen uses it.
     */
    public void init() {
        if (ContextHolder.appContext != null) {
            CacheManager.getInstance(ContextHolder.appContext);
        }
    }
}
