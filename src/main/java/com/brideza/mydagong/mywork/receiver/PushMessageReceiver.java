/*
 * Reacts to JPush broadcasts by their action: custom messages are ignored, and for received or
 * opened notifications the JSON in the extra payload is parsed into a ResultEntity. Only a
 * received notification whose code is 100 leads to a further call, ContextHolder.isInitialized.
 */
package com.brideza.mydagong.mywork.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.common.app.base.commonutils.ContextHolder;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

/**
 * 处理JPushInterface发送过来的消息
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each action is compared with a JPush constant; any other action matches no branch and is
        // ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不做处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //通过广播透传做出反应
            String customContentString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so parsing
            // is skipped for either.
            if (!TextUtils.isEmpty(customContentString)) { // 自定义消息不为空
                ResultEntity resultEntity = JSON.parseObject(customContentString, ResultEntity.class);
                if (resultEntity.getCode() == 100) {
                    ContextHolder.isInitialized();
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            handleOpenedNotification(context, bundle);
        }
    }

    /**
     * 打开通知栏消息
     */
    private void handleOpenedNotification(Context context, Bundle bundle) {
        String customContentString = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Opened notifications read the same extra key as received ones, and the same empty check
        // applies before parsing.
        if (!TextUtils.isEmpty(customContentString)) { // 自定义消息不为空
            ResultEntity resultEntity = JSON.parseObject(customContentString, ResultEntity.class);
        }
    }

}
