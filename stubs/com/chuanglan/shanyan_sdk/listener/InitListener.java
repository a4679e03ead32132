// Stand-in for ShanYan's start listener (com.chuanglan.shanyan_sdk, not served): a code and a JSON
// result; see OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
