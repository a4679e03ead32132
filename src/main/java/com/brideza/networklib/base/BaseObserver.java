/*
 * Base RxJava observer for responses wrapped in BaseHttpEntry, adding start and end hooks and
 * shared handling of two server codes. onSubscribe triggers onRequestStart, and onNext checks the
 * code before handing the entry to onSuccees. onError and onComplete both trigger onRequestEnd, so
 * it runs once whichever way the stream ends. Exceptions thrown by onSuccees go to onFailure with
 * isNetWorkError false, and exceptions from onFailure itself are printed and dropped. Subclasses
 * implement onSuccees and onFailure and may override the two hooks.
 */
package com.brideza.networklib.base;

import android.accounts.NetworkErrorException;

import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.pojo.zxzp.res.RefreshTokenRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.brideza.networklib.wdals.RefreshTokenUtil;
import com.brideza.networklib.wdals.listener.RefreshTokenCallBackListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseObserver<T> implements Observer<BaseHttpEntry<T>> {
    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseHttpEntry<T> tResponse) {
        try {
            // Code 990002 resets the stored user to a bean that carries only the saved phone
            // number. It then posts a sticky "Go_Login" event, so a subscriber that registers
            // later still receives it, and returns without calling onSuccees.
            if (tResponse.getCode() == 990002) {
                String phoneNum = SharedPreferencesUtils.getString(NetLibUtils.getContext(), "user_info_phone_num","");
                UserRes bean = new UserRes();
                bean.setPhone(phoneNum);
                UserSpUtils.setUserInfoBean(NetLibUtils.getContext(), bean);
                EventBus.getDefault().postSticky("Go_Login");
                return;
            } else if(tResponse.getCode() == 990008) {
                // Code 990008 sends the current stored token to RefreshTokenUtil. On success the
                // new token and expire are written into the stored user; on failure the same reset
                // and "Go_Login" post as for 990002 run. This branch does not return, so onSuccees
                // is still called with this response once sendPostRequest returns.
                RefreshTokenUtil.sendPostRequest(UserSpUtils.getUserToken(NetLibUtils.getContext()), new RefreshTokenCallBackListener() {
                    @Override
                    public void success(RefreshTokenRes refreshTokenRes) {
                        UserRes userBean = UserSpUtils.getUserBean(NetLibUtils.getContext());
                        userBean.setToken(refreshTokenRes.getToken());
                        userBean.setExpire(refreshTokenRes.getExpire());
                        UserSpUtils.setUserInfoBean(NetLibUtils.getContext(), userBean);
                    }

                    @Override
                    public void faild(RefreshTokenRes refreshTokenRes) {
                        goLogin();
                    }

                    @Override
                    public void goLogin() {
                        String phoneNum = SharedPreferencesUtils.getString(NetLibUtils.getContext(), "user_info_phone_num","");
                        UserRes bean = new UserRes();
                        bean.setPhone(phoneNum);
                        UserSpUtils.setUserInfoBean(NetLibUtils.getContext(), bean);
                        EventBus.getDefault().postSticky("Go_Login");
                    }
                });
            }
            onSuccees(tResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // The nested try keeps an exception thrown by onFailure from escaping onNext.
            try {
                onFailure(e, false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected abstract void onSuccees(BaseHttpEntry<T> tResponse) throws Exception;

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        try {
            // Only these four exception types count as network errors; any other throwable reaches
            // onFailure with false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 请求失败
     *
     * @param e              异常
     * @param isNetWorkError 是否是网络错误
     * @throws Exception 异常
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    protected void onRequestStart() {
    }

    @Override
    public void onComplete() {
        onRequestEnd();
    }

    /**
     * 请求结束
     */
    protected void onRequestEnd() {
    }
}
