package com.common.app.base.core;

/**
 * onError always receives a String, whatever T is.
 */
public interface ErrorCallback<T> {

    /**
     * Invoked with raw value to be "processed".
     *
     * @param value value to process
     */
    void onError(String value);
}
