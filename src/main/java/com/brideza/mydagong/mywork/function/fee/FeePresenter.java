/*
 * Implements the fee-record flow. It creates or updates a subsidy record through FeeRepository,
 * compresses changed images with Luban, uploads them through the image listeners and callbacks,
 * and finally calls submitVoucher with the resulting URLs. Every network call runs on the io
 * scheduler, delivers on the Android main thread and is added to subscriptions. Outcomes reach the
 * view as showFeeSaved, showFeeResult or showMessage, and transport errors are reported with code
 * 500 and the shared network error message.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.entity.FeeSetResp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.SignUtil;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeePresenter extends BaseFeePresenter {
    /**
     * Repository from this package, used for every request made here.
     */
    private final FeeRepository api;

    public FeePresenter() {
        api = new FeeRepository();
    }

    @Override
    public void submitFee(final String money, final String backTime, String cPeopleName, String cPeopleMobile,
                          boolean isDel, final String cPeopleCompanyName, final String ruzhiTime) {
        // Each request carries a signature built from the user id and a fresh timestamp, and both
        // values are sent alongside it.
        final String userid = getUserIdString();
        final String timestamp = getTimeStamp();
        final String sign = SignUtil.getSign(userid, timestamp);
        // An empty amount is sent as "0", and that same value is echoed back to the view.
        final String realMoney = TextUtils.isEmpty(money) ? "0" : money;
        subscriptions.add(api.addFeeRecord(userid, realMoney, backTime,
                cPeopleName, cPeopleMobile, timestamp, sign,
                isDel, cPeopleCompanyName, ruzhiTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<FeeSetResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Echoes the submitted fields back with record id 0, so the view still has
                        // what the user entered.
                        view.showFeeSaved(false, getNetworkErrorMessage(), 500, 0L,
                                realMoney, backTime, cPeopleName, cPeopleMobile, cPeopleCompanyName, ruzhiTime);
                    }

                    @Override
                    public void onNext(ResultDataEntity<FeeSetResp> result) {
                        // On success the new record id from the response data is handed to the
                        // view; uploadImages and reuploadImages expect this id.
                        if (checkResult(result)) {
                            view.showFeeSaved(true, result.getMessage(), result.getCode(),
                                    result.getData().getAssSubsRemindId(),
                                    realMoney, backTime, cPeopleName, cPeopleMobile, cPeopleCompanyName, ruzhiTime);
                        } else {
                            // Rejected results pass the server code and message through
                            // ErrorMessages to get the text shown.
                            view.showFeeSaved(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), 0,
                                    realMoney, backTime, cPeopleName, cPeopleMobile, cPeopleCompanyName, ruzhiTime);
                        }
                    }
                }));
    }

    @Override
    public void updateFeeRecord(long assSubsRemindId, String money, String backTime,
                                String cPeopleName, String cPeopleMobile,
                                boolean isDel, String cPeopleCompanyName, String ruzhiTime, String receSubAmt) {
        final String userid = getUserIdString();
        final String timestamp = getTimeStamp();
        final String sign = SignUtil.getSign(userid, timestamp);
        // Only the amount is defaulted to "0"; receSubAmt is forwarded as given.
        final String realMoney = TextUtils.isEmpty(money) ? "0" : money;
        subscriptions.add(api.updateFeeRecord(assSubsRemindId, userid, realMoney, backTime,
                cPeopleName, cPeopleMobile, timestamp, sign,
                isDel, cPeopleCompanyName, ruzhiTime, receSubAmt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The last argument is 0 on every path in this method.
                        view.showFeeResult(false, getNetworkErrorMessage(), 500, 0);
                    }

                    @Override
                    public void onNext(ResultEntity result) {
                        if (checkResult(result)) {
                            view.showFeeResult(true, result.getMessage(), result.getCode(), 0);
                        } else {
                            view.showFeeResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), 0);
                        }
                    }
                }));
    }

    @Override
    public void uploadImages(long assSubsRemindId, String wordCardUrl, boolean notChanged, String receUrl, boolean notChanged2) {
        // Nothing to do when both paths are empty, so the view gets code 400 instead.
        if (TextUtils.isEmpty(wordCardUrl) && TextUtils.isEmpty(receUrl)) {
            view.showMessage(false, 400, "没有图片可上传!");
            return;
        }
        List<File> uris = new ArrayList<>();

        // Starts empty; the listener fills it with compressed file paths, and this list is what
        // gets uploaded.
        List<String> compressedFiles = new ArrayList<>();

        // Only images that have a path and are not flagged unchanged are compressed, work card
        // first, so the upload callback reads the work card at index 0. For example, a new work
        // card with an unchanged voucher compresses one file.
        if (!TextUtils.isEmpty(wordCardUrl) && !notChanged)
            uris.add(new File(wordCardUrl));
        if (!TextUtils.isEmpty(receUrl) && !notChanged2)
            uris.add(new File(receUrl));

        Luban compressor = Luban.compress(view.getViewContext(), uris);
        // Selects Luban's third compression gear before launching.
        compressor.putGear(Luban.THIRD_GEAR);
        compressor.launch(new FeeImageListener(this, compressedFiles, wordCardUrl, notChanged, receUrl,
                notChanged2, assSubsRemindId));
    }

    @Override
    public void reuploadImages(long assSubsRemindId, String wordCardUrl, boolean notChanged, String receUrl, boolean notChanged2) {
        // Same guard and file selection as uploadImages; only the listener differs.
        if (TextUtils.isEmpty(wordCardUrl) && TextUtils.isEmpty(receUrl)) {
            view.showMessage(false, 400, "没有图片可上传!");
            return;
        }
        List<File> uris = new ArrayList<>();

        List<String> compressedFiles = new ArrayList<>();

        if (!TextUtils.isEmpty(wordCardUrl) && !notChanged)
            uris.add(new File(wordCardUrl));
        if (!TextUtils.isEmpty(receUrl) && !notChanged2)
            uris.add(new File(receUrl));

        Luban compressor = Luban.compress(view.getViewContext(), uris);
        compressor.putGear(Luban.THIRD_GEAR);
        // This listener takes both paths before both flags, unlike FeeImageListener. Its callback
        // keeps the original path of an unchanged image instead of submitting null.
        compressor.launch(new FeeVoucherImageListener(this, compressedFiles, wordCardUrl,
                receUrl, notChanged, notChanged2, assSubsRemindId));

    }

    /**
     * Final step of both upload chains, called by FeeImageUploadCallback and
     * FeeVoucherUploadCallback with the resolved URLs. FeeImageUploadCallback may pass null for an
     * image it did not upload.
     */
    final void submitVoucher(long assSubsReminId, String wordCardUrl, String receUrl) {
        subscriptions.add(api.uploadCertificate(assSubsReminId, wordCardUrl, receUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        view.showMessage(false, 500, getNetworkErrorMessage());
                    }

                    @Override
                    public void onNext(ResultEntity result) {
                        // Success and failure both go through showMessage with the server code.
                        if (checkResult(result)) {
                            view.showMessage(true, result.getCode(), result.getMessage());
                        } else {
                            view.showMessage(false, result.getCode(), ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()));
                        }
                    }
                }));
    }

}
