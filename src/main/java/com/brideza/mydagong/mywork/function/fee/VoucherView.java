package com.brideza.mydagong.mywork.function.fee;

import app.mvp.b;

public interface VoucherView extends b {

    /**
     * code is the server code, or 400 and 500 for image and network failures.
     */
    void showMessage(boolean success, int code, String message);


}
