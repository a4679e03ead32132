/*
 * Listens for a token-expiry action; on a match it logs the user out through LogoutHelper, then
 * opens the login screen.
 */
package com.brideza.mydagong.mywork.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.LogoutHelper;

public class TokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("hello", "receive: " + action);
        if ("com.dagong.wangzhe.dagongzhushou.token_expire".equals(action)) {
            LogoutHelper.logout();
            Intent logout = new Intent(context, LoginActivity.class);
            // A receiver's Context need not be an Activity, so NEW_TASK is needed to start one
            // from it.
            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e("hello", "startLogin activity");
            context.startActivity(logout);
        }
    }
}
