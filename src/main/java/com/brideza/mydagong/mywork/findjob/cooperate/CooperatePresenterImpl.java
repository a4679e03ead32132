/*
 * Sends a business cooperation request in two steps: local attachment files are uploaded with
 * uploadAll, then the request carrying the returned URLs is posted to businessCooperate. Plain
 * submissions arrive through commit without attachments. Submissions with audio, images or video
 * arrive as a BCDataSource on bus code 2006 until the host activity is destroyed.
 */
package com.brideza.mydagong.mywork.findjob.cooperate;

import android.app.Activity;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.AudioModel;
import com.brideza.mydagong.mywork.bean.BCDataSource;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.main.FeedPresenterImpl;
import com.brideza.mydagong.mywork.utils.PrefsUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a business cooperation request. A request with attachments is handed over on the bus
 * (2006) while the form closes; it is uploaded and sent from here.
 */
public class CooperatePresenterImpl extends RxPresenter<CooperateView> implements CooperatePresenter {
    private final Activity host;

    public CooperatePresenterImpl(Activity host, CooperateView view, ApiService api) {
        super(view, api);
        this.host = host;
        // The subscription is made in the constructor, so it is live as soon as the presenter
        // exists.
        subscribeUntilDestroyed(host, 2006, (BCDataSource data) -> send(data.getUserName(), data.getPhone(), data.getContent(),
                data.getRoleIndex(), data.getAudioModels(), data.getImagePaths(), data.getVideoModels()));
    }

    @Override
    public void commit(String userName, String phone, String content, int role) {
        send(userName, phone, content, role, null, null, null);
    }

    private void send(String userName, String phone, String content, int role,
                      List<AudioModel> audios, List<String> images, List<VideoModel> videos) {
        // Each list is copied, or made empty when null, so the path collector and request builder
        // always get lists.
        List<AudioModel> audioList = audios == null ? new ArrayList<>() : new ArrayList<>(audios);
        List<String> imageList = images == null ? new ArrayList<>() : new ArrayList<>(images);
        List<VideoModel> videoList = videos == null ? new ArrayList<>() : new ArrayList<>(videos);
        uploadAll(FeedPresenterImpl.localPaths(audioList, imageList, videoList), urls -> call(
                api.businessCooperate(userName, phone, role, new ApiRequest<>(FeedPresenterImpl.request(content,
                        PrefsUtils.getUserId(), audioList, imageList, videoList, urls))),
                ok -> {
                    // The answer may come after the form has closed; the view is told only while
                    // the activity is not finishing.
                    if (!host.isFinishing()) {
                        view.onSubmitSuccess();
                    }
                }, this::fail), this::fail);
    }

    private void fail(int code, String message) {
        // Once the page is finishing the message is toasted; otherwise the view shows it with an
        // empty detail.
        if (host.isFinishing()) {
            ToastUtils.show(message);
        } else {
            view.showError(code, message, "");
        }
    }
}
