/*
 * Sends opinion feedback in two steps. submitFeedback decides whether there is audio: with none,
 * it hands back to the view's text path. With audio, it uploads the file and gives the view the
 * remote path. The feedback itself goes out through sendFeedback with the device details and the
 * user id.
 */
package com.brideza.mydagong.mywork.personal.about.opinion;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.OpFeedBackReqBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.SpUtils;

/**
 * Opinion feedback: text only, or with the voice note uploaded first.
 */
public class OpinionPresenter extends RxPresenter<PersonalContract.OpinionView> implements PersonalContract.OpinionPresenter {

    public OpinionPresenter(PersonalContract.OpinionView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void sendFeedback(String appVersion, String content, String deviceInfo, String audioPath) {
        // The user id is read from preferences under "Uid" (0 when missing), and the cast to int
        // keeps only its low 32 bits.
        OpFeedBackReqBean req = new OpFeedBackReqBean(appVersion, content, deviceInfo,
                (int) SpUtils.getLong("Uid", 0L), audioPath);
        // Request errors go to the view unchanged, with their code.
        call(api.sendFeedback(new ApiRequest<>(req)), ok -> view.onFeedbackSuccess(), view::showError);
    }

    @Override
    public void submitFeedback(String audioPath) {
        // TextUtils.isEmpty treats null and "" alike, so both take the text-only path.
        if (TextUtils.isEmpty(audioPath)) {
            view.submitText();
        } else {
            // The upload's remote path, not the local one, is what submitWithAudio receives.
            upload(audioPath, view::submitWithAudio, view::showError);
        }
    }
}
