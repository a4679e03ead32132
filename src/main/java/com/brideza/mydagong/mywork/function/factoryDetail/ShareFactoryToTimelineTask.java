/*
 * Shares the factory video in the same way as the session task, but passes 1 to shareByWebchat and
 * encodes with Uri.encode. Both tasks write activity.shareBitmap.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.wxapi.WXShareHelper;

import java.util.concurrent.ExecutionException;

class ShareFactoryToTimelineTask implements Runnable {

    final FactoryDetailActivity activity;
    final String firstFrameUrl;
    final String videoUrl;

    ShareFactoryToTimelineTask(FactoryDetailActivity activity, String firstFrameUrl, String videoUrl) {
        this.activity = activity;
        this.firstFrameUrl = firstFrameUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        try {
            // If the URL is empty or the load fails, shareBitmap is left null.
            activity.shareBitmap = null;
            if (!TextUtils.isEmpty(firstFrameUrl)) {
                activity.shareBitmap = Glide.with(activity)
                        .asBitmap()
                        .load(firstFrameUrl)
                        .into(1080, 1920)
                        .get();
            }
        } catch (InterruptedException e) {
            // Interruption and load failure are only logged. The share still proceeds with a null
            // thumbnail.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        WXShareHelper.ShareContentWebpage mShareContentWebPage2 = (WXShareHelper.ShareContentWebpage) activity.wxShareHelper.getShareContentWebpag(
                activity.titleText.getText().toString().trim(),
                "姐给你介绍一个了不得的企业！",
                "http://share.example/share/video-container?videourl="+Uri.encode(videoUrl)+"&firstframe="+Uri.encode(firstFrameUrl),
                R.drawable.ic_launcher, activity.shareBitmap);
        activity.wxShareHelper.shareByWebchat(mShareContentWebPage2, 1);

    }

}
