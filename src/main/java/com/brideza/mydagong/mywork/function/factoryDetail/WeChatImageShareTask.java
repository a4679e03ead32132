/*
 * Runnable that loads an image URL with Glide (a blocking call, so it needs a background thread)
 * and copies it to an immutable ARGB_8888 bitmap stored in activity.shareBitmap. It then sends the
 * image to a WeChat chat through the activity's wxApi as a SendMessageToWX request with a 40dp PNG
 * thumbnail, and recycles the copy once the thumbnail is made.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.common.app.base.commonutils.DensityUtil2;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

/**
 * 分享微信分享图片的任务.
 */
class WeChatImageShareTask implements Runnable {
    final FactoryDetailActivity activity;
    final String                imageUrl;

    WeChatImageShareTask(FactoryDetailActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            Bitmap loaded = Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(1080, 1920)
                .get();
            // Bitmap.copy returns null when it cannot convert, which is checked below.
            activity.shareBitmap = loaded.copy(Bitmap.Config.ARGB_8888, false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return;
        }
        if (activity.shareBitmap == null) {
            return;
        }
        // If loading was interrupted or failed, nothing is shared.
        WXImageObject imgObj = new WXImageObject(activity.shareBitmap);
        WXMediaMessage msg   = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is a 40dp square converted to pixels and scaled with filtering.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(activity.shareBitmap, DensityUtil2.dp2px(activity, 40), DensityUtil2
            .dp2px(activity, 40), true);
            activity.shareBitmap.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 设置缩略图
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        thumbBmp.recycle();
        // PNG is lossless, so the quality of 100 has no effect; these bytes become thumbData.
        byte[] result = baos.toByteArray();

        try {
            // Closing a ByteArrayOutputStream has no effect; the catch exists only for the checked
            // IOException.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData = result;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = FactoryDetailActivity.makeKey("img");
        req.message = msg;
        // WXSceneSession sends to a chat conversation rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        activity.wxApi.sendReq(req);
    }
}
