/*
 * Resolves the URLs to confirm after a re-upload and submits both through
 * FeePresenter.submitVoucher. An image marked unchanged keeps its original path, and an uploaded
 * one takes the returned URL.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.oss.UploadListener;

import java.util.List;

class FeeVoucherUploadCallback implements UploadListener {
    final FeeVoucherImageListener listener;

    FeeVoucherUploadCallback(FeeVoucherImageListener feeVoucherImageListener) {
        this.listener = feeVoucherImageListener;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, Object resultObj) {
        if (resultCode == 0) {
            String workCardUrl = listener.workCard,
                    voucherUrl = listener.voucher;
            try {
                List<String> fileUrls = ((List<String>) resultObj);
                if (!listener.workPicIsNet) workCardUrl = fileUrls.get(0);
                // The voucher reads index 1 when two URLs came back, otherwise index 0. For
                // example, an unchanged work card plus a new voucher yields one URL, which is used
                // for the voucher.
                if (!listener.voucherPicIsNet) {
                    if (fileUrls.size() > 1)
                        voucherUrl = fileUrls.get(1);
                    else
                        voucherUrl = fileUrls.get(0);
                }
            } catch (Exception e) {
               listener.presenter.view.showMessage(false, 400,
                        "图片处理失败，重试一下");
               return;
            }
            listener.presenter.submitVoucher(listener.id, workCardUrl, voucherUrl);
        } else {
            listener.presenter.view.showMessage(false, 500, listener.presenter.getNetworkErrorMessage());
        }
    }
}
