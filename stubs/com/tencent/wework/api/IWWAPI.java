// Stand-in for the WeWork (企业微信) open SDK (com.tencent.wework.api, not served).
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWMediaLink;

public interface IWWAPI {
    boolean registerApp(String scheme);

    boolean isWWAppInstalled();

    boolean sendMessage(WWMediaLink message);
}
