/*
 * Compression listener for FeePresenter.reuploadImages. It appends every compressed file path to
 * the shared list, uploads the list to object storage and hands the result to
 * FeeVoucherUploadCallback. It matches FeeImageListener except for the constructor's argument
 * order and its callback, which keeps the original path of an image marked unchanged.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.util.ImageLoader;

import me.shaohui.advancedluban.OnMultiCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FeeVoucherImageListener implements OnMultiCompressListener {
    final FeePresenter presenter;
    final List compressed;
    final String workCard;
    final String voucher;
    final boolean workPicIsNet;
    final boolean voucherPicIsNet;
    final long id;

    /**
     * Note the order: both paths, then both unchanged flags.
     */
    FeeVoucherImageListener(FeePresenter feePresenter, List<String> compressedFiles,
                            String wordCardUrl, String receUrl, boolean notChanged,
                            boolean notChanged2, long assSubsReminId) {
        this.presenter = feePresenter;
        this.compressed = compressedFiles;
        this.workCard = wordCardUrl;
        this.voucher = receUrl;
        this.workPicIsNet = notChanged;
        this.voucherPicIsNet = notChanged2;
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
        String bucket = ImageLoader.getBucket(false);
        // Uses the same bucket choice, getBucket(false), as FeeImageListener.
        OssUploader.getInstance(presenter.view.getViewContext()).
                upload(bucket, compressed, false, new FeeVoucherUploadCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        // A compression failure ends the chain with code 400 before any upload.
        presenter.view.showMessage(false, 400, "图片处理失败!");
    }
}
