package com.common.app.base.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.common.app.base.jsentity.JSTypeAndroidCommon;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The X5 web view with a two-way bridge to the page. The page calls native methods through
 * {@code _dsbridge.call("namespace.method", "{\"data\": …, \"_dscbstub\": \"cbName\"}")}: the
 * object added under that namespace answers with a public method (Object arg) or (Object arg,
 * ValueCallback reply); a reply calls the page's function cbName with the value. Native code calls
 * the page's handlers with {@link #callHandler}. What the page asks of the screen goes to its
 * {@link OnChangeListener}.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private Context theContext;
    private OnChangeListener onChangeListener;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Script, storage and the bridge's entry point. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        super.addJavascriptInterface(new Entry(), "_dsbridge");
    }

    public void setTheContext(Context context) {
        theContext = context;
    }

    public Context getTheContext() {
        return theContext != null ? theContext : getContext();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    /** Makes the public methods of object callable by the page as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls the page's global function handlerName with the JSON argument; onError gets a message
     * when the page has no such function.
     */
    public void callHandler(String handlerName, String jsonArgument, ErrorCallback<String> callback) {
        String script = "(function(){var f=window['" + handlerName + "'];if(typeof f!=='function'){return 'no_handler';}"
                + "f(" + (jsonArgument == null ? "null" : jsonArgument) + ");return 'ok';})()";
        post(() -> evaluateJavascript(script, value -> {
            if (callback != null && value != null && value.contains("no_handler")) {
                callback.onError("页面没有 " + handlerName);
            }
        }));
    }

    /** Runs one call of the page: "namespace.method" (no dot: the unnamed namespace). */
    String dispatch(String name, String argument) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = dot < 0 ? name : name.substring(dot + 1);
        JSONObject answer = new JSONObject();
        try {
            Object target = javascriptObjects.get(namespace);
            JSONObject arg = argument == null || argument.isEmpty() ? new JSONObject() : new JSONObject(argument);
            Object data = arg.opt("data");
            String callbackName = arg.optString("_dscbstub", null);
            Method method = find(target, methodName);
            if (method == null) {
                answer.put("code", -1);
                answer.put("data", "no method " + name);
                return answer.toString();
            }
            Object result;
            if (method.getParameterTypes().length == 2) {
                ValueCallback<Object> reply = value -> reply(callbackName, value);
                result = method.invoke(target, data, reply);
            } else {
                result = method.invoke(target, data);
            }
            answer.put("code", 0);
            answer.put("data", result == null ? "" : result);
        } catch (Exception e) {
            Log.e(TAG, "call " + name, e);
            try {
                answer.put("code", -1);
                answer.put("data", String.valueOf(e));
            } catch (Exception ignored) {
                // a JSONObject.put of a String does not fail
            }
        }
        return answer.toString();
    }

    private static Method find(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (m.getName().equals(name) && types.length >= 1 && types.length <= 2 && types[0] == Object.class
                    && (types.length == 1 || types[1] == ValueCallback.class)) {
                return m;
            }
        }
        return null;
    }

    private void reply(String callbackName, Object value) {
        if (callbackName == null) {
            return;
        }
        String json = new Gson().toJson(value);
        post(() -> evaluateJavascript("window['" + callbackName + "'] && window['" + callbackName + "'](" + json + ")", null));
    }

    /** The page's entry point (JavaScript interface _dsbridge). */
    private class Entry {
        @android.webkit.JavascriptInterface
        public String call(String name, String argument) {
            return dispatch(name, argument);
        }
    }

    /** What the page asks of the screen that shows it. */
    public interface OnChangeListener {
        String getVersionName();

        void toLogin();

        void openCommonPage(JSTypeAndroidCommon entity, String error);

        void onShowLoading(int type);

        void onHideLoading(int type);

        default void openPage(String url, String title) {
        }

        default void goCall(String url) {
        }
    }
}
