/*
 * Receives a token refresh outcome: a success, a failure result, or goLogin for two server codes.
 */
package com.brideza.networklib.wdals.listener;

import com.brideza.networklib.pojo.zxzp.res.RefreshTokenRes;

public interface RefreshTokenCallBackListener {
    void success(RefreshTokenRes result);
    void faild(RefreshTokenRes result);
    void goLogin();
}
