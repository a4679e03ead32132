// Stand-in for the QQ open SDK (com.tencent.tauth, not served): the share result listener.
// onComplete reports completion, onError an error.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
