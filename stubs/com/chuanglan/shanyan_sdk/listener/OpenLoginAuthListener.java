// Stand-in for ShanYan's listener of the auth screen's opening (com.chuanglan.shanyan_sdk, not
// served): a code and a JSON result; see OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
