/*
 * Submits user content in one of two ways, chosen by whether a picture path is given. Text-only
 * requests go straight to the repository. Picture requests compress the file and upload it through
 * PicCompressListener and PicUploadCallback, and only then call submitUgc with the uploaded URL.
 * Requests run on an IO thread with results on the main thread, and every outcome reaches the view
 * through showResult.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.base.ApplyApi;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.network.UgcRepository;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcPicSubmitPresenter extends UgcSubmitPresenter {

    private ApplyApi model;

    public UgcPicSubmitPresenter() {
        model = new UgcRepository();
    }

    @Override
    void submit(String oldContent, String content, String picUrl, String parentType, String type, long eId) {
        // TextUtils.isEmpty treats both null and "" as text-only, so those calls go to submitText.
        // oldContent is used only on that path and is dropped when a picture is given.
        if (TextUtils.isEmpty(picUrl)) {
            submitText(oldContent, content, parentType, type, eId);
        } else {
            submitWithImage(content, picUrl, parentType, type, eId);
        }
    }

    private void submitText(String oldContent, String content, String parentType, String type, long eId) {
        subscriptions.add(model.cancelApplication(oldContent,
                content, parentType, type, eId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A request error reports code 500 with a fixed message, whatever the
                        // exception.
                        view.showResult(false, 500, "网络错误");
                    }

                    @Override
                    public void onNext(ResultDataEntity resultDataEntity) {
                        // checkResult decides success. On failure the server code is kept and the
                        // message is mapped through ErrorMessages.
                        if (checkResult(resultDataEntity)) {
                            view.showResult(true, resultDataEntity.getCode(), resultDataEntity.getMessage());
                        } else {
                            view.showResult(false, resultDataEntity.getCode(), ErrorMessages.getErrorMessage(resultDataEntity.getCode(), resultDataEntity.getMessage()));
                        }
                    }
                })
        );
    }

    private void submitWithImage(String content, String picUrl, String parentType, String type, long eId) {

        // picUrl is read as a local file path. That file goes to Luban for compression, and only
        // the compressed copy is uploaded later.
        File sourceFile = new File(picUrl);

        Luban compressionFile = Luban.compress(view.getViewContext(), sourceFile);
        // THIRD_GEAR sets the Luban compression level before launch. The listener then receives
        // either the compressed file or the error.
        compressionFile.putGear(Luban.THIRD_GEAR);
        compressionFile.launch(new PicCompressListener(this, content, parentType, type, eId));
    }

    /**
     * This is the final step of the picture path, called by PicUploadCallback once the upload
     * returns a URL. It is package-private so that callback can reach it, and final so subclasses
     * cannot change it.
     */
    final void submitUgc(String content, String imgUrl, String parentType, String type, long eId) {
        subscriptions.add(model.submitApplication(content, imgUrl, parentType, type, eId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showResult(false, 500, "网络错误");
                    }

                    @Override
                    public void onNext(ResultDataEntity resultDataEntity) {
                        if (checkResult(resultDataEntity)) {
                            view.showResult(true, resultDataEntity.getCode(), resultDataEntity.getMessage());
                        } else {
                            view.showResult(false, resultDataEntity.getCode(), ErrorMessages.getErrorMessage(resultDataEntity.getCode(), resultDataEntity.getMessage()));
                        }
                    }
                })
        );
    }
}
