/*
 * Holds two directory paths as interface constants, computed once when the interface is first
 * initialized.
 */
package com.brideza.mydagong.mywork.config;

import android.os.Environment;

import com.common.app.base.commonutils.ContextHolder;

import java.io.File;

public interface StoragePaths
{

    /* 数据缓存目录 */
    String cachePath = ContextHolder.appContext.getCacheDir().getAbsolutePath() +
            File.separator + "dagongzhushou";
    /* 数据sd卡目录 */
    String externalPath = Environment.getExternalStorageDirectory().toString() + "/woda/";
}
