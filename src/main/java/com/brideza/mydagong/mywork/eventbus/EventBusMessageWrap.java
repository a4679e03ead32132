/*
 * Immutable event-bus message carrying only an integer code, which is logged at debug level on
 * creation.
 */
package com.brideza.mydagong.mywork.eventbus;

import com.socks.library.KLog;

public class EventBusMessageWrap {

    private int  code;


    public EventBusMessageWrap(int code) {
        this.code = code;
        KLog.d("EventBusMessageWrap", "EventBusMessageWrap code:"+code);

    }

    public int getCode() {
        return code;
    }

}
