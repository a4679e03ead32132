/*
 * Turns the upload result into the URLs to submit and hands them to FeePresenter.submitVoucher. An
 * image left empty or marked unchanged is submitted as null.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.oss.UploadListener;

import java.util.List;

class FeeImageUploadCallback implements UploadListener {
    final FeeImageListener listener;

    FeeImageUploadCallback(FeeImageListener feeImageListener) {
        this.listener = feeImageListener;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, Object resultObj) {
        if (resultCode == 0) {
            String workCardUrl = null, voucherUrl = null;
            try {
                List<String> fileUrls = ((List<String>) resultObj);
                workCardUrl = (TextUtils.isEmpty(listener.workCard)
                        || listener.workPicIsNet) ? null : fileUrls.get(0);
                // The voucher takes the second URL only when the work card took the first. For
                // example, with only a new voucher the list holds one URL, workCardUrl is null and
                // the voucher reads index 0.
                voucherUrl = (TextUtils.isEmpty(listener.voucher)
                        || listener.voucherPicIsNet) ? null : workCardUrl == null ? fileUrls.get(0) : fileUrls.get(1);
            } catch (Exception e) {
                // A missing index, or a result that is not a list of strings, ends here without
                // submitting.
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
