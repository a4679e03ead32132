/*
 * Loads the video's first frame as a thumbnail, then shares a web page for the factory video
 * through the activity's wxShareHelper, passing 0 to shareByWebchat. The page title comes from the
 * activity's title text, and the link carries both URLs as encoded query values. The result is
 * stored in activity.shareBitmap, which the timeline task also writes.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.wxapi.WXShareHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;

class ShareFactoryToSessionTask implements Runnable {

    final FactoryDetailActivity activity;
    final String firstFrameUrl;
    final String videoUrl;

    ShareFactoryToSessionTask(FactoryDetailActivity activity, String firstFrameUrl, String videoUrl) {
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
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        WXShareHelper.ShareContentWebpage mShareContentWebPage = (WXShareHelper.ShareContentWebpage) activity.wxShareHelper.getShareContentWebpag(
                activity.titleText.getText().toString().trim(),
                "姐给你介绍一个了不得的企业！",
                "http://share.example/share/video-container?videourl="+encode(videoUrl)+"&firstframe="+encode(firstFrameUrl),
                R.drawable.ic_launcher, activity.shareBitmap);
        // The timeline task passes 1 in this argument.
        activity.wxShareHelper.shareByWebchat(mShareContentWebPage, 0);
    }

    private static String encode(String value) {
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback to unencoded
            // text is only a formal path.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

}
