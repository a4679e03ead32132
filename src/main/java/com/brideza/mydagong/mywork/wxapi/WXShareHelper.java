package com.brideza.mydagong.mywork.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to a WeChat friend (scene 0) or Moments (scene 1), and mini-program cards.
 */
public class WXShareHelper {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WXShareHelper instance;

    private final Context context;
    private final IWXAPI api;

    private WXShareHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WXShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareHelper(context);
        }
        return instance;
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return getShareContentWebpag(title, content, url, pictureResource, null);
    }

    /** The thumbnail is the given bitmap, else the picture resource. */
    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource, Bitmap thumb) {
        return new ShareContentWebpage(title, content, url, pictureResource, thumb);
    }

    /** scene 1 posts to Moments, anything else to a friend. */
    public boolean shareByWebchat(ShareContent shareContent, int scene) {
        ShareContentWebpage page = (ShareContentWebpage) shareContent;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = page.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = page.title;
        msg.description = page.content;
        Bitmap thumb = page.thumb != null ? page.thumb : BitmapFactory.decodeResource(context.getResources(), page.pictureResource);
        if (thumb != null) {
            msg.thumbData = toBytes(Bitmap.createScaledBitmap(thumb, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    public static boolean share2MiniProgram(IWXAPI wxApi, Context context, ShareContentXcx content, int miniprogramType) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = content.getURL();
        program.miniprogramType = miniprogramType;
        program.userName = content.userName();
        program.path = content.path();
        program.withShareTicket = content.withShareTicket();
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = content.title();
        msg.description = content.description();
        msg.thumbData = content.thumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxApi.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    public abstract static class ShareContent {
    }

    public static class ShareContentWebpage extends ShareContent {
        final String title;
        final String content;
        final String url;
        final int pictureResource;
        final Bitmap thumb;

        ShareContentWebpage(String title, String content, String url, int pictureResource, Bitmap thumb) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
            this.thumb = thumb;
        }
    }

    /** A mini-program card. */
    public interface ShareContentXcx {
        String title();

        String description();

        byte[] thumbData();

        String getURL();

        String userName();

        String path();

        boolean withShareTicket();

        int miniprogramType();
    }
}
