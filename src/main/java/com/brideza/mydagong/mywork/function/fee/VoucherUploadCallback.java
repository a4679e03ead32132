/*
 * Maps the upload result to work-card and voucher URLs by which paths were non-empty, then passes
 * them to FeeVoucherPresenter.submitVoucher. An upload failure shows code 500 instead.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.oss.UploadListener;

import java.util.List;

class VoucherUploadCallback implements UploadListener {
    final VoucherImageListener listener;

    VoucherUploadCallback(VoucherImageListener voucherImageListener) {
        this.listener = voucherImageListener;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, Object resultObj) {
        if (resultCode == 0) {
            String workCardUrl = null, voucherUrl = null;
            try {
                List<String> fileUrls = ((List<String>) resultObj);
                workCardUrl = (TextUtils.isEmpty(listener.workCard)) ?
                        null : fileUrls.get(0);
                // With both images present the voucher is index 1; with only a voucher it is index
                // 0 and the work card stays null.
                voucherUrl = (TextUtils.isEmpty(listener.voucher)) ? null :
                        workCardUrl == null ? fileUrls.get(0) : fileUrls.get(1);
            } catch (Exception e) {
                // Shows the exception's own message rather than a fixed text.
                listener.presenter.view.showMessage(false, 400,
                        e.getMessage());
                return;
            }
            listener.presenter.submitVoucher(listener.id, workCardUrl, voucherUrl);
        } else
            listener.presenter.view.showMessage(false, 500, listener.presenter.getNetworkErrorMessage());
    }
}
