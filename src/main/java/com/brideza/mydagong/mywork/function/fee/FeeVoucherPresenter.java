/*
 * Handles a voucher screen whose two images are always treated as new. Any non-empty path is
 * compressed with Luban and uploaded by VoucherImageListener and VoucherUploadCallback, and the
 * resulting URLs are confirmed through the FeeApi model. The confirm request runs on the io
 * scheduler, reports on the main thread and is tracked in subscriptions. Every outcome reaches the
 * view through showMessage.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.base.FeeApi;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeeVoucherPresenter extends BaseVoucherPresenter {
    /**
     * Typed as FeeApi and built from the network package's FeeRepository, not the one in this
     * package.
     */
    private final FeeApi model;

    FeeVoucherPresenter() {
        new FeeRepository();
        FeeApi model = new com.brideza.mydagong.mywork.network.FeeRepository();
        this.model = model;
    }

    @Override
    void uploadAndSubmit(long assSubsReminId, String wordCardUrl, String receUrl) {
        if (TextUtils.isEmpty(wordCardUrl) && TextUtils.isEmpty(receUrl)) {
            view.showMessage(false, 400, "没有图片可上传!");
            return;
        }
        List<File> uris = new ArrayList<>();

        List<String> compressedFiles = new ArrayList<>();

        // There are no unchanged flags here, so every non-empty path is compressed, work card
        // first; VoucherUploadCallback relies on that order for its index mapping.
        if (!TextUtils.isEmpty(wordCardUrl))
            uris.add(new File(wordCardUrl));
        if (!TextUtils.isEmpty(receUrl))
            uris.add(new File(receUrl));

        Luban compressor = Luban.compress(view.getViewContext(), uris);
        compressor.putGear(Luban.THIRD_GEAR);
        compressor.launch(new VoucherImageListener(this, compressedFiles, wordCardUrl, receUrl, assSubsReminId));
    }

    final void submitVoucher(long assSubsReminId, String wordCardUrl, String receUrl) {
        subscriptions.add(model.confirmTransfer(assSubsReminId, wordCardUrl, receUrl)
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
                        if (checkResult(result)) {
                            view.showMessage(true, result.getCode(), result.getMessage());
                        } else {
                            // Unlike FeePresenter, a rejected result shows the server message
                            // directly, without ErrorMessages.
                            view.showMessage(false, result.getCode(), result.getMessage());
                        }
                    }
                }));
    }

}
