package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's web view (wendu.dsbridge), which no registry serves. Pages call native
 * code through the object "_dsbridge": call("namespace.method", "{\"data\": …}") runs the
 * method of that name (annotated @JavascriptInterface, taking one Object) on the object added
 * under the namespace ("" when none) and answers {"code": 0, "data": result}, or code -1 when
 * there is no such method. callHandler runs a page handler through
 * window._handleMessageFromNative and hands its value to the callback.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** What a page's call reaches: the named native method with the call's data. */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            Method method = target == null ? null : find(target.getClass(), name);
            if (method == null) {
                ret.put("code", -1);
                ret.put("data", "Js bridge called, but can't find a method named " + methodName);
                return ret.toString();
            }
            method.setAccessible(true);
            Object result = method.invoke(target, arg == JSONObject.NULL ? null : arg);
            ret.put("code", 0);
            ret.put("data", result == null ? JSONObject.NULL : result);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
                ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (JSONException ignored) {
                // a plain put
            }
        }
        return ret.toString();
    }

    private static Method find(Class<?> type, String name) {
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                return m;
            }
        }
        return null;
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", ++callID);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            return;
        }
        evaluateJavascript("window._handleMessageFromNative(" + info + ")", value -> {
            if (handler != null) {
                @SuppressWarnings("unchecked")
                T result = (T) value;
                handler.onValue(result);
            }
        });
    }
}
