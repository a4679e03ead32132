/*
 * Fills the withdrawal form from UserCache, sends it to the server and spots unsaved edits,
 * keeping no form state of its own. The field values live in the view and the saved details in the
 * cache. loadData copies the cache into the view only when a session key exists, else it marks the
 * data not ready. submit checks the view's fields in a fixed order, then passes them with the two
 * card photo files to userData.modifyDentity while a loading dialog shows. checkUnsaved compares
 * the view with the same cache that loadData read.
 */
package com.brideza.mydagong.mywork.presenter;

import android.content.Context;

import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.view.WithdrawFormView;

import java.io.File;

import frame.havery.com.ui.other.BasePresenter;
import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

/**
 * The withdrawal tab's presenter: for a signed-in user fills the form from the details saved in the
 * user cache; sends the form (ModifyIdentity) and tells whether it differs from what is saved.
 */
public class WithdrawFormPresenter extends BasePresenterImpl<WithdrawFormView> implements BasePresenter {
    /**
     * Built once from the context in the constructor; every cache read and the submit request go
     * through it.
     */
    private final UserData userData;

    public WithdrawFormPresenter(WithdrawFormView view, Context context) {
        super(view, context);
        userData = new UserDataImpl(context);
    }

    public void loadData() {
        UserCache cache = userData.getUserCache();
        // Signed out, the form waits for a login (the tab asks for one).
        if (StringUtils.isEmpty(cache.getSessionKey())) {
            mView.setDataReady(false);
            return;
        }
        mView.setName(cache.getUserName());
        mView.setCardNumber(cache.getUserCardNum());
        mView.setBankInfo(cache.getUserBankName(), cache.getUserBankId());
        mView.setAreaInfo(cache.getUserProvinceName(), cache.getUserProvinceId(), cache.getUserCityName(),
                cache.getUserCityId());
        String cardPhoto = cache.getUserCardPhoto();
        // The saved photo value must be exactly two names joined by "|": "a.jpg|b.jpg" shows a.jpg
        // as the front and b.jpg as the back, while "a.jpg" alone or three parts show neither
        // picture.
        if (!StringUtils.isEmpty(cardPhoto) && cardPhoto.split("\\|").length == 2) {
            String[] photos = cardPhoto.split("\\|");
            mView.showFrontCard(Configuration.getPicUrlFormate(Configuration.api_one.seekerbankpic, photos[0]));
            mView.showBackCard(Configuration.getPicUrlFormate(Configuration.api_one.seekerbankpic, photos[1]));
        }
        // Marked ready only after every field is filled, so the view never sees ready with
        // half-set data.
        mView.setDataReady(true);
    }

    public void submit() {
        // The first empty field stops the submit with its own toast; city id, bank name and area
        // names are not checked here.
        if (StringUtils.isEmpty(mView.getName())) {
            mView.toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mView.getCardNumber())) {
            mView.toast("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(mView.getBankId())) {
            mView.toast("请选择开户银行");
            return;
        }
        if (StringUtils.isEmpty(mView.getProvinceId())) {
            mView.toast("请选择开户银行省市");
            return;
        }
        File front = mView.getFrontImagePath() == null ? null : new File(mView.getFrontImagePath());
        File back = mView.getBackImagePath() == null ? null : new File(mView.getBackImagePath());
        // A photo for only one side is refused; both missing passes, and null files go to the
        // request.
        if ((front == null) != (back == null)) {
            mView.toast("请上传身份证正反面");
            return;
        }
        // Every later path hides this dialog: both callbacks and the catch below.
        mView.showDialogLoading("正在提交");
        try {
            userData.modifyDentity(mView.getBankId(), mView.getCardNumber(), mView.getCityId(), front, back,
                mView.getProvinceId(), mView.getName(), mView.getBankName(), mView.getCityName(),
                mView.getProvinceName(), new RequestCallback<SundriesResult>() {
                    @Override
                    public void requestError(String msg) {
                        mView.hideDialogLoading();
                        mView.toast(msg);
                    }

                    @Override
                    public void requestSuccess(SundriesResult data) {
                        mView.hideDialogLoading();
                        mView.toast(data.getInfoMessage());
                        // The toast shows the server's message either way; onMessage follows only
                        // when getIsError is 0.
                        if (data.getIsError() == 0) {
                            mView.onMessage(data.getInfoMessage());
                        }
                    }
                });
        } catch (Exception e) {
            // Catches what modifyDentity throws while it is being called; errors reported later
            // arrive through requestError instead.
            mView.hideDialogLoading();
            mView.toast(e.getMessage());
        }
    }

    /** Asks whether to save when the form differs from the saved details. */
    public void checkUnsaved() {
        UserCache cache = userData.getUserCache();
        // Counts as changed: a different name, card number, bank id or city id, or any newly
        // picked photo on either side.
        if (!same(mView.getName(), cache.getUserName()) || !same(mView.getCardNumber(), cache.getUserCardNum())
                || !same(mView.getBankId(), cache.getUserBankId()) || !same(mView.getCityId(), cache.getUserCityId())
                || mView.getFrontImagePath() != null || mView.getBackImagePath() != null) {
            mView.showUnsavedDialog();
        }
    }

    /** A card picture was taken and shrunk: 0 the front, 1 the back. */
    public void onImageProcessed(int type) {
        mView.refreshCardImage(type);
    }

    /**
     * Null and "" count as equal, so an empty field against an unset cache value is not a change.
     */
    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }
}
