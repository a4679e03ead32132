package com.brideza.mydagong.mywork.data.session;

import android.content.Context;
import android.text.TextUtils;

import com.brideza.mydagong.mywork.utils.SpUtils;

/**
 * Version C's sign-in state: signed in while a token is stored (the security check stores it).
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtils.getString("Token", ""));
    }

    public UserService getUserService() {
        return new UserService();
    }

    /** True on the first start only: the guide is shown once. */
    public boolean shouldShowGuide(Context context) {
        if (SpUtils.getBoolean("GuideShown", false)) {
            return false;
        }
        SpUtils.put("GuideShown", true);
        return true;
    }

    /** Forgets the session stored at login. */
    public void clearLoginInfo() {
        for (String key : new String[]{"Token", "Uid", "Uuid", "ExpireTimeStamp", "Phone"}) {
            SpUtils.remove(key);
        }
        UserSession.getInstance().clear();
    }
}
