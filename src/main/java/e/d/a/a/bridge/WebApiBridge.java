/*
 * Exposes native actions to JavaScript in a web page: each @JavascriptInterface method takes the
 * page's payload, often JSON that Gson turns into a typed object, and forwards it to the
 * BridgeWebView. Android calls these methods on a WebView background thread, so most of them hand
 * the view call to webView.post, which runs it on the UI thread. getNativeVersion and
 * addWindowAction also answer the page through completionHandler, and they do so before any posted
 * UI work runs. The context and webView set in the two-argument constructor are the only shared
 * state, and each public bridge method checks them for null first.
 */
package e.d.a.a.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.common.app.base.core.BridgeWebView;
import com.common.app.base.core.ValueCallback;
import com.common.app.base.jsentity.JSTypeAndroidCommon;
import com.common.app.base.jsentity.JSTypeAndroidCommon2;
import com.common.app.base.jsentity.JSTypeAndroidCommon3;
import com.common.app.base.jsentity.ShareData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.base.common.lib.util.ToastUtil;

import java.util.HashMap;

/**
 * 处理H5页面交互逻辑
 */

public class WebApiBridge {

    //WebView
    private BridgeWebView webView;
    //context
    private Context context;

    /**
     * Leaves context and webView null, so each bridge method passes its null checks and returns
     * without doing anything.
     */
    public WebApiBridge() {
    }
    
    /**
     * 处理H5页面交互逻辑构造方法
     * @param context
     * @param webView
     */
    public WebApiBridge(Context context, BridgeWebView webView) {
        // Both references are assigned once here and then only read; the method calls below reach
        // them from the JavaScript thread.
        this.webView = webView;
        this.context = context;
    }

    /**
     * 关闭当前的webView
     * @param info
     */
    @JavascriptInterface
    public void closeWebPage(final Object info) {
        // Only an Activity can be finished, so a null or non-Activity context stops the whole
        // call, and neither the toast nor onClose runs.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        // The instanceof test also rejects null, so a missing message skips the toast and still
        // closes the page.
        if (info != null && info instanceof String) {
            toast(info);
        }
        // onClose runs before finish, so the view gets its callback while the Activity is still
        // open.
        if (webView != null) {
            webView.onClose();
        }
        ((Activity) context).finish();
    }
    
    /**
     * 显示Toast
     * @param info
     */
    @JavascriptInterface
    public void toast(Object info) {
        // The info object is cast straight to String here; closeWebPage checks the type before it
        // calls this method.
        if(context != null){
            ToastUtil.show(context, (String)info);
        }
    }

    /**
     * 网页加载成功后处理
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void onWebLoadSuccess(Object jsInfo, ValueCallback<Integer> completionHandler) {
        if (webView != null) {
            // Posting moves the view callback from the JavaScript thread to the view's UI thread,
            // and the same pattern is used by the other posted methods.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.onLoadSuccess();
                }
            });
        }
    }

    /**
     * 新开窗口显示数据
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void openNewWindow(Object jsInfo, ValueCallback<Integer> completionHandler) {
        Log.i("NativeCommonApiImp", "Trace.openNewWindow 71: " + jsInfo.toString());
        if (webView != null) {
            String msg = "";
            JSTypeAndroidCommon common = null;
            // If the JSON is malformed, common stays null and nothing is posted; Gson also returns
            // null for an empty string.
            try {
                common = new Gson().fromJson(jsInfo.toString(),JSTypeAndroidCommon.class);
            } catch (JsonSyntaxException e) {
                msg = "openNewWindow: " + e.getMessage();
            }
            if(common != null){
                // The final copies let the anonymous Runnable capture the values, which the
                // language requires for local variables.
                final JSTypeAndroidCommon finalJsTypeAndroidCommon = common;
                final String finalErrorMsg = msg;
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.openNewWindow(finalJsTypeAndroidCommon,finalErrorMsg);
                    }
                });
            }
        }
    }

    /**
     * 退出登录
     * @param jsInfo
     */
    @JavascriptInterface
    public void logout(Object jsInfo){
        // Unlike the other actions, logout is called directly on the JavaScript thread and is not
        // posted.
        if(webView != null){
            webView.logout();
        }
    }

