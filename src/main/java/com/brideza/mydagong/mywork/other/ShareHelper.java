package com.brideza.mydagong.mywork.other;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a factory's recommendation (its name and the reward) so that the user can claim the
 * reward. The share service of the app is not here: the text goes to the system share sheet, and
 * handing it over counts as shared.
 */
public class ShareHelper {

    public interface ShareListener {
        void onShareSuccess(SHARE_MEDIA media);

        void onShareFailed(SHARE_MEDIA media);
    }

    private ShareListener shareListener;

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public void share(Context context, String enterpriseName, String amount) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "我在" + enterpriseName + "上班，推荐你来，入职可得" + amount + "元");
        Intent chooser = Intent.createChooser(send, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            if (shareListener != null) {
                shareListener.onShareFailed(SHARE_MEDIA.WEIXIN);
            }
            return;
        }
        if (shareListener != null) {
            shareListener.onShareSuccess(SHARE_MEDIA.WEIXIN);
        }
    }
}
