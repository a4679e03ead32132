/*
 * Carries one picture submission through compression and upload. The presenter compresses the
 * picture with this listener, and a compressed file is uploaded through OssUploader with a
 * PicUploadCallback. That callback reads these fields back to submit the text, types and id with
 * the returned URL.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PicCompressListener implements me.shaohui.advancedluban.OnCompressListener {
    final UgcPicSubmitPresenter presenter;
    final String content;
    final String parentType;
    final String type;
    final long eId;

    PicCompressListener(UgcPicSubmitPresenter presenter, String content, String parentType, String type, long eId) {
        this.presenter = presenter;
        this.content = content;
        this.parentType = parentType;
        this.type = type;
        this.eId = eId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File result) {
        // Only the compressed file is uploaded, as a one-item list, to the bucket from
        // getBucket(false).
        List<String> filePaths = new ArrayList<>();
        filePaths.add(result.getAbsolutePath());
        String bucketName = ImageLoader.getBucket(false);
        OssUploader.getInstance(presenter.view.getViewContext())
                .upload(bucketName, filePaths, false, new PicUploadCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        // A compression failure ends the flow here with code 400, and nothing is uploaded.
        presenter.view.showResult(false, 400, "图片处理失败!");
    }
}
