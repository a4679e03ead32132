// Stand-in for the QQ open SDK (com.tencent.tauth, not served; obfuscated name): a share error.
package com.tencent.tauth;

public class d_2 {
    public final int errorCode;
    public final String errorMessage;

    public d_2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
