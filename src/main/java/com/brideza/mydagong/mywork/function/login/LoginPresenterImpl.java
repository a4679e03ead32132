/*
 * Drives the phone login flow between LoginModel and a LoginView. requestCaptcha and login check
 * their input on the calling thread. They then subscribe to the model's Observable on the io
 * scheduler, deliver results on the main thread, and add each subscription to the inherited
 * subscriptions. A successful login saves the token, user id, broker info and user info, and
 * stores the number under "last_mobile", which getSavedPhone reads back. The inherited view must
 * be set before either request method runs, since every path calls into it.
 */
package com.brideza.mydagong.mywork.function.login;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.base.commonutils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.PushAliasManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LoginPresenterImpl extends LoginPresenter {

    /**
     * One model per presenter, shared by both request methods.
     */
    private final LoginModel model = new LoginModel();

    public LoginPresenterImpl() {
        new LoginApiImpl();
    }

    /**
     * Maps a missing preference to an empty string, so callers always get a non-null number to
     * show.
     */
    @Override
    String getSavedPhone() {
        String lastLoginMobile = PrefsUtil.getString("last_mobile");
        if (lastLoginMobile == null) {
            lastLoginMobile = "";
        }
        return lastLoginMobile;
    }

    @Override
    void requestCaptcha(String mobile) {
        // Input problems go through showToast, not onCaptchaSent, so the activity's countdown
        // never starts for bad input.
        if (TextUtils.isEmpty(mobile)) {
            view.showToast("请填写手机号");
            return;
        }

        if (!PhoneUtils.isPhoneNumber(mobile)) {
            view.showToast("手机号码格式不正确");
            return;
        }

        // observeOn the main thread is what lets every view callback below touch widgets directly.
        subscriptions.add(model
                .requestCaptcha(mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<CodeRsp>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any transport or parsing failure is reported as code 500 with a generic
                        // network message, which the activity's default branch shows as a toast.
                        view.onCaptchaSent(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<CodeRsp> resultDataEntity) {
                        // getData() is only read once checkResult passes, so a failing response
                        // never reaches getMobileVCode.
                        if (checkResult(resultDataEntity)) {
                            view.onCaptchaSent(true, resultDataEntity.getMessage(), resultDataEntity.getCode(), resultDataEntity.getData().getMobileVCode());
                        } else {
                            // The failure text comes from ErrorMessages, keyed on the server code
                            // with the server message passed along. The raw code is forwarded too,
                            // so the activity can special-case 301 and 302.
                            view.onCaptchaSent(false, ErrorMessages.getErrorMessage(resultDataEntity.getCode(), resultDataEntity.getMessage()), resultDataEntity.getCode(), null);
                        }
                    }
                }));
    }

    @Override
    void login(String mobile, String verifyCode) {
        // Unlike requestCaptcha, input errors here go through onLoginResult with code 400, so the
        // activity's hideLoading still runs before the message is toasted.
        if (TextUtils.isEmpty(mobile)) {
            view.onLoginResult(false, "请填写手机号", 400, null);
            return;
        }

        if (!PhoneUtils.isPhoneNumber(mobile)) {
            view.onLoginResult(false, "手机号码格式不正确", 400, null);
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            view.onLoginResult(false, "请填写验证码", 400, null);
            return;
        }

        // Both values come from the base presenter and go to the model together with a null sign.
        String deviceId = getDeviceCode();
        String timestamp = getTimeStamp();
        subscriptions.add(model
                .login(mobile, verifyCode, deviceId, timestamp, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<LoginResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onLoginResult(false, "网络错误", 500, null);
                    }
                    @Override
                    public void onNext(final ResultDataEntity<LoginResponseEntity> result) {
                        // Success path: the token and user id are saved first, then the user
                        // entity is filled and saved, and only then is the view called back.
                        if (checkResult(result)) {
                            LoginResponseEntity response = result.getData();
                            final UserInfoEntity userInfo = new UserInfoEntity();
                            userInfo.setUserMobile(mobile);
                            Log.i("LoginPresenter", "Trace.onNext 123: "+userInfo.getUserMobile());
                            PersistenceUtil.saveToken(response.getToken());
                            PersistenceUtil.saveUid(response.getUserID());
                            userInfo.setTokenExpire(response.getTokenExpireTimeStamp());
                            userInfo.setToken(response.getDGZSToken());
                            // Written under the same key that getSavedPhone reads, so the next
                            // login screen prefills this number.
                            PrefsUtil.putString("last_mobile", userInfo.getUserMobile());
                            PushAliasManager pushAliasManager = new PushAliasManager(view.getViewContext());
                            // The push alias is the user id turned into a string by concatenation.
                            pushAliasManager.setAlias(response.getUserID()+"");
                            // Broker info arrives as a JSON string inside the response's data and
                            // is parsed separately from the outer envelope.
                            String rspData = response.getData();
                            // Malformed JSON is caught and logged, so a bad broker payload does
                            // not fail the login. The user info is still saved, but without a user
                            // id, because setUserId only runs when parsing yields an object.
                            try {
                                BrokerDisInfo brokerDisInfo = new Gson().fromJson(rspData, BrokerDisInfo.class);
                                if (brokerDisInfo!=null){
                                    PersistenceUtil.saveBrokerInfo(brokerDisInfo);
                                    Log.i("LoginPresenterImpl", "Trace.onNext 141: "+brokerDisInfo.getBrokerUserID());
                                    userInfo.setUserId(response.getUserID());
                                    PersistenceUtil.saveBuid(brokerDisInfo.getWDUserID());
                                }
                            }catch (JsonSyntaxException e){
                                e.printStackTrace();
                            }
                            // Saved before the delayed callback, so anything the view triggers on
                            // success can already read the stored user info.
                            PersistenceUtil.saveUserInfo(userInfo);
                            // 延迟 200 ms 后回调登录结果
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.onLoginResult(true, result.getMessage(), result.getCode(), userInfo);
                                }
                            },200);
                        } else {
                            view.onLoginResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), null);
                        }
                    }
                }));
    }
}
