// Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley, not served): answers on the main thread.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {
    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }
}
