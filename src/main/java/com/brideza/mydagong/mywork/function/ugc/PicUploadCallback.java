/*
 * Turns the uploader's reply into the last step of a picture submission, passing the first
 * uploaded URL and the listener's saved fields to submitUgc.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.oss.UploadListener;

import java.util.List;

class PicUploadCallback implements UploadListener {

    final PicCompressListener listener;

    PicUploadCallback(PicCompressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int result, String msg, Object obj) {
        if (result == 0) {
            String jobPhoto = null;
            // A null obj, an obj that is not a list, or an empty list all throw here, so the flow
            // ends with a 400 failure and no submit.
            try {
                List<String> urlList = (List<String>) obj;
                jobPhoto = urlList.get(0);
            } catch (Exception e) {
                listener.presenter.view.showResult(false, 400, "图片处理失败，重试一下");
                return;
            }
            listener.presenter.submitUgc(listener.content, jobPhoto, listener.parentType, listener.type, listener.eId);
        } else {
            listener.presenter.view.showResult(false, 500, msg);
        }
    }
}
