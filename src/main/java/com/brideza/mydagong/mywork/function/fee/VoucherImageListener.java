/*
 * Compression listener for FeeVoucherPresenter. It appends each compressed file path to the
 * presenter's list, uploads that list to object storage and lets VoucherUploadCallback map the
 * returned URLs. Unlike the fee listeners it keeps no unchanged flags, since every non-empty image
 * was compressed.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.util.ImageLoader;

import me.shaohui.advancedluban.OnMultiCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class VoucherImageListener implements OnMultiCompressListener {
    final FeeVoucherPresenter presenter;
    final List compressed;
    final String workCard;
    final String voucher;
    final long id;

    VoucherImageListener(FeeVoucherPresenter voucherPresenter, List<String> compressedFiles,
                         String wordCardUrl, String receUrl, long assSubsReminId) {
        this.presenter = voucherPresenter;
        this.compressed = compressedFiles;
        this.workCard = wordCardUrl;
        this.voucher = receUrl;
        this.id = assSubsReminId;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<File> files) {
        if (files == null) files = new ArrayList<>();
        for (File file : files) {
            compressed.add(file.getAbsolutePath());

        }
        // The bucket is chosen with getBucket(true), unlike the false used by the fee listeners.
        String bucket = ImageLoader.getBucket(true);
        OssUploader.getInstance(presenter.view.getViewContext()).
                upload(bucket, compressed, false, new VoucherUploadCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        // A compression failure stops the chain; nothing is uploaded or submitted.
        presenter.view.showMessage(false, 400, "图片处理失败!");
    }
}
