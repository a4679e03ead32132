/*
 * Callback pair reporting whether a confirmation was accepted or rejected.
 */
package com.brideza.mydagong.mywork.callback;

public interface ConfirmCallback {
    void onConfirm();

    void onReject();

}
