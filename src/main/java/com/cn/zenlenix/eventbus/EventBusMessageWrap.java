/*
 * Carries one int code, with a getter and no setter; each construction is logged through KLog.
 */
package com.cn.zenlenix.eventbus;

import com.socks.library.KLog;

/**
 * EventBusMessageWrap
 */

public class EventBusMessageWrap {
    public EventBusMessageWrap(int code) {
        this.code = code;
        KLog.d("EventBusMessageWrap","EventBusMessageWrap code:"+code);
    }
    private int code;
    public int getCode() {
        return code;
    }
}
