/*
 * Builds a single instance on demand whose constructor calls CacheManager.getInstance with
 * ContextHolder.appContext, so the first getInstance call performs that setup.
 */
package com.brideza.mydagong.mywork.manager;

import com.common.app.base.commonutils.CacheManager;
import com.common.app.base.commonutils.ContextHolder;

/**
 * app运行过程中公用对象初始化
 */
public class AppInitializer {
    private static AppInitializer instance;

    private AppInitializer() {
        CacheManager.getInstance(ContextHolder.appContext);
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }
}