    /**
     * 登录入口
     * @param jsInfo
     */
    @JavascriptInterface
    public void login(Object jsInfo){
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.login();
                }
            });
        }
    }

    /**
     * 检查app版本
     * @param jsInfo
     */
    @JavascriptInterface
    public void checkAppVersion(Object jsInfo){
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.checkAppVersion();
                }
            });
        }
    }

    /**
     * 更新导航标题
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void reloadNavTitle(Object jsInfo, ValueCallback completionHandler) {
        if (webView != null) {
            String msg = "";
            String jsValue = jsInfo.toString();
            // An empty payload skips parsing, and no title update is posted.
            if (!TextUtils.isEmpty(jsValue)) {
                JSTypeAndroidCommon2 jsTypeAndroidCommon2 = null;
                Gson gson = new Gson();
                try {
                    jsTypeAndroidCommon2 = gson.fromJson(jsValue, JSTypeAndroidCommon2.class);
                } catch (JsonSyntaxException e) {
                    msg = "reloadNavTitle: " + e.getMessage();
                }
                if (jsTypeAndroidCommon2 != null) {
                    final JSTypeAndroidCommon2 finalJsTypeAndroidCommon2 = jsTypeAndroidCommon2;
                    final String finalErrorMsg = msg;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.reloadNavTitle(finalJsTypeAndroidCommon2, finalErrorMsg);
                        }
                    });
                }
            }
        }
    }

    /**
     * 处理APP中一系列功能
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void addWindowAction(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            String msg = "";
            String jsValue = jsInfo.toString();
            if (!TextUtils.isEmpty(jsValue)) {
                JSTypeAndroidCommon3 jsTypeAndroidCommon3 = null;
                Gson gson = new Gson();
                try {
                    jsTypeAndroidCommon3 = gson.fromJson(jsValue, JSTypeAndroidCommon3.class);
                } catch (JsonSyntaxException e) {
                    msg = "addWindowAction" + e.getMessage();
                }
                if (jsTypeAndroidCommon3 != null) {
                    final String url = jsTypeAndroidCommon3.getUrl();
                    // isUrl is true only when the parsed url is non-empty, for example "" gives
                    // false, and the flag and the url both go to addWindowAction.
                    final boolean isUrl = !TextUtils.isEmpty(url);
                    final JSTypeAndroidCommon3 finalJsTypeAndroidCommon3 = jsTypeAndroidCommon3;
                    String title = finalJsTypeAndroidCommon3.getTitle();
                    // The page gets back the value stored under its own title in the map that is
                    // returned, for example title "A" replies getTitleMap("A").get("A"), which can
                    // be null if the key is absent.
                    final HashMap<String, String> titleMaps = TitleLookup.getInstance().getTitleMap(title);
                    String retValue = titleMaps.get(title);
                    // The reply reaches the page synchronously on the JavaScript thread, before
                    // the posted addWindowAction runs on the UI thread.
                    completionHandler.onResult(retValue);
                    final String finalErrorMsg = msg;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.addWindowAction(finalJsTypeAndroidCommon3.getTitle(), titleMaps, isUrl, url, finalErrorMsg);
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取APP的版本
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void getNativeVersion(Object jsInfo, ValueCallback<String> completionHandler) {
        if(webView != null){
            // The version is read and returned on the calling thread, so the page gets its answer
            // without waiting for the UI thread.
            String verson = webView.getVerson();
            completionHandler.onResult(verson);
        }
    }

    /**
     * 分享
     * @param jsValue
     * @param handler
     */
    @JavascriptInterface
    public void share(Object jsValue, ValueCallback handler) {
        if (jsValue != null) {
            ShareData shareData = null;
            // A parse failure is only printed, and shareData stays null.
            try {
                String shareUrl = jsValue.toString();
                shareData = new Gson().fromJson(shareUrl, ShareData.class);
                Log.i("NativeCommonApiImp", "Trace.share 206: " + jsValue.toString());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (webView != null) {
                final ShareData finalShareData = shareData;
                // A Runnable is posted even when parsing failed, and the null check inside it then
                // makes it do nothing.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShareData != null) {
                            webView.share(finalShareData);
                        }
                    }
                });
            }
        }
    }

    /**
     * 根据页码请求数据，页码无效时为1
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void onDataRequest(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            Integer pageNum;
            // Any payload that is null, empty or not all digits becomes page 1: "3" gives 3, "0"
            // gives 0, and "-2" or "2a" give 1.
            if (jsInfo == null || TextUtils.isEmpty(jsInfo.toString()) || !isNumeric(jsInfo.toString())) {
                pageNum = 1;
            } else {
                pageNum = Integer.valueOf(jsInfo.toString());
            }
            final Integer finalPageNum = pageNum;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.onDataRequest(finalPageNum);
                }
            });
        }
    }

    /**
     * 根据页码处理数据返回，页码无效时为1
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void onDataResponse(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            Integer pageNum;
            // Uses the same page-number rule as onDataRequest, but the result goes to
            // onDataResponse.
            if (jsInfo == null || TextUtils.isEmpty(jsInfo.toString()) || !isNumeric(jsInfo.toString())) {
                pageNum = 1;
            } else {
                pageNum = Integer.valueOf(jsInfo.toString());
            }
            final Integer finalPageNum = pageNum;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.onDataResponse(finalPageNum);
                }
            });
        }
    }

    /**
     * 跳转到职位详情页面
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void toDetail(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            String url = "";
            // A null or empty payload leaves url as "", and openDetail is still posted with that
            // empty url.
            if (jsInfo != null && !TextUtils.isEmpty(jsInfo.toString())) {
                url = jsInfo.toString();
            }
            final String finalUrl = url;
            Log.e("TAG", "toDetail: " + finalUrl);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The page title passed along is always this fixed string, whatever the url
                    // is.
                    webView.openDetail(finalUrl,"职位详情");
                }
            });
        }
    }

    /**
     * 拨打电话
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void goCall(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            String url = "";
            // Same defaulting as toDetail: without a payload, goCall still runs with "".
            if (jsInfo != null && !TextUtils.isEmpty(jsInfo.toString())) {
                url = jsInfo.toString();
            }
            final String finalUrl = url;
            Log.e("TAG", "goCall: " + finalUrl);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goCall(finalUrl);
                }
            });
        }
    }

    /**
     * 进入到申请页面
     * @param jsInfo
     * @param completionHandler
     */
    @JavascriptInterface
    public void goApply(Object jsInfo, ValueCallback<String> completionHandler) {
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goApply();
                }
            });
        }
    }

    /**
     * matches tests the whole string against one or more ASCII digits, so a sign, a space or an
     * empty string fails; str must not be null, which is why the callers check for null first.
     */
    public static boolean isNumeric(String str){
        return str.matches("[0-9]+");
    }
}
