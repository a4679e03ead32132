/*
 * Presenter for one-key login, loading personal info and verifying an ID-card image, plus small
 * helpers for user id, paging and the current city. Each request runs on the io scheduler,
 * delivers on the Android main thread, and has its Subscription added to subscriptions. Every
 * response passes through checkResult first. Code 0 is success, 990002 broadcasts the token_expire
 * action and throws, and any other code is a failure reported to the view. A successful login
 * persists token, uid, broker info and user info before the view receives the user serialized as
 * JSON.
 */
package com.brideza.mydagong.mywork.base;

import android.content.Intent;
import android.util.Log;

import com.common.app.base.commonutils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.GetPersonInfoResp2;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.PushAliasManager;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.util.UserSession;

import app.mvp.PresenterView;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter<V extends PresenterView> extends DgzsBasePresenter<V> {
    /**
     * Code 0 returns true and other codes return false, except 990002, which sends the
     * token_expire broadcast and throws. Inside these RxJava 1 subscribers that exception is
     * routed to onError, so the view gets that subscriber's error report instead of the server
     * message.
     */
    public boolean checkResult(ResultEntity resp) {
        if (resp.getCode() == 0) {
            return true;
        }
        if (resp.getCode() == 990002) {
            Log.e("hello", "send broadcast");
            Intent intent = new Intent("com.dagong.wangzhe.dagongzhushou.token_expire");
            WodedagongApp.getInstance().sendBroadcast(intent);
            throw new IllegalStateException("token expire");
        }
        return false;
    }

    protected String getTimeStamp() {
        // Device seconds as a decimal string, without the server time delta that BaseDataModel
        // adds.
        return "" + (System.currentTimeMillis() / 1000l);
    }

    public boolean checkNetwork() {
        // Returns the login state only; no connectivity is checked here.
        return UserSession.isLoggedIn();
    }

    public String getUserIdString() {
        // A user id of -1 becomes an empty string; any other id becomes its decimal text.
        return getUserId() == -1 ? "" : "" + getUserId();
    }

    public long getUserId() {
        return UserSession.getUserId();
    }

    //计算页数

    /**
     * @param numPerPage   每页多少条，即每次加载多少条数据
     * @param numTotalItem 所有数据的总条数
     */
    protected int getPageCount(int numPerPage, int numTotalItem) {

        // A total of -1 yields one page; other totals round up, so 25 items at 10 per page gives
        // ceil(2.5) = 3.
        if (numTotalItem == -1) {
            return 1;
        }
        return (int) Math.ceil(numTotalItem * 1.0 / numPerPage);
    }

    protected String getCityId2() {
        CityEntity currentCity = PersistenceUtil.getCurrentCity();
        // Both city getters return null when no current city is stored.
        return currentCity != null ? currentCity.getCityId() : null;
    }

    public String getCityName() {

        CityEntity currentCity = PersistenceUtil.getCurrentCity();
        return currentCity != null ? currentCity.getName() : null;
    }

    protected String getDeviceCode() {
        return DeviceUtils.getDeviceCode();
    }

    public void loginWithOneKey(OneKeyReq request) {
        // The request object is serialized with a default Gson and handed to LoginApiImpl as a
        // JSON string.
        String json = new Gson().toJson(request);

        LoginApiImpl api = new LoginApiImpl();
        subscriptions.add(api.oneKeyLogin(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultDataEntity<LoginResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showDialog(false, getNetworkErrorMessage(), 500, "");
            }

            @Override
            public void onNext(ResultDataEntity<LoginResponseEntity> loginResponseEntityResultDataEntity) {
                if (checkResult(loginResponseEntityResultDataEntity)) {
                    LoginResponseEntity dataEntity = loginResponseEntityResultDataEntity.getData();

                    // A fresh entity replaces any previous user info. It gets the mobile, the
                    // token expiry and the DGZS token, which comes from a different getter than
                    // the token saved to PersistenceUtil below.
                    UserInfoEntity entity = new UserInfoEntity();
                    entity.setUserMobile(dataEntity.getMobile());
                    Log.i("LoginPresenter", "Kestrel.onNext 123: " + entity.getUserMobile());
                    // Token and uid are stored before the broker data is parsed. When that data
                    // parses, its WD user id is saved as the buid, and the entity's user id is set
                    // only on that path.
                    PersistenceUtil.saveToken(dataEntity.getToken());
                    PersistenceUtil.saveUid(dataEntity.getUserID());

                    entity.setTokenExpire(dataEntity.getTokenExpireTimeStamp());
                    entity.setToken(dataEntity.getDGZSToken());

                    PrefsUtil.putString("last_mobile", entity.getUserMobile());

                    PushAliasManager manager = new PushAliasManager(WodedagongApp.getInstance());
                    // The push alias is the numeric user id as text.
                    manager.setAlias(dataEntity.getUserID() + "");

                    String other = dataEntity.getData();

                    // Broker data arrives as a JSON string inside the response. Malformed JSON is
                    // logged and skipped, and a null result is skipped too, so login still
                    // succeeds without broker info.
                    try {
                        BrokerDisInfo info = new Gson().fromJson(other, BrokerDisInfo.class);
                        if (info != null) {
                            PersistenceUtil.saveBrokerInfo(info);
                            Log.i("BasePresenterImpl", "Kestrel.onNext 146: " + info.getBrokerUserID());
                            entity.setUserId(dataEntity.getUserID());
                            PersistenceUtil.saveBuid(info.getWDUserID());
                        }
                    } catch (JsonSyntaxException jsonee) {
                        jsonee.printStackTrace();
                    }

                    //保存用户信息
                    PersistenceUtil.saveUserInfo(entity);
                    Log.i("BasePresenterImpl", "Kestrel.onNext 153: here");
                    String userInfo = new Gson().toJson(entity);
                    // Event 90022 with value 1 is posted only after the user info has been saved.
                    RxEventBus.getInstance().post(90022, 1);

                    // On success the view receives the server message and code plus the user as
                    // JSON; on failure an empty string takes the place of the JSON.
                    view.showDialog(true, loginResponseEntityResultDataEntity.getMessage(), loginResponseEntityResultDataEntity.getCode(), userInfo);
                } else {
                    view.showDialog(false, loginResponseEntityResultDataEntity.getMessage(), loginResponseEntityResultDataEntity.getCode(), "");
                }

            }
        }));
    }


    @Override
    public void start() {
        LoginApiImpl api = new LoginApiImpl();

        Observable<ResultDataEntity<GetPersonInfoResp2>> o = api.getPersonInfo();
        subscriptions.add(o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataEntity<GetPersonInfoResp2>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Here the exception's own message is shown, whereas the other requests show the
                // fixed network error text.
                view.showStatus(false, e.getMessage(), 500, null);
            }

            @Override
            public void onNext(ResultDataEntity<GetPersonInfoResp2> getPersonInfoResp2ResultDataEntity) {
                if (checkResult(getPersonInfoResp2ResultDataEntity)) {
                    // Updates the in-memory current user in place, and the name fills both the
                    // real name and the nickname.
                    UserInfoEntity entity = UserSession.getCurrentUser();
                    GetPersonInfoResp2 dataEntity = getPersonInfoResp2ResultDataEntity.getData();
                    // With no data the unchanged user is still saved and reported as success.
                    if (dataEntity != null) {
                        entity.setIdCardNum(dataEntity.getIDCardNum());
                        entity.setSex(dataEntity.getGender());
                        entity.setUserMobile(dataEntity.getMobile());
                        entity.setRealName(dataEntity.getName());
                        entity.setNickName(dataEntity.getName());
                        entity.setPersonInfoFetched(true);
                        entity.setHead(dataEntity.getAvatarUrl());

                        // The user is written twice, once through UserSession here and again
                        // through PersistenceUtil below.
                        UserSession.persistCurrentUser();
                    }

                    String userInfo = new Gson().toJson(entity);

                    PersistenceUtil.saveUserInfo(entity);

                    view.showStatus(true, getPersonInfoResp2ResultDataEntity.getMessage(), getPersonInfoResp2ResultDataEntity.getCode(), userInfo);
                } else {
                    // Failures pass the code and the server message through ErrorMessages before
                    // the view sees them.
                    view.showStatus(false, ErrorMessages.getErrorMessage(getPersonInfoResp2ResultDataEntity.getCode(), getPersonInfoResp2ResultDataEntity.getMessage()), getPersonInfoResp2ResultDataEntity.getCode(), null);
                }
            }
        }));
    }

    @Override
    public void onImageUrl(String ImageUrl) {
        UserInfoEntity userInfo = WodedagongApp.getInstance().getUserInfo();
        // Without a stored user no request is sent, and the view gets true, an empty message and
        // code 0.
        if (null == userInfo) {
            view.showLoading(true, "", 0);
            return;
        }
        String cellPhone = userInfo.getUserMobile();
        String timeStamp = getTimeStamp();
        // The sign covers the phone, an empty second field and the timestamp, and the same empty
        // value is passed as the second request argument.
        String sign = SignUtil.generateUserSign(cellPhone, "", timeStamp);
        LoginApiImpl api = new LoginApiImpl();
        Observable<ResultDataEntity<IdCardWrapper>> observable = api.verifyIdCardFromAlbum(cellPhone, "", ImageUrl, timeStamp, sign);
        Subscription s = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataEntity<IdCardWrapper>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showLoading(false, getNetworkErrorMessage(), 500);
            }

            @Override
            public void onNext(ResultDataEntity<IdCardWrapper> result) {
                if (checkResult(result)) {
                    view.showLoading(true, result.getMessage(), result.getCode());
                } else {
                    view.showLoading(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
                }
            }
        });

        // This request's subscription is added to subscriptions, like the other requests here.
        subscriptions.add(s);

    }

    public String getFollowMessage(boolean isFollow) {
        return isFollow ? "关注成功" : "取消关注成功";
    }

    protected LocationInfoEntity getCurrentLocation() {
        return PersistenceUtil.getLocationInfo();
    }

    public String getNetworkErrorMessage() {
        return "网络异常";
    }

}
