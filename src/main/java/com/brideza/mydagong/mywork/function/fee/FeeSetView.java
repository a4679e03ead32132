/*
 * Callbacks FeePresenter uses to report to the fee entry screen.
 */
package com.brideza.mydagong.mywork.function.fee;

import app.mvp.PresenterView;

public interface FeeSetView extends PresenterView {

    void showMessage(boolean success, int code, String message);

    void showFeeResult(boolean success, String message, int code, int errorMsg);

    /**
     * FeePresenter passes id 0 on failure and echoes the entered fields on every outcome.
     */
    void showFeeSaved(boolean success, String message, int code, long id,
                      String money, String time, String cpName, String cpMobile, String cpCompanyName, String cpWorkInDate);
}
