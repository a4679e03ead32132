package com.brideza.mydagong.mywork.findjob.contract;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ErrorUgcReqBean;

/**
 * Sends a correction of a recruit: the text that was wrong, what it should say, the part it is
 * in, and a picture uploaded first where there is one.
 */
public class ErrorDescPresenter extends RxPresenter<ErrorDescView> {

    public ErrorDescPresenter(ErrorDescView view, ApiService api) {
        super(view, api);
    }

    private void fail(int code, String message) {
        view.hideLoading();
        view.onSubmitFailed();
        view.showError(message);
    }

    public void uploadImage(String localPath) {
        upload(localPath, view::submitDesc, this::fail);
    }

    public void submitError(int recruitId, String original, String correction, String detailType,
                            String picturePath, String mainType) {
        ErrorUgcReqBean req = new ErrorUgcReqBean(recruitId, original, correction, detailType, mainType, picturePath);
        call(api.submitErrorUgc(new ApiRequest<>(req)), ok -> {
            view.hideLoading();
            view.onSubmitSuccess();
        }, this::fail);
    }
}
