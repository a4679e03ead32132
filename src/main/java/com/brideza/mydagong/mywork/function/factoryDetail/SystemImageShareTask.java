/*
 * Runnable that loads an image URL with Glide into a bitmap of at most 1080x1920, saves it to a
 * file, and sends it as image/jpeg through ACTION_SEND to WeChat's timeline share screen. Glide's
 * blocking get() needs a background thread. After the share activity starts, the loading popup is
 * dismissed.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 微信图片分享任务.
 */
class SystemImageShareTask implements Runnable {
    /**
     * Each run overwrites the activity's shareBitmap.
     */
    final FactoryDetailActivity activity;
    final String                imageUrl;

    SystemImageShareTask(FactoryDetailActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            activity.shareBitmap = Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(1080, 1920)
                .get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; either failure returns before the popup is shown or
            // anything is shared.
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.dismissOnTouchOutside(false);
        final BasePopupView loadingPopup = builder.asLoading("图片分享中...").show();
        File file;
        file = ImageLoader.saveToFile(activity, activity.shareBitmap);
        Uri uriToImage;
        // Before Android N a file URI is used; from N on, passing file URIs to other apps throws
        // FileUriExposedException, so a FileProvider content URI under this authority is used
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uriToImage = Uri.fromFile(file);
        } else {
            uriToImage = FileProvider.getUriForFile(activity, "com.brideza.mydagong.mywork.fileprovider", file);
        }
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        shareIntent.setComponent(comp);
        shareIntent.putExtra("Kdescription", "分享图片");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
        shareIntent.setType("image/jpeg");
        activity.startActivity(shareIntent);
        // Dismissal is posted to the popup's view so that it runs on that view's UI thread.
        loadingPopup.post(new Runnable() {
            @Override
            public void run() {
                loadingPopup.dismiss();
            }
        });
    }
}
