// Stand-in for ShanYan's one-key login result listener (com.chuanglan.shanyan_sdk, not served): a
// code and a JSON result; see OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
