package com.common.app.base.core;

/**
 * Receives a value to consume.
 */
public interface ValueConsumer<T> {

    /**
     * Invoked with raw value to be "consumed".
     *
     * @param value value to consume
     */
    void onValue(T value);
}
