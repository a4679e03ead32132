/*
 * Reacts to the system broadcast sent when system dialogs close. When its reason is a home-key
 * press or the recent-apps key, it shows a long toast with a notice about not collecting user
 * information while running in the background. A marker saved through BaiduLocalUtils limits the
 * toast to the first such press.
 */
package com.brideza.mydagong.mywork.baidu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.brideza.mydagong.mywork.baidu.utils.BaiduLocalUtils;

public class HomeKeyReceiver extends BroadcastReceiver {
    String SYSTEM_REASON = "reason";
    String SYSTEM_HOME_KEY = "homekey";//home key
    String SYSTEM_HOME_RECENT = "recentapps";//long home key

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){
            String reason = intent.getStringExtra(SYSTEM_REASON);
            // TextUtils.equals accepts a null reason, which simply matches neither value.
            if(TextUtils.equals(reason,SYSTEM_HOME_KEY)||TextUtils.equals(reason,SYSTEM_HOME_RECENT)){
                if(!BaiduLocalUtils.contains(context,"home_back_return")){
                    BaiduLocalUtils.putString(context,"home_back_return","home_back_return");
                    Toast.makeText(context, "根据相关监管要求，在静默状态下或在后台运行时，如非服务所必需或无合理应用场景，不得收集用户信息", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
