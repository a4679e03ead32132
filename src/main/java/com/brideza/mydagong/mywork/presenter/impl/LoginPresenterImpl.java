/*
 * Validates the mobile number, name and check code on the device, then logs in, registers or
 * requests a check code through UserData and shows the server's message. login and register can
 * call each other. A failed login whose message contains "尚未注册" runs register with the same data
 * and an empty MyCode. A register answer with isError 0 or 2 runs login again. A successful login
 * signs the profile in with MobclickAgent, posts "event_login" on RxBus and closes the dialog one
 * second later.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.kymjs.rxvolley.rx.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.presenter.LoginPresenter;
import com.brideza.mydagong.mywork.view.LoginView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.RegexUtils;
import frame.havery.com.ui.utils.StringUtils;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    private UserData userData;

    public LoginPresenterImpl(LoginView mView, Context context) {
        super(mView, context);
        this.userData = new UserDataImpl(mContext);
    }

    @Override
    public void login(final String userMobile, final String userName, final String checkCode) {
        // The first failing check toasts and returns before any request is sent; the check code
        // must be non-empty and pass RegexUtils.isPositiveInteger.
        if (!RegexUtils.isMobilePhoneNumber(userMobile)) {
            mView.toast(mContext.getString(R.string.mobile_error));
            return;
        } else if (StringUtils.isEmpty(userName)) {
            mView.toast("请输入姓名");
            return;
        } else if (StringUtils.isEmpty(checkCode)||!RegexUtils.isPositiveInteger(checkCode)) {
            mView.toast("验证码输入错误");
            return;
        }
        // Both callbacks hide this progress, so each show is paired with one hide unless the call
        // itself throws.
        mView.showProgress();
        try {
            userData.login(userMobile, userName, checkCode, new RequestCallback<DataEntity>() {

                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                    mView.hideProgress();
                    // The server message is shown for every answer, before isError is checked.
                    mView.toast(bean.getInfoMessage());
                    // isError 0 is success; any other value without the not-registered text only
                    // leaves the toast.
                    if (bean.getIsError()==0) {
                        MobclickAgent.onProfileSignIn(userMobile);
                        // new Handler() binds to the calling thread's Looper, so this callback
                        // must run on a thread that has one; the dialog closes 1000 ms later,
                        // while the event below is posted at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mView.hideDialog();
                            }
                        }, 1000);
                        MessageEventEntity messageEventEntity = new MessageEventEntity();
                        messageEventEntity.setEventName("event_login");
                        // Subscribers match on the event name "event_login".
                        RxBus.getDefault().post(messageEventEntity);
                    }else if (bean.getInfoMessage().contains("尚未注册")){
                        // Not registered yet: register with the same data, which logs in afterwards
                        register(userMobile, userName, checkCode, "");
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onSuccess() {
    }

    @Override
    public void register(final String userMobile, String userName, final String checkCode, String MyCode) {
        if (!RegexUtils.isMobilePhoneNumber(userMobile)) {
            mView.toast(mContext.getString(R.string.mobile_error));
            return;
        } else if (StringUtils.isEmpty(userName)) {
            mView.toast("请输入姓名");
            return;
        } else if (StringUtils.isEmpty(checkCode)||!RegexUtils.isPositiveInteger(checkCode)) {
            mView.toast("验证码输入错误");
            return;
        }
        mView.showProgress();
        try {
            userData.register(userMobile, userName, checkCode, MyCode, new RequestCallback<DataEntity>() {

                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                    mView.hideProgress();
                    mView.toast(bean.getInfoMessage());
                    // Codes 0 and 2 both continue to login with the same mobile, name and check
                    // code. Each round trip waits for a server answer, so the cycle stops once
                    // login succeeds or returns a different message.
                    if (bean.getIsError()==0||bean.getIsError()==2) {
                        login(userMobile,userName,checkCode);
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCheckCode(String userMobile) {
        // Only the mobile number is checked here; name and check code are not needed to request a
        // code.
        if (!RegexUtils.isMobilePhoneNumber(userMobile)) {
            mView.toast(mContext.getString(R.string.mobile_error));
            return;
        }
        // The countdown starts as soon as the number is valid, before any answer arrives, and the
        // callbacks call hideProgress although nothing here shows it.
        mView.setCountDown();
        try {
            userData.getCheckCode(userMobile,new RequestCallback<DataEntity>() {
                        @Override
                        public void requestError(String error) {
                            mView.toast(error);
                            mView.hideProgress();
                        }

                        @Override
                        public void requestSuccess(DataEntity bean) {
                            mView.toast(bean.getInfoMessage());
                            mView.hideProgress();
                        }
                    }

            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
