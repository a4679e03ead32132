// Stand-in for ShanYan's prefetch listener (com.chuanglan.shanyan_sdk, not served): a code and a
// JSON result; see OneKeyLoginManager.getPhoneInfo.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
