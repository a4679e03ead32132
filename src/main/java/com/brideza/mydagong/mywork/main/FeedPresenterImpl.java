/*
 * Submits feedback in two stages: every local attachment is uploaded first, then one request
 * carrying the text, the user id and the returned urls is sent. Direct calls and feedback arriving
 * on the bus take the same path. localPaths and request work as a pair: the first fixes the upload
 * order and the second consumes the urls in that same order. Errors go to the view, or to a toast
 * once the page is finishing.
 */
package com.brideza.mydagong.mywork.main;

import android.app.Activity;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.AudioModel;
import com.brideza.mydagong.mywork.bean.OPDataSource;
import com.brideza.mydagong.mywork.bean.OpDataReqBean;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.main.contract.FeedPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedView;
import com.brideza.mydagong.mywork.utils.PrefsUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the feedback page's text and attachments. A feedback with attachments is handed over on
 * the bus (2004) while the page closes; it is uploaded and sent from here.
 */
public class FeedPresenterImpl extends RxPresenter<FeedView> implements FeedPresenter {
    private final Activity host;

    public FeedPresenterImpl(Activity host, FeedView view, ApiService api) {
        super(view, api);
        this.host = host;
        // Listens for event 2004 for as long as the host lives and submits the OPDataSource it
        // carries, so feedback can still be sent after the page starts closing.
        subscribeUntilDestroyed(host, 2004, (OPDataSource data) ->
                submitFeedback(data.getTrim(), data.getAudioModels(), data.getImgList(), data.getVideoModels()));
    }

    @Override
    public void submitFeedback(String text, List<AudioModel> audios, List<String> images, List<VideoModel> videos) {
        // Copies the lists, turning null into empty, so later edits by the page cannot shift the
        // indices that request relies on.
        List<AudioModel> audioList = audios == null ? new ArrayList<>() : new ArrayList<>(audios);
        List<String> imageList = images == null ? new ArrayList<>() : new ArrayList<>(images);
        List<VideoModel> videoList = videos == null ? new ArrayList<>() : new ArrayList<>(videos);
        // The submit runs only after all uploads succeed, and its urls come back in localPaths
        // order.
        uploadAll(localPaths(audioList, imageList, videoList), urls -> {
            OpDataReqBean req = request(text, PrefsUtils.getUserId(), audioList, imageList, videoList, urls);
            call(api.submitFeedback(new ApiRequest<>(req)), ok -> {
                // A finishing page gets no callback; the submit still completes without notice.
                if (!host.isFinishing()) {
                    view.onFeedbackSubmitted();
                }
            }, this::fail);
        }, this::fail);
    }

    /**
     * While the host finishes the view may be gone, so the message is toasted instead; otherwise
     * the view shows it with an empty detail.
     */
    private void fail(int code, String message) {
        if (host.isFinishing()) {
            ToastUtils.show(message);
        } else {
            view.showError(code, message, "");
        }
    }

    /** The files to upload: the pictures, the voice notes, then each video and its first frame. */
    public static List<String> localPaths(List<AudioModel> audios, List<String> images, List<VideoModel> videos) {
        List<String> paths = new ArrayList<>(images);
        for (AudioModel a : audios) {
            paths.add(a.getFile().getAbsolutePath());
        }
        for (VideoModel v : videos) {
            paths.add(v.getData());
            // A video's first frame is uploaded only if it has one; request applies the same test,
            // so the two checks must stay in step.
            if (v.getLocalPic() != null) {
                paths.add(v.getLocalPic());
            }
        }
        return paths;
    }

    /** The request with the attachments' uploaded paths (urls in the order of localPaths). */
    public static OpDataReqBean request(String text, long uid, List<AudioModel> audios, List<String> images,
                                        List<VideoModel> videos, List<String> urls) {
        int next = 0;
        // Example: two pictures, one voice note and one video with a frame give five urls; the
        // pictures take urls 0 and 1, the note 2, the video 3 and its frame 4. A url list shorter
        // than localPaths throws IndexOutOfBoundsException.
        List<String> pictures = new ArrayList<>(urls.subList(0, images.size()));
        next += images.size();
        List<AudioModel> audioList = new ArrayList<>();
        for (AudioModel a : audios) {
            // Each voice note is rebuilt around its uploaded url, keeping its length and file
            // size.
            audioList.add(new AudioModel(urls.get(next++), a.getLength(), a.getFileSize()));
        }
        List<VideoModel> videoList = new ArrayList<>();
        for (VideoModel v : videos) {
            VideoModel remote = new VideoModel(urls.get(next++), v.getLen(), v.getRecordTime());
            if (v.getLocalPic() != null) {
                remote.setLocalPic(urls.get(next++));
            }
            videoList.add(remote);
        }
        return new OpDataReqBean(text, uid, pictures, audioList, videoList);
    }
}
