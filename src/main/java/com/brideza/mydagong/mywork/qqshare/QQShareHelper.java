/*
 * Shares a web page to QQ or Qzone through the Tencent SDK and turns the SDK's cancel, complete
 * and error callbacks into result codes 1, 0 and 2 for a ShareResultListener. Building a helper
 * creates the SDK instance and both share objects. A share fills a Bundle from a ShareContent and
 * hands it to the SDK on a new thread. createContent builds one WebPageContent per helper and
 * returns that same object on later calls.
 */
package com.brideza.mydagong.mywork.qqshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareHelper {

    private QzoneShare qzoneShare;
    private QQShare qqShare;
    private Tencent tencentApi;

    private QQShareHelper(Context context) {
        init(context);
    }

    /**
     * Each call builds a new helper and replaces the one stored in instance.
     */
    public static QQShareHelper create(Context context) {
        QQShareHelper.instance = new QQShareHelper(context);
        return QQShareHelper.instance;
    }

    private static QQShareHelper instance;
    /**
     * Static, so it is shared by all helpers and set by the first init.
     */
    private static String appId;
    private ShareContent shareContent;

    /**
     * One listener per helper, passed to every share it makes.
     */
    private final IUiListener uiListener = new IUiListener() {
        @Override
        public void onCancel() {
            notifyResult(1);
        }

        @Override
        public void onComplete(Object o) {

            notifyResult(0);
        }

        @Override
        public void onError(UiError uiError) {
            notifyResult(2);

        }

        // Results are dropped while listener is null.
        private void notifyResult(final int result) {
            if (listener!=null) {
                listener.onShareResult(result);
            }
        }
    };
    public void init(Context context) {
        if (appId == null) {
            appId = "YOUR_QQ_APP_ID";
        }
        if (appId == null) {
            return;
        }
        // Each share object is created once per helper. If createInstance returns null, both stay
        // null and shares then do nothing.
        if (qqShare == null || qzoneShare == null) {
            tencentApi = Tencent.createInstance(appId, context);
            if (tencentApi != null) {
                qqShare = new QQShare(context, tencentApi.getQQToken());
                qzoneShare = new QzoneShare(context, tencentApi.getQQToken());
            }
        }
    }


    /**
     * Only reorders the arguments for the other overload.
     */
    public void shareWebPage(Activity context, ShareContent content, int type) {
        shareWebPage(context, type, content);
    }


    public void shareWebPage(Activity activity, int shareTo, ShareContent mShareContentWebpage) {
        Bundle shareParams = new Bundle();

        // Only 2 selects Qzone; any other value, such as 0 or 1, shares to QQ.
        if (shareTo == 2) {
            shareWebPageQzone(activity, mShareContentWebpage, shareParams);
        } else { // default qq
            shareWebPageQq(activity, mShareContentWebpage, shareParams);
        }
    }


    public void shareWebPageQq(Activity activity, ShareContent webpageContent, Bundle shareParams) {
        shareParams.putString("title", webpageContent.getTitle());
        shareParams.putString("summary", webpageContent.getSummary());
        shareParams.putInt("req_type", 1);
        Log.i("QQShareHelper", "QQShareHelper.shareWebPageQQ 115: " + webpageContent.getTargetUrl());
        shareParams.putString("targetUrl",webpageContent.getTargetUrl());
        // QQ takes a single image URL string, while Qzone takes a list.
        shareParams.putString("imageUrl", webpageContent.getImageUrl());

        shareToQq(activity, shareParams, uiListener);
    }

    public void shareWebPageQzone(Activity activity, ShareContent webpageContent, Bundle params) {
        params.putString("title", webpageContent.getTitle());
        params.putString("summary", webpageContent.getSummary());
        params.putInt("req_type", 1);
        params.putString("targetUrl", webpageContent.getTargetUrl());

        ArrayList<String> urlList = new ArrayList<>();
        // A null image URL still yields a list holding one null element.
        urlList.add(webpageContent.getImageUrl());
        params.putStringArrayList("imageUrl", urlList);
        shareToQzone(activity, params, uiListener);

    }

    public void shareToQq(final Activity activity, final Bundle params, final IUiListener iUiListener) {
        // The SDK call runs on a new thread; with a null share object the thread ends without any
        // result reaching uiListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (qqShare != null) {
                    qqShare.shareToQQ(activity, params, iUiListener);
                }
            }
        }).start();
    }

    public void shareToQzone(final Activity activity, final Bundle params, final IUiListener iUiListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (qzoneShare != null) {
                    qzoneShare.shareToQzone(activity, params, iUiListener);
                }
            }
        }).start();
    }

    private ShareResultListener listener;

    /**
     * 分享结果回调接口
     */
    public interface ShareResultListener {
        void onShareResult(int result);
    }

    /**
     * The constructor is private and the class is an inner one, so only classes nested here can
     * extend it, and each instance needs an enclosing helper.
     */
    public abstract class ShareContent {
        private ShareContent() {
        }

        protected abstract String getImageUrl();

        protected abstract String getSummary();

        protected abstract String getTargetUrl();

        protected abstract String getTitle();
    }

    public class WebPageContent extends ShareContent {
        private String imageUrl;
        private String summary;
        private String targetUrl;
        private String title;

        public WebPageContent(String title2, String summary2, String targetUrl2, String imageUrl2) {
            this.title = title2;
            this.summary = summary2;
            this.targetUrl = targetUrl2;
            this.imageUrl = imageUrl2;
        }

        @Override
        protected String getSummary() {
            return this.summary;
        }

        @Override
        protected String getTitle() {
            return this.title;
        }

        @Override
        protected String getTargetUrl() {
            return this.targetUrl;
        }

        @Override
        protected String getImageUrl() {
            return this.imageUrl;
        }
    }

    /**
     * The first arguments win: createContent("A", ...) followed by createContent("B", ...) returns
     * title "A" both times.
     */
    public ShareContent createContent(String title2, String summary2, String targetUrl2, String imageUrl2) {
        if (this.shareContent == null) {
            this.shareContent = new WebPageContent(title2, summary2, targetUrl2, imageUrl2);
        }
        return (WebPageContent) this.shareContent;
    }

}
