/*
 * Callback pair for reacting to a confirm or a cancel choice.
 */
package com.brideza.mydagong.mywork.callback;

public interface CancelableConfirmListener {
    void onConfirm();

    void onCancel();
}
