package com.cn.zenlenix.eventbus;

/**
 * EventBus 消息
 */

public class EventBusCodes {
    /**
     * Same value as ConstUtils.TOKEN_TIMEOUT; change both together.
     */
    public static final int TOKEN_TIMEOUT = 10000;  // token超时消息
}
