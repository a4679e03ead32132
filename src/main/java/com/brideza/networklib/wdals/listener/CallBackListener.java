/*
 * Receives the result of WdAlsUtils.req: the ticket bean or an error message.
 */
package com.brideza.networklib.wdals.listener;

import com.brideza.networklib.wdals.pojo.WdAlsBean;

public interface CallBackListener {
    void success(WdAlsBean result);
    void faild(String error);
}
