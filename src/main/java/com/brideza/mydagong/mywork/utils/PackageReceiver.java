/*
 * Reacts to package broadcasts: it reads the intent's data string and action and branches on the
 * package added, replaced and removed actions. A null intent or an empty action is ignored.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PackageReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {

            String packageDatas = intent.getDataString();
            String packageDatas1 = intent.getAction();
            if (!TextUtils.isEmpty(packageDatas1)) {
                if (packageDatas1.equals(Intent.ACTION_PACKAGE_ADDED)) {//安装后的广播
                } else if (packageDatas1.equals(Intent.ACTION_PACKAGE_REPLACED)) {//替换成功

                } else if (packageDatas1.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                }

            }
        }
    }
}
