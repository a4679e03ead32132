/*
 * Checks the last four ID digits the user typed by sending them to the server with device and
 * identity data. The identity comes from the session's temporary info. The view hears of either a
 * match or an error.
 */
package com.brideza.mydagong.mywork.login.securit.checkin;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.IDCardCheckTwoReqBean;
import com.brideza.mydagong.mywork.bean.UserTempInfo;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

/**
 * The ID-number check of the user the login left in the session's temp info (not yet signed in).
 */
public class CheckIDNumPresenter extends RxPresenter<ErrorCorrModule.CheckIDNumView> implements ErrorCorrModule.CheckIDNumPresenter {

    public CheckIDNumPresenter(ErrorCorrModule.CheckIDNumView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void checkIdNum(String idNum) {
        UserTempInfo temp = UserSession.getInstance().getTempInfo();
        // Without temp info there is no user to check against, so the view gets error code -1 and
        // no request is sent.
        if (temp == null) {
            view.showError(-1, "请重新登录");
            return;
        }
        // The request carries the typed digits, the device id prefixed with "AD", and the real
        // name and both ids from the temp info, narrowed to int.
        IDCardCheckTwoReqBean req = new IDCardCheckTwoReqBean(idNum,
                "AD" + PhoneUtils.getDeviceId(BaseApplication.getInstance()), temp.getRealName(),
                (int) temp.getUuid(), (int) temp.getUid());
        call(api.checkIdNum(new ApiRequest<>(req)), ok -> view.onInputReset(), view::showError);
    }
}
