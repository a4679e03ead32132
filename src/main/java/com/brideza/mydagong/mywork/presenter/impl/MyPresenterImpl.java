/*
 * Backs the profile screen: fills in name, mobile, photo and login state from UserCache, and sends
 * logout, photo upload and version check requests through UserData and OtherData. Logout and photo
 * upload toast the server message and, on isError 0, broadcast "event_login_out" or
 * "event_upload_photo" on RxBus; this presenter does not write to the cache itself. checkVersion
 * compares the server's version with the installed version code, and getVersion only formats the
 * local version name.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.data.OtherData;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.OtherDataImpl;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.presenter.MyPresenter;
import com.brideza.mydagong.mywork.view.MyView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.AppUtils;
import frame.havery.com.ui.utils.StringUtils;

import java.io.File;

public class MyPresenterImpl extends BasePresenterImpl<MyView> implements MyPresenter {
    private UserData userData;
    private OtherData otherData;
    private UserCache userCache;

    public MyPresenterImpl(MyView myView, Context context) {
        super(myView, context);
        userCache = new UserCache(context);
        userData = new UserDataImpl(context);
        otherData = new OtherDataImpl(context);
    }

    @Override
    public void getUserInfo() {
        // A non-empty session key is the sole test for being logged in.
        if (!StringUtils.isEmpty(userCache.getSessionKey())) {
            if (userCache != null) {
                mView.setUserMobile(userCache.getUserMobile());
                mView.setUserName(userCache.getUserTrueName());
                // Photo paths are formatted against the seekerpic base; an empty cached path falls
                // back to "/default.png", the same image shown when logged out.
                if (StringUtils.isEmpty(userCache.getUserPhoto())){
                    mView.setUserPhoto(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, "/default.png"));
                }else{
                    mView.setUserPhoto(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, userCache.getUserPhoto()));
                }
            }
            mView.isLogin(true);
        } else {
            // The logged-out state shows fixed placeholder texts instead of cached values.
            mView.setUserName("未登录");
            mView.setUserMobile("成为会员，享受更多服务");
            mView.setUserPhoto(Configuration.getPicUrlFormate(Configuration.api_one.seekerpic, "/default.png"));
            mView.isLogin(false);
        }
    }

    @Override
    public void loginOut() {
        try {
            userData.loginOut(new RequestCallback<DataEntity>() {
                @Override
                public void requestError(String error) {
                    // Errors only toast; this method involves no progress indicator.
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                    // Every answer's message is toasted; the event below is posted only for
                    // isError 0.
                    mView.toast(bean.getInfoMessage());

                    if (bean.getIsError()==0) {
                        MessageEventEntity messageEventEntity = new MessageEventEntity();
                        messageEventEntity.setEventName("event_login_out");
                        RxBus.getDefault().post(messageEventEntity);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void modifyPhoto(File filepath) {
        try {
            // The file is passed on as given; no size or type check happens here.
            userData.modifyPhoto(filepath,new RequestCallback<SundriesResult>() {

                @Override
                public void requestError(String error) {
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(SundriesResult bean) {
                    mView.toast(bean.getInfoMessage());
                    // Only isError 0 broadcasts the upload; other codes just leave the toast.
                    if (bean.getIsError()==0) {
                        MessageEventEntity messageEventEntity = new MessageEventEntity();
                        messageEventEntity.setEventName("event_upload_photo");
                        RxBus.getDefault().post(messageEventEntity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkVersion() {
        try {
            otherData.checkVersion(new RequestCallback<VersionResult>() {

                @Override
                public void requestError(String error) {
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(VersionResult bean) {
                    // A larger server version opens the update details. For example, server 12
                    // against installed 11 shows them, while 11 against 11 toasts that the app is
                    // current.
                    if (bean.getVersion() > AppUtils.getVerCode(mContext)) {
                        mView.setVersionDetail(bean);
                    } else {
                        mView.toast("已经是最新版本");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVersion() {
        // Reads the installed version name locally; no request is made.
        mView.setVersionName("当前版本号:" + AppUtils.getVerName(mContext));
    }
}
