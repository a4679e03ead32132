package com.brideza.mydagong.mywork.data.session;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.basetool.ApiCall;
import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

/**
 * The signed-in user's profile from the server (C_UserInfo).
 */
public class UserService {

    public interface Callback {
        /** errCode 0 with the profile, else the server's code and message. */
        void onResult(int errCode, String message, UserInfoResBean bean);
    }

    public void fetchUserInfo(Callback callback) {
        ApiCall.run(BaseApplication.getInstance().getComponent().apiService().getUserInfo(new ApiRequest<>(new ReqBean())),
                bean -> callback.onResult(0, null, bean), (code, message) -> callback.onResult(code, message, null));
    }
}
