/*
 * Runs the login steps for LoginView and reports each outcome back to it. A phone number is first
 * checked against a record list; unless the first record marks it, a verification code is
 * requested and the view is handed the result. loginCenter validates phone and code locally, adds
 * the last saved location and posts the login. getPersonalInfo fetches the stored user's profile
 * and returns early when no one is logged in. Every response handler checks isViewAttached()
 * before touching the view, because replies can arrive after the view has gone.
 */
package com.brideza.mydagong.mywork.login;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.tt.baselib.utils.StringUtils;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.CheckBlackNameReq;
import com.brideza.networklib.pojo.zxzp.req.GetCaptchaReq;
import com.brideza.networklib.pojo.zxzp.req.LoginReq;
import com.brideza.networklib.pojo.zxzp.req.PersonalInfoReq;
import com.brideza.networklib.pojo.zxzp.res.CheckBlackNameRes;
import com.brideza.networklib.pojo.zxzp.res.GetCaptchaRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.ReqBodyUtils;
import com.brideza.networklib.utils.UserSpUtils;

public class LoginPresenter extends MvpBasePresenter<LoginView> {


    @Override
    public void initialize() {
    }


    /**
     * First step of sending a code; getCheckCode runs only from inside this response handler,
     * never straight from the phone input.
     */
    public void checkBlackName(final String phone) {

        CheckBlackNameReq req = new CheckBlackNameReq();
        req.setMemberMobile(phone);
        // Asks for records from index 0 and at most 1000 of them, but only the first record is
        // read below.
        req.setRecordIndex(0);
        req.setRecordSize(1000);

        HttpData.getInstance().checkBlackName(new BaseObserver<CheckBlackNameRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<CheckBlackNameRes> t) throws Exception {
                if (isViewAttached() && t.isSuccess()) {
                    try {
                        // A valid value of 1 on the first record stops the flow with a message;
                        // any other value goes on to request the code.
                        if (t.getData().getRecords().get(0).getValid() == 1) {
                            getView().showFaild("你当前被标记为异常用户，示例求职平台无法继续提供服务");
                        } else {
                            getCheckCode(phone);
                        }
                    } catch (Exception e) {
                        getCheckCode(phone);
                    }
                } else if (isViewAttached()) {
                    getView().showFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild("校验失败" + e.getMessage());
                }
            }
        }, ReqBodyUtils.buildReqBodyZX(req, false));
    }

    public void getCheckCode(final String phone) {

        GetCaptchaReq req = new GetCaptchaReq();
        req.setSPhone(phone);
        HttpData.getInstance().getCheckCode(new BaseObserver<GetCaptchaRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<GetCaptchaRes> t) throws Exception {
                if (isViewAttached() && t.isSuccess()) {
                    getView().getCheckCodeSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild("验证码发送失败，" + e.getMessage());
                }
            }
        }, ReqBodyUtils.buildReqBodyZX(req, false));
    }


    /**
     * Checks run before any request, and each failed check shows a message and returns without a
     * network call.
     */
    public void loginCenter(String phone, String codeText) {

        if (!StringUtils.isMobileNo(phone)) {
            getView().showFaild("手机号格式不正确");
            return;
        }
        // The code must be 4 to 6 characters, so "1234" and "123456" pass while "123" or "1234567"
        // fail.
        if (TextUtils.isEmpty(codeText) || codeText.length() < 4 || codeText.length() > 6) {
            getView().showFaild("验证码格式不正确");
            return;
        }

        LoginReq req = new LoginReq();
        req.setMobile(phone);
        req.setCertCode(codeText);
        EventBusForBaiduLocal baiduLocal = CommonSpUtils.getBaiduLocalBean(getView().getContext());
        // With no saved location, a placeholder holding -999 and an empty entity is used so the
        // coordinates and address below still have an object to read from.
        if (baiduLocal == null) {
            baiduLocal = new EventBusForBaiduLocal(-999, new BaiduLocalEntity());
        }
        req.setLat(baiduLocal.getBaiduLocalEntity().getLatitude().toString());
        req.setLng(baiduLocal.getBaiduLocalEntity().getLongitude().toString());
        req.setAddress(baiduLocal.getBaiduLocalEntity().getAddrStr());

        HttpData.getInstance().login(new BaseObserver<UserRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<UserRes> t) throws Exception {
                if (isViewAttached() && t.isSuccess()) {
                    KLog.i(TAG, t);
                    getView().loginSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(e.getMessage());
                }
            }
        }, ReqBodyUtils.buildReqBodyZX(req, false));
    }


    /**
     * The user bean is read before the login check; the request uses its id, so it runs only when
     * isLogined reports true.
     */
    public void getPersonalInfo() {
        UserRes userBean = UserSpUtils.getUserBean(getView().getContext());
        if (!UserSpUtils.isLogined(getView().getContext())){
            return;
        }

        HttpData.getInstance().getPersonalInfo(new BaseObserver<PersonalInfoRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalInfoRes> t) throws Exception {
                if (isViewAttached() && t.isSuccess()) {
                    KLog.i(TAG, t);
                    getView().getPersonInfoSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().showFaild(t.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new PersonalInfoReq(userBean.getId()), false));
    }

}
