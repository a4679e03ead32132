/*
 * View contract for the voucher screen, which only receives status messages.
 */
package com.brideza.mydagong.mywork.function.fee;

import app.mvp.PresenterView;

public interface VoucherView extends PresenterView {

    void showMessage(boolean success, int code, String message);


}
