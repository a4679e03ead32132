/*
 * Callback pair reporting the success or the error of an operation.
 */
package com.brideza.mydagong.mywork.callback;

public interface RetryListener {

    void onSuccess();

    void onError();
}
