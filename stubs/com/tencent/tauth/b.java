// Stand-in for the QQ open SDK (com.tencent.tauth, not served; obfuscated names as the callers
// use them): the share result listener. a(Object) reports completion, a(d_2) an error.
package com.tencent.tauth;

public interface b {
    void a(Object response);

    void a(d_2 error);

    void onCancel();
}
