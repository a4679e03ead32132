// Stand-in for ShanYan's auth-screen configuration (com.chuanglan.shanyan_sdk, not served; the real
// one is made by its Builder): the custom view and click handler a screen would carry; see
// OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

public class ShanYanUIConfig {
    private final View customView;
    private final View.OnClickListener otherLoginListener;

    public ShanYanUIConfig(View customView, View.OnClickListener otherLoginListener) {
        this.customView = customView;
        this.otherLoginListener = otherLoginListener;
    }

    public View getCustomView() {
        return customView;
    }

    public View.OnClickListener getOtherLoginListener() {
        return otherLoginListener;
    }
}
