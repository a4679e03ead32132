/*
 * Handles a real-name and bank card verification form. On construction it fills the view from
 * cached user data when a session exists. modifyDentity validates the entered fields and then
 * sends them, with two optional ID card photos, through UserData. Results and failures reach the
 * user through the loading dialog and toasts.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.presenter.WithdrawPresenter;
import com.brideza.mydagong.mywork.view.WithdrawView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

import java.io.File;

public class WithdrawPresenterImpl extends BasePresenterImpl<WithdrawView> implements WithdrawPresenter {
    private UserData userData;

    public WithdrawPresenterImpl(WithdrawView view, Context mContext) {
        super(view, mContext);
        userData = new UserDataImpl(mContext);
        UserCache userCache = userData.getUserCache();
        // 已登录时填充缓存的实名信息
        if (userCache != null && !StringUtils.isEmpty(userCache.getSessionKey())) {
            mView.setBankName(userCache.getUserBankName(), userCache.getUserBankId());// 银行名
            mView.setName(userCache.getUserName());// 用户名
            mView.setCardNum(userCache.getUserCardNum());// 卡号
            mView.setProviceAndCityName(userCache.getUserProvinceName(), userCache.getUserProvinceId(), userCache.getUserCityName(),
                    userCache.getUserCityId());// 省、市
            String cardPhoto = userCache.getUserCardPhoto();
            if (!StringUtils.isEmpty(cardPhoto)) {
                // The stored photo value is treated here as front and back names joined by a pipe.
                // split takes a regex, so the pipe must be escaped; unescaped it matches the empty
                // string and would split between every character. For example, "f.jpg|b.jpg" gives
                // two names and both images are set, while a single name or three parts sets
                // neither.
                String[] cardPhotos = cardPhoto.split("\\|");
                if(cardPhotos.length ==2)
                mView.setCardFrontAndBack(Configuration.getPicUrlFormate(Configuration.api_one.seekerbankpic, cardPhotos[0]),
                        Configuration.getPicUrlFormate(Configuration.api_one.seekerbankpic, cardPhotos[1]));// 卡正反面
            }

        }
    }

    /**
     * 提交实名认证
     */
    @Override
    public void modifyDentity(String BankID, String CardNum, String CityID, File IDCardPhoth1, File IDCardPhoth2, String ProvinceID, String UserName,
                              String bankName, String cityName, String provinceName) {

        // Fields are checked in the order name, card number, bank, province, and the first empty
        // one toasts and stops. The city id and the display names are not checked here.
        if (StringUtils.isEmpty(UserName)) {
            mView.toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(CardNum)) {
            mView.toast("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(BankID)) {
            mView.toast("请选择开户银行");
            return;
        }
        if (StringUtils.isEmpty(ProvinceID)) {
            mView.toast("请选择开户银行省市");
            return;
        }

        // Photos must be given both or neither. Exactly one file is refused, while two nulls pass
        // the check and are handed on as they are.
        if ((IDCardPhoth1 != null && IDCardPhoth2 == null) || (IDCardPhoth1 == null && IDCardPhoth2 != null)) {
            mView.toast("请上传身份证正反面");
            return;
        }

        mView.showDialogLoading("正在提交");
        try {
            userData.modifyDentity(BankID, CardNum, CityID, IDCardPhoth1, IDCardPhoth2, ProvinceID, UserName, bankName, cityName, provinceName, new RequestCallback<SundriesResult>() {

                @Override
                public void requestError(String msg) {
                    mView.hideDialogLoading();
                    mView.toast(msg);
                }

                @Override
                public void requestSuccess(SundriesResult data) {
                    mView.hideDialogLoading();
                    mView.toast(data.getInfoMessage());
                }
            });
        } catch (Exception e) {
            // A throw while starting the request hides the dialog shown above and reports a
            // generic failure.
            e.printStackTrace();
            mView.hideDialogLoading();
            mView.toast("提交失败");
        }
    }

}
